/*
 * Describes one media device in a room, extending BaseDevice for the shared public fields. Besides
 * its device ID, device type ID, room ID and status, it holds one MediaTv, one MediaBox and one
 * MediaBlue object and a list of MediaMode entries; each setter stores the reference it is given,
 * so callers share the same objects.
 */
package com.zaltarix.domain.model.smart;

import java.util.List;

/**
 * 媒体的实体类
 */

public class DeviceMedia extends BaseDevice{
    //主键
    private String deviceId;

    //房间的Id
    private String roomId;

    //设备的类型的id
    private String deviceTypeId;

    //电视的数据
    private MediaTv mediaNetTv;

    //机顶盒的数据
    private MediaBox mediaTv;

    //蓝光的数据
    private MediaBlue mediaBlue;

    //工作模式的数据
    private List<MediaMode> mediaMode;

    //状态
    private String status;

    public MediaBlue getMediaBlue() {
        return mediaBlue;
    }

    public void setMediaBlue(MediaBlue mediaBlue) {
        this.mediaBlue = mediaBlue;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public MediaTv getMediaNetTv() {
        return mediaNetTv;
    }

    public void setMediaNetTv(MediaTv mediaNetTv) {
        this.mediaNetTv = mediaNetTv;
    }

    /**
     * Returns the MediaBox object, while the MediaTv object is read through getMediaNetTv.
     */
    public MediaBox getMediaTv() {
        return mediaTv;
    }

    public void setMediaTv(MediaBox mediaTv) {
        this.mediaTv = mediaTv;
    }

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, or null if none was set.
     */
    public List<MediaMode> getMediaMode() {
        return mediaMode;
    }

    public void setMediaMode(List<MediaMode> mediaMode) {
        this.mediaMode = mediaMode;
    }
}
