/*
 * Describes one floor-heating device. Extending BaseDevice gives it the public isShowAppTop,
 * controlType, name, deviceType and houseId fields; it adds private String fields for its device
 * ID, device type ID, room ID, status, and open, close, adjust and control codes, each behind a
 * getter and setter that store and return the value unchanged.
 */
package com.zaltarix.domain.model.smart;

/**
 * 地暖的实体类
 */

public class DeviceFloorHeating extends BaseDevice{

    private String deviceId;
    private String deviceTypeId;
    private String adjustCode;
    private String closeCode;
    private String controlCode;
    private String openCode;
    /**
     * Sits beside the inherited houseId, so a record can name both its room and its house; the two
     * are set separately.
     */
    private String roomId;
    private String status;


    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }


    public String getAdjustCode() {
        return adjustCode;
    }

    public void setAdjustCode(String adjustCode) {
        this.adjustCode = adjustCode;
    }


    public String getCloseCode() {
        return closeCode;
    }

    public void setCloseCode(String closeCode) {
        this.closeCode = closeCode;
    }

    public String getControlCode() {
        return controlCode;
    }

    public void setControlCode(String controlCode) {
        this.controlCode = controlCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getOpenCode() {
        return openCode;
    }

    public void setOpenCode(String openCode) {
        this.openCode = openCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
