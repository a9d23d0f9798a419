/*
 * Plain mutable model of one bound house: twenty-seven String fields, each with a matching getter
 * and setter, with no constructor arguments, no validation and no defaults. Every field starts
 * null and stays null until a setter fills it, so a caller reading any getter must be ready for
 * null. Numbers, flags and identifiers alike are held as text, leaving any parsing or comparison
 * to the code that reads them.
 */
package com.zaltarix.domain.model.login;

/**
 * One house (room) the user is bound to, with its community, building and door details.
 */
public class House {
    private String id;
    private String accountId;
    private String roomName;
    private String roomNumber;
    private String comId;
    private String proId;
    private String proRoomId;
    /**
     * A String, not a boolean: nothing here converts it, so callers compare its text, and null
     * means the flag was never set.
     */
    private String isDefault;
    private String typeId;
    /**
     * floor and building are kept apart from floorId and buildingId. Setting one never changes the
     * other, so the two can disagree if only one is set.
     */
    private String floor;
    private String building;
    /**
     * deviceMac, padMac and doorMac are independent fields, and the class neither normalises nor
     * checks their format.
     */
    private String deviceMac;
    private String waterDeviceId;
    private String padMac;
    private String doorLockType;
    private String childAccessToken;
    private String addressStr;
    private String villageName;
    private String villageLogo;
    private String homeVillageText;
    private String inComeText;
    private String propertyPhone;
    private String buildingId;
    private String floorId;
    private String unitId;
    private String doorBrandId;
    private String doorMac;

    public String getId() {
        return id;
    }

    /**
     * Setters accept null and empty strings alike and simply overwrite the field.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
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

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getWaterDeviceId() {
        return waterDeviceId;
    }

    public void setWaterDeviceId(String waterDeviceId) {
        this.waterDeviceId = waterDeviceId;
    }

    public String getPadMac() {
        return padMac;
    }

    public void setPadMac(String padMac) {
        this.padMac = padMac;
    }

    public String getDoorLockType() {
        return doorLockType;
    }

    public void setDoorLockType(String doorLockType) {
        this.doorLockType = doorLockType;
    }

    public String getChildAccessToken() {
        return childAccessToken;
    }

    public void setChildAccessToken(String childAccessToken) {
        this.childAccessToken = childAccessToken;
    }

    public String getAddressStr() {
        return addressStr;
    }

    public void setAddressStr(String addressStr) {
        this.addressStr = addressStr;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getVillageLogo() {
        return villageLogo;
    }

    public void setVillageLogo(String villageLogo) {
        this.villageLogo = villageLogo;
    }

    public String getHomeVillageText() {
        return homeVillageText;
    }

    public void setHomeVillageText(String homeVillageText) {
        this.homeVillageText = homeVillageText;
    }

    public String getInComeText() {
        return inComeText;
    }

    public void setInComeText(String inComeText) {
        this.inComeText = inComeText;
    }

    public String getPropertyPhone() {
        return propertyPhone;
    }

    public void setPropertyPhone(String propertyPhone) {
        this.propertyPhone = propertyPhone;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getFloorId() {
        return floorId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getDoorBrandId() {
        return doorBrandId;
    }

    public void setDoorBrandId(String doorBrandId) {
        this.doorBrandId = doorBrandId;
    }

    public String getDoorMac() {
        return doorMac;
    }

    /**
     * Like every setter here it returns void, so calls cannot be chained.
     */
    public void setDoorMac(String doorMac) {
        this.doorMac = doorMac;
    }
}
