package com.zaltarix.domain.model.smart;

/**
 * A device placed in a room of the house: its own id, the id of its device type, the room it is in and its state.
 */
public class RoomDevice extends BaseDevice {
    private String deviceId;
    private String deviceTypeId;
    private String roomId;
    private String status;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
