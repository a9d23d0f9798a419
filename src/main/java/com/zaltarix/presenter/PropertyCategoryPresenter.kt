/*
 * Fetches unread property-message totals for the logged-in user's current house and reflects them
 * on the view as a message summary, red-dot counts and the end of a refresh. getContactData only
 * shows the content view, so the count request runs only when requestPropertyMsgNotReadCountTotal
 * is called.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.HJLNetConstants
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.PropertyCategoryContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import javax.inject.Inject

class PropertyCategoryPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<PropertyCategoryContract.View>(), PropertyCategoryContract.Presenter {

    override fun getContactData() {
        mView.showContentView()
    }

    /**
     * 物业消息
     */
    fun requestPropertyMsgNotReadCountTotal() {
        // The user id, community id and house id come from the login model and are
        // force-unwrapped, so a null in any of them throws before the request is built.
        addDisposable(retrofitHelper.requestPropertyMsgNotReadCountTotal(AndroidApplication.getLoginModel().userId!!,
            AndroidApplication.getLoginModel().curHouseModel.comId!!,
            AndroidApplication.getLoginModel().curHouseModel.id!!)
            .compose(RxUtil.rxSchedulerHelper())
            .doOnNext {
                if(HJLNetConstants.isSuccess(it.status)){
                    mView.showPropertyMessageView(it.data)
                    // Missing counts become 0, so each red dot gets a definite number even when
                    // the response data is null.
                    mView.showRedDotView(it.data?.parkingCarNoCheckCount?:0,it.data?.parkingEndTimeCount?:0,it.data?.reportReplycount?:0)
                }else{
                    ToastUtils.showShort(it.msg)
                }
            }
            .doOnError {
                mView.finishRefresh(false)
            }
            .doOnComplete {
                mView.finishRefresh(true)

            }
            .subscribeWith(NetDisposable())
        )
    }
}
