/*
 * Holds a password string with an error number and message, a request id and an int invalid_time,
 * each behind a plain getter and setter that store and return the value unchanged, with no checks
 * or conversion.
 */
package com.zaltarix.data.bean.password;

public class PassDoorLockDataBean {

    private String password;
    private String ErrMsg;
    /**
     * Stays 0 until set, as does invalid_time, so 0 cannot tell an unset value from one set to 0.
     */
    private int ErrNo;
    private int invalid_time;
    private String ReqID;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public int getErrNo() {
        return ErrNo;
    }

    public void setErrNo(int ErrNo) {
        this.ErrNo = ErrNo;
    }

    public int getInvalid_time() {
        return invalid_time;
    }

    public void setInvalid_time(int invalid_time) {
        this.invalid_time = invalid_time;
    }

    public String getReqID() {
        return ReqID;
    }

    public void setReqID(String ReqID) {
        this.ReqID = ReqID;
    }
}
