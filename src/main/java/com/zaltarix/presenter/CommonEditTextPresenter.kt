/*
 * Saves a new nickname for the logged-in user. The nickname is sent with the other profile fields
 * taken from the cached login model. On a success status the cached nickname is updated and the
 * view is closed; otherwise the server message is shown as a toast. getContactData only shows the
 * content view.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.net.http.HJLNetConstants
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.CommonEditTexContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import javax.inject.Inject

class CommonEditTextPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper)
    : RxPresenter<CommonEditTexContract.View>(),
                                            CommonEditTexContract.Presenter {

    var content: String? =null
    var editType: String? = null

    override fun getContactData() {
        mView.showContentView()
    }

    /**
     * 保存个人信息
     */
    fun requestSaveUserInfo(nickName: String) {
        // With no userId in the login model, the method returns before any request and tells the
        // view nothing.
        val subscription: NetDisposable<HJLHttpResponse<String>>?
        val userId = AndroidApplication.getLoginModel().userId ?: return
        // Every field except the nickname is read back from the login model, so those fields are
        // sent as they are stored.
        subscription = retrofitHelper.requestSaveUserInfo(
            userId,
            AndroidApplication.getLoginModel().userName,
            nickName,
            AndroidApplication.getLoginModel().userAvatar,
            AndroidApplication.getLoginModel().userSex,
            AndroidApplication.getLoginModel().userBirthday
        )
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext { saveUserInfo ->
                    if (HJLNetConstants.isSuccess(saveUserInfo.status)) {
                        // The cached nickname changes only after a success status, so a failed
                        // save leaves the old value in place.
                        AndroidApplication.getLoginModel().nickName = nickName
                        mView.finishView()
                    } else {
                        ToastUtils.showShort(saveUserInfo.msg)
                    }
                }
                .subscribeWith(NetDisposable())
        // Registering the subscription lets the presenter dispose of the request together with its
        // other work.
        addDisposable(subscription)
    }

}
