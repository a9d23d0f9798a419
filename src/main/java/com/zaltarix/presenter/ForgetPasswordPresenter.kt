/*
 * Runs a three-step password reset for a phone number. requestSendPhoneCode checks the number,
 * stores it in phoneNumber and asks the server to send a code. requestPhoneCode then checks the
 * code, and requestResetPwd sets the new password. The later two calls read the stored
 * phoneNumber, so they depend on a prior accepted call to requestSendPhoneCode. Each request goes
 * through RxUtil.rxSchedulerHelper, reacts to the response in doOnNext, and is registered with
 * addDisposable so the base presenter keeps hold of it.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.bean.login.RegisterReceiptDataBean
import com.zaltarix.data.net.http.HJLNetConstants
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.data.utils.HJLMD5Util
import com.zaltarix.presenter.contract.ForgetPasswordContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import javax.inject.Inject

class ForgetPasswordPresenter @Inject constructor(private val mRetrofitHelper: RetrofitHelper) : RxPresenter<ForgetPasswordContract.View>(), ForgetPasswordContract.Presenter {

    /**
     * Stays empty until requestSendPhoneCode accepts a number; until then the later requests send
     * an empty string as the phone.
     */
    var phoneNumber  = ""

    override fun getContactData() {
        mView.showContentView()
    }

    /**
     *   验证手机号
     */
    fun requestPhoneCode(phoneCode:String) {
        // The last argument "retrievePwd" is the same purpose tag that requestSendPhoneCode sends,
        // so both requests name the same flow; the third argument is left empty.
        val subscription = mRetrofitHelper.requestPhoneCode(phoneNumber,phoneCode,"","retrievePwd")
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext { loginEntity->
                    if(HJLNetConstants.isSuccess(loginEntity.status)){
                        mView.showForgetPasswordTwoView()
                    }
                    // The server message is toasted whether or not the status is a success, so a
                    // failure reason reaches the user too.
                    ToastUtils.showShort(loginEntity.msg)
                }
                .subscribeWith(NetDisposable<HJLHttpResponse<RegisterReceiptDataBean>>())
        addDisposable(subscription)
    }

    /**
     *   重置密码
     */
    fun requestResetPwd(pwd:String){
        // The password is hashed with HJLMD5Util before it is sent, so only the hash goes out with
        // the stored phone number.
        val subscription = mRetrofitHelper.requestResetPwd(phoneNumber, HJLMD5Util.encrypt(pwd))
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext { loginEntity->
                    ToastUtils.showShort(loginEntity.msg)
                    // The toast is shown first; the view closes only when the status is a success.
                    if(HJLNetConstants.isSuccess(loginEntity.status)){
                      mView.finishView()
                    }
                }
                .subscribeWith(NetDisposable<HJLHttpResponse<String>>())
        addDisposable(subscription)
    }

    /**
     *   发送手机验证码
     */
    fun requestSendPhoneCode(phoneNumber: String) {
        // An invalid number returns before phoneNumber or the view changes, so a number accepted
        // earlier stays stored.
        if(!RegexUtils.isMobileExact(phoneNumber)){
            ToastUtils.showShort("请输入正确的电话号码")
            return
        }
        this.phoneNumber = phoneNumber
        // The view switches to its sending state before the request; the empty doOnNext means the
        // response body is not used here.
        mView.sendVerificationView()
        val subscription = mRetrofitHelper.requestSendPhoneCode(phoneNumber,"retrievePwd")
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {

                }
                .subscribeWith(NetDisposable<HJLHttpResponse<String>>())
        addDisposable(subscription)
    }

}
