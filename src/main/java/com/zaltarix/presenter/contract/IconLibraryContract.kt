/*
 * Pairs a view and a presenter: the presenter, typed to this View through BasePresenter, exposes
 * getContactData, and the view shows content and renders a list of IconLibraryImgListBean.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.contextual.IconLibraryImgListBean

/**
 * 图标库相关
 */
interface IconLibraryContract {

    interface View : BaseView{
        fun showContentView()
        fun showIcons(iconLibraryImgListBeen: List<IconLibraryImgListBean>)
    }

    interface Presenter : BasePresenter<IconLibraryContract.View>{
        fun getContactData()
    }
}
