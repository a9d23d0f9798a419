/*
 * Declares presenter calls to request a code for a mobile number and to register with that code,
 * passwords and an invitation code.
 */
package com.velvovio.obsessive.exchange.presenter;

public interface RegisterPresenter {
    public void getCode(String requestTag,String mobile,String is_alerady);
    public void goRegister(String requestTag,String mobile,String checkCode,String password,String repwd,String invitationCode,String from);
}
