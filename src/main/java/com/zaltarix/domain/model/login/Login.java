/*
 * Holds one login answer as plain mutable fields: the user bean, the current house, the list of
 * houses, the proprietor, the user type, the login status and the server message. Nothing is
 * checked or derived on set, every field starts as null, and each getter returns the stored
 * reference itself.
 */
package com.zaltarix.domain.model.login;

import com.zaltarix.data.bean.login.AppUserInfoBean;

import java.util.List;

/**
 * The result of a login: the user, the house now in use, every bound house and the server's status.
 */
public class Login {
    private AppUserInfoBean user;
    private House house;
    private List<House> houseList;
    private Proprietor proprietor;
    private String userType;
    private String loginStatus;
    private String msg;

    public AppUserInfoBean getUser() {
        return user;
    }

    public void setUser(AppUserInfoBean user) {
        this.user = user;
    }

    public House getHouse() {
        return house;
    }

    public void setHouse(House house) {
        this.house = house;
    }

    /**
     * The default house is the house the login switched to.
     */
    public House getDefaultHouse() {
        // Reads the same field as getHouse, so setHouse is also the only way to change the default
        // house.
        return house;
    }

    public List<House> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<House> houseList) {
        this.houseList = houseList;
    }

    public Proprietor getProprietor() {
        return proprietor;
    }

    public void setProprietor(Proprietor proprietor) {
        this.proprietor = proprietor;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(String loginStatus) {
        this.loginStatus = loginStatus;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
