/*
 * Callbacks a login flow invokes on its host: show or hide loading, save the phone number and
 * password, report success or failure, and navigate onward.
 */
package com.zaltarix.presenter

interface LoginBus {

    /**
     * 加载中
     */
    fun showLoadingView()

    fun hideLoadingView()

    /**
     * 保存登录信息
     */
    fun saveLoginInfo(phoneNumber:String,pwd:String)

    /**
     * 导航到定位
     */
    fun navigateToLocation()

    /**
     * 登录成功
     */
    fun loginSuccess()

    /**
     * 登录失败
     */
    fun loginFail()

    /**
     * 显示重新申请的view
     */
    fun showReapplyView()

    /**
     * 跳转到选择房屋
     */
    fun toChoiceDefaultHouse()
}
