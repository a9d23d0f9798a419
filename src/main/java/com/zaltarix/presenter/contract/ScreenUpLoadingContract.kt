/*
 * Binds a presenter to a view with one callback that shows a nullable list of ScreenSaverBean
 * images.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.ScreenSaverBean

/**
 * 屏保上传相关
 */
interface ScreenUpLoadingContract {

    interface View : BaseView{
        fun showImagesView(data: List<ScreenSaverBean>?)
    }

    interface Presenter : BasePresenter<ScreenUpLoadingContract.View>{
        fun getContactData()
    }
}
