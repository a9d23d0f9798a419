/*
 * Holds one property owner's name, phone number and owner ID, plus the ID of the customer the
 * owner is bound to, each as a String behind a plain getter and setter. Nothing is checked or
 * defaulted on set, so any field may read null or empty.
 */
package com.zaltarix.domain.model.login;

public class Proprietor {
    private String proprietorName;//业主姓名
    private String phoneNumber;//手机号
    private String proprietorComId;//业主所绑定的客户
    private String proprietorId;//业主ID

    public String getProprietorName() {
        return proprietorName;
    }

    public void setProprietorName(String proprietorName) {
        this.proprietorName = proprietorName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getProprietorComId() {
        return proprietorComId;
    }

    public void setProprietorComId(String proprietorComId) {
        this.proprietorComId = proprietorComId;
    }

    public String getProprietorId() {
        return proprietorId;
    }

    public void setProprietorId(String proprietorId) {
        this.proprietorId = proprietorId;
    }
}
