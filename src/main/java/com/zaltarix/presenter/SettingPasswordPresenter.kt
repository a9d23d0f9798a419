/*
 * Drives the phone verification step of setting a password. requestSendPhoneCode asks the server
 * to send a code to phoneNumber. requestPhoneCode submits that code with the password passed
 * through HJLMD5Util.encrypt, and both calls pass "regist". phoneNumber must be set before either
 * call; while it is null, neither sends a request. On success, the stored password is updated and
 * the view moves on with the user id and the first family entry.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.bean.login.RegisterReceiptDataBean
import com.zaltarix.data.net.http.HJLNetConstants
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.data.utils.HJLMD5Util
import com.zaltarix.presenter.contract.SettingPasswordContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil

import javax.inject.Inject

class SettingPasswordPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper
) : RxPresenter<SettingPasswordContract.View>(), SettingPasswordContract.Presenter  {
    override fun getContactData() {
        mView.showContentView()
    }
    /**
     * Set by callers before a code is sent or checked.
     */
    var phoneNumber: String? = null
    fun requestPhoneCode(phoneCode: String,pwd: String) {
        phoneNumber?.let {
            // The same encrypted value is sent to the server and, on success, stored as the login
            // model's pwd.
            val s = HJLMD5Util.encrypt(pwd)
            val subscription = retrofitHelper.requestPhoneCode(it,phoneCode,s,"regist")
                    .compose(RxUtil.rxSchedulerHelper())
                    .doOnNext {loginEntity->
                        if(HJLNetConstants.isSuccess(loginEntity.status)){
                            AndroidApplication.getLoginModel().pwd=s
                            // Takes the first proprietorList entry, then falls back to the first
                            // familyJson entry, then to null. When both lists are non-empty,
                            // proprietorList wins.
                            val familyJsonBean =if(ObjectUtils.isNotEmpty(loginEntity.data?.proprietorList)){
                                loginEntity.data?.proprietorList!![0]
                            }else if(ObjectUtils.isNotEmpty(loginEntity.data?.familyJson)){
                                loginEntity.data?.familyJson!![0]
                            }else{
                                null
                            }

                            // Navigation happens only when the response carries a user id. A
                            // success without one ends here with no feedback.
                            if(ObjectUtils.isNotEmpty(loginEntity.data?.user?.id)){
                                mView.navigatorToNext(loginEntity.data!!.user!!.id!!,familyJsonBean)
                            }
                        }else{
                            ToastUtils.showShort(loginEntity.msg)
                        }
                    }
                    .subscribeWith(NetDisposable<HJLHttpResponse<RegisterReceiptDataBean>>())
            addDisposable(subscription)
        }
    }

    fun requestSendPhoneCode() {
        // Runs before the phoneNumber check, so the view is updated even when no request follows.
        mView.sendVerificationView()
        phoneNumber?.let {
            // The response is not examined, because the doOnNext below is empty.
            val subscription = retrofitHelper.requestSendPhoneCode(it,"regist")
                    .compose(RxUtil.rxSchedulerHelper())
                    .doOnNext {
                    }
                    .subscribeWith(NetDisposable<HJLHttpResponse<String>>())
            addDisposable(subscription)
        }
    }

}
