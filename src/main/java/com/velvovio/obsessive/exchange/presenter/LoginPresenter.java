/*
 * Declares presenter calls to log in with a push id, initialise, and send a message to a mobile
 * number.
 */
package com.velvovio.obsessive.exchange.presenter;

public interface LoginPresenter {
    void goLogin(String requestTag, String mobile, String password, String pushId);

    void initialized();

    void sendMsg(String requestTag, String mobile);
}
