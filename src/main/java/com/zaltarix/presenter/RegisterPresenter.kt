/*
 * Handles the phone-number step of registration. It checks the number locally, asks the server
 * about it, and on success records it in the global login model and sends the view to the next
 * step.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.HJLNetConstants
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.RegisterContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil

import javax.inject.Inject

class RegisterPresenter  @Inject constructor(private val mRetrofitHelper: RetrofitHelper): RxPresenter<RegisterContract.View>(), RegisterContract.Presenter {
    override fun getContactData() {
        mView.showContentView()
    }


    fun requestPhoneNumber(phoneNumber:String) {
        // Malformed numbers are rejected with a toast before any network call is made.
        if (!RegexUtils.isMobileExact(phoneNumber)) {
            ToastUtils.showShort("请输入正确的电话号码")
            return
        }
        val subscription = mRetrofitHelper.requestPhoneNumber(phoneNumber).compose(RxUtil.rxSchedulerHelper())
                .doOnNext { loginEntity ->
                    if (HJLNetConstants.isSuccess(loginEntity.status)) {
                        // Saved globally, where the profile step later reads it for the re-login
                        // after a room switch.
                        AndroidApplication.getLoginModel().phoneNumber = phoneNumber
                        mView.navigatorToNext(phoneNumber)
                        mView.finishView()
                    }else{
                        ToastUtils.showShort(loginEntity.msg)
                    }
                }.subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

}
