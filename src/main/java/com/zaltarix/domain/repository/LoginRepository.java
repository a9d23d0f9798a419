/*
 * Declares the login call and the device-binding call, each returning its result as an RxJava
 * Observable.
 */
package com.zaltarix.domain.repository;

import com.zaltarix.domain.model.login.Login;

import io.reactivex.Observable;

public interface LoginRepository {
    //请求登录
    Observable<Login> getLogin(String number, String password);

    //请求绑定设备
    Observable<String> requestSendBind(String registrationId, String proId, String comId);
}
