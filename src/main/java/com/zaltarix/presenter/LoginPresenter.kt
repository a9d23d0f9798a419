/*
 * Presents the login screen by installing a LoginBus in LoginBusiness that forwards each business
 * callback to the view, and passes login requests straight through. getContactData must run before
 * a login because it both installs the bus and registers this presenter as the static instance
 * returned by instance().
 */
package com.zaltarix.presenter

import android.content.Context

import com.zaltarix.base.RxPresenter
import com.zaltarix.presenter.contract.LoginContract

import javax.inject.Inject

class LoginPresenter @Inject constructor(private val loginBusiness: LoginBusiness) : RxPresenter<LoginContract.View>(), LoginContract.Presenter {
    override fun getContactData() {
        mView.showContentView()
        instance = this
        // The anonymous bus reads mView when each callback fires, so calls reach whichever view is
        // attached then; loginFail does nothing here.
        loginBusiness.bus = object :LoginBus{
            override fun loginSuccess() {
                mView.loginSuccess()
            }

            override fun loginFail() {
            }

            override fun showLoadingView() {
                mView.showLoadingView(mView.thisContext(), "登录中..")
            }

            override fun hideLoadingView() {
                mView.hideLoadingView()
            }

            override fun saveLoginInfo(phoneNumber: String, pwd: String) {
                // Keeps the phone number and the password, as the server returned it, in the
                // private "hjl_data" preferences; apply writes them asynchronously.
                val sp = mView.thisContext().getSharedPreferences("hjl_data", Context.MODE_PRIVATE)
                val edit = sp.edit()
                edit.putString("phoneNumber", phoneNumber)
                edit.putString("pwd", pwd)
                edit.apply()
            }

            override fun navigateToLocation() {
                mView.navigateToLocation()
            }

            override fun toChoiceDefaultHouse() {
                mView.toChoiceDefaultHouse()
            }

            override fun showReapplyView() {
                mView.showReapplyView()
            }
        }
    }


    fun requestLogin(phoneNum: String, passWord: String) {
        loginBusiness.requestLogin(phoneNum, passWord)
    }

    /** With the password as the login model holds it, already MD5. */
    fun requestLoginMD5(phoneNum: String, passWord: String) {
        loginBusiness.requestLoginMD5(phoneNum, passWord)
    }

    companion object {
        /**
         * Last presenter that ran getContactData; null until one has.
         */
        private var instance: LoginPresenter? = null

        fun instance(): LoginPresenter? {

            return instance
        }
    }
}
