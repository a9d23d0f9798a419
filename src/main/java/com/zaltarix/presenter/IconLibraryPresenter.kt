/*
 * Fetches a page of icon groups for a code and flattens their image lists into one list for the
 * view. getContactData only shows the content view. Loading starts only when
 * requestIconLibraryPage is called.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.contextual.IconLibraryImgListBean
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.IconLibraryContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil

import javax.inject.Inject

/**
 * @desc 图标样式库presenter
 */

class IconLibraryPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<IconLibraryContract.View>(), IconLibraryContract.Presenter {

    private var pageStart: Int = 0
    private var totalPage: Int = 1

    override fun getContactData() {
        mView.showContentView()
    }

    fun requestIconLibraryPage(codeString: String) {
        val netDisposable = retrofitHelper.requestIconLibraryPage(pageStart, 20, codeString)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    // Falls back to 1 when data or totalNum is null.
                    totalPage = it.data?.totalNum ?: 1
                    var iconList = ArrayList<IconLibraryImgListBean>()
                    // Missing or empty rows add nothing, and neither do rows with an empty
                    // iconLibraryImgList, so the view can receive an empty list. Image lists are
                    // appended in row order.
                    if (it.data != null && it.data!!.rows?.isEmpty() == false) {
                        it.data!!.rows!!.forEach {
                            if (ObjectUtils.isNotEmpty(it.iconLibraryImgList)) {
                                iconList.addAll(it.iconLibraryImgList!!)
                            }
                        }
                    }
                    mView.showIcons(iconList)
                }
                .subscribeWith(NetDisposable())
        addDisposable(netDisposable)
    }

}
