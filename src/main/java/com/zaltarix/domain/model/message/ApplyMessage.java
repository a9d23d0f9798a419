/*
 * Carries one request record tying a user to an owner's household: review status, family ID, owner
 * ID, the owner's room ID and the relationship to the owner, plus the user's avatar path, name,
 * phone number and house name. Every field is a String whose setter stores the value as given and
 * whose getter returns it unchanged, with no validation or defaults, so each reads null until set.
 */
package com.zaltarix.domain.model.message;

public class ApplyMessage  {
    /**
     * A String rather than an enum, so status values are compared as text and this class accepts
     * any value, including null.
     */
    private String checkStatus;	// 审核状态
    private String familyId;	// 家庭ID：用户关联家庭
    private String familyShip;	// 与业主之间关系
    private String proId;	// 业主ID
    private String proRoomId;	// 业主房间ID：业主在该房间ID
    private String avatarUri; //头像路径
    private String userName;//用户名称
    private String phoneNumber;//手机号
    private String houseName;//房屋名称

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getFamilyShip() {
        return familyShip;
    }

    public void setFamilyShip(String familyShip) {
        this.familyShip = familyShip;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getProRoomId() {
        return proRoomId;
    }

    public void setProRoomId(String proRoomId) {
        this.proRoomId = proRoomId;
    }

    public String getAvatarUri() {
        return avatarUri;
    }

    public void setAvatarUri(String avatarUri) {
        this.avatarUri = avatarUri;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }
}
