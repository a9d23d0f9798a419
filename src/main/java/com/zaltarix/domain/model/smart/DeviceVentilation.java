/*
 * Describes one fresh-air ventilation device, extending BaseDevice, with device type ID, device
 * ID, position, room and status fields and open, close, stop, adjust and control codes. Its
 * accessors come before the private field declarations at the end of the class, which Java allows.
 */
package com.zaltarix.domain.model.smart;

/**
 * 新风的实体类
 */

public class DeviceVentilation extends BaseDevice{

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

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    /**
     * The parameter is named deviceId, but it writes deviceTypeId; deviceId is set only through
     * setDeviceId.
     */
    public void setDeviceTypeId(String deviceId) {
        this.deviceTypeId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getOpenCode() {
        return openCode;
    }

    public void setOpenCode(String openCode) {
        this.openCode = openCode;
    }

    /**
     * Reads positionId, so getRoomId and getPositionId return the same value, and setRoomId and
     * setPositionId overwrite it for both.
     */
    public String getRoomId() {
        return positionId;
    }

    public void setRoomId(String positionId) {
        this.positionId = positionId;
    }

    /**
     * Reads the private roomId field, not the inherited public houseId, and setHouseId writes
     * roomId, so a value assigned to houseId directly is not returned here.
     */
    public String getHouseId() {
        return roomId;
    }

    public void setHouseId(String roomId) {
        this.roomId = roomId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStopCode() {
        return stopCode;
    }

    public void setStopCode(String stopCode) {
        this.stopCode = stopCode;
    }

    private String deviceTypeId;
    private String adjustCode;
    private String closeCode;
    private String controlCode;
    private String deviceId;
    private String positionId;
    private String openCode;
    private String roomId;
    private String status;
    private String stopCode;
}
