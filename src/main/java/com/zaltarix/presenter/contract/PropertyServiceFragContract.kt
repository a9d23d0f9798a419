/*
 * Binds a presenter to a view that shows a banner of AdvertisementBean items and a list of
 * PropertyServiceDataBean entries.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.ad.AdvertisementBean
import com.zaltarix.data.bean.property.PropertyServiceDataBean

/**
 * 物业服务相关
 */
interface PropertyServiceFragContract {

    interface View : BaseView{
        fun showContentView()
        /**
         * Both data callbacks take nullable lists, so the banner and the list must each tolerate
         * null.
         */
        fun showBannerView(data: List<AdvertisementBean>?)
        fun showMaintainTypeView(propertyServiceDataBeen: List<PropertyServiceDataBean>?)
    }

    interface Presenter : BasePresenter<PropertyServiceFragContract.View>{
        fun getContactData()
    }
}
