/*
 * Saves the user's sex and birthday. getContactData only shows the content view.
 * requestSaveUserInfo resends the stored userName, nickName and userAvatar together with the new
 * values. It writes those values back into the login model only when the server reports success.
 */
package com.zaltarix.presenter

import android.text.TextUtils

import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.net.http.HJLNetConstants
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.SetPersonContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil

import javax.inject.Inject

class SetPersonPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper
) : RxPresenter<SetPersonContract.View>(), SetPersonContract.Presenter   {
    override fun getContactData() {
        mView.showContentView()
    }

    /**
     * Empty input falls back to the stored values. For example, a null sexText sends the stored
     * userSex, "男" sends "1", and any other non-empty text sends "2".
     */
    fun requestSaveUserInfo(sexText:String?,birthdayText:String?) {
        val sex = if(TextUtils.isEmpty(sexText)) AndroidApplication.getLoginModel().userSex else {
            if(sexText == "男") "1" else "2"
        }
        val birthday = if(TextUtils.isEmpty(birthdayText)) AndroidApplication.getLoginModel().userBirthday else {birthdayText}
        // No request is made while userId is null.
        AndroidApplication.getLoginModel().userId?.let {
            val subscription = retrofitHelper.requestSaveUserInfo(it, AndroidApplication.getLoginModel().userName, AndroidApplication.getLoginModel().nickName, AndroidApplication.getLoginModel().userAvatar,sex,birthday)
                    .compose(RxUtil.rxSchedulerHelper())
                    .doOnNext {
                        if(HJLNetConstants.isSuccess(it.status)){
                            // The local model changes only after the server accepts the values. A
                            // failure keeps the old values and shows the server's message instead.
                            AndroidApplication.getLoginModel().userSex=sex
                            AndroidApplication.getLoginModel().userBirthday=birthday
                            mView.showContentView()
                        }else{
                            ToastUtils.showShort(it.msg)
                        }
                    }
                    .subscribeWith(NetDisposable<HJLHttpResponse<String>>())
            addDisposable(subscription)
        }
    }



}
