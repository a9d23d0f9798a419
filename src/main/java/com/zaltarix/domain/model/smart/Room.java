/*
 * Mutable data holder for one room, made of scalar descriptors (ids, name, images, sort, status)
 * plus one list per device kind. Each list field is null until its setter runs. Each getter
 * returns the same List object that was set, with no copy, so changes a caller makes to a returned
 * list are visible through the room. The accessor names leave out the m prefix that the list
 * fields carry.
 */
package com.zaltarix.domain.model.smart;

import java.util.List;

public class Room {

    /**
     * There are eleven device lists, one per device type. Each is independent and may be null,
     * empty, or shared with any other code holding the same reference.
     */
    private List<ForwardDevice> mForwardDevices;
    private List<DeviceMusic> mDeviceMusics;
    private List<DeviceVentilation> mDeviceVentilations;
    private List<DeviceWater> mDeviceWaters;
    private List<DeviceCurtain> mDeviceCurtains;
    private List<DeviceMedia> mDeviceMedias;
    private List<DeviceAir> mDeviceAirs;
    private List<DeviceLight> mDeviceLights;
    private List<DeviceFloorHeating> mDeviceFloorHeatings;
    private List<DeviceCall> mDeviceCalls;
    private List<DeviceEnvironment> mDeviceEnvironments;
    // 房型id
    private String houseId;
    //房间选中图片
    private String imgUrlSelect;
    /**
     * imgUrl and imgUrlSelect are stored separately, and nothing here falls back from one to the
     * other when one is null.
     */
    private String imgUrl;
    //房间类型id
    private String typeId;
    //房间id
    private String roomId;
    // 房间排序
    private int sort;
    //房间名称
    private String roomName;
    //房间状态
    private String status;

    /**
     * houseId, typeId and roomId are plain strings, and nothing here checks that they point at
     * real house or type records.
     */
    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getImgUrlSelect() {
        return imgUrlSelect;
    }

    public void setImgUrlSelect(String imgUrlSelect) {
        this.imgUrlSelect = imgUrlSelect;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public List<DeviceCall> getDeviceCalls() {
        return mDeviceCalls;
    }

    /**
     * Stores the caller's list reference directly, so passing null returns this device list to its
     * unset state.
     */
    public void setDeviceCalls(List<DeviceCall> deviceCalls) {
        mDeviceCalls = deviceCalls;
    }

    public List<DeviceEnvironment> getDeviceEnvironments() {
        return mDeviceEnvironments;
    }

    public void setDeviceEnvironments(List<DeviceEnvironment> deviceEnvironments) {
        mDeviceEnvironments = deviceEnvironments;
    }

    public List<DeviceFloorHeating> getDeviceFloorHeatings() {
        return mDeviceFloorHeatings;
    }

    public void setDeviceFloorHeatings(List<DeviceFloorHeating> deviceFloorHeatings) {
        mDeviceFloorHeatings = deviceFloorHeatings;
    }

    public List<DeviceMusic> getDeviceMusics() {
        return mDeviceMusics;
    }

    public void setDeviceMusics(List<DeviceMusic> deviceMusics) {
        mDeviceMusics = deviceMusics;
    }

    public List<DeviceVentilation> getDeviceVentilations() {
        return mDeviceVentilations;
    }

    public void setDeviceVentilations(List<DeviceVentilation> deviceVentilations) {
        mDeviceVentilations = deviceVentilations;
    }

    public List<DeviceWater> getDeviceWaters() {
        return mDeviceWaters;
    }

    public void setDeviceWaters(List<DeviceWater> deviceWaters) {
        mDeviceWaters = deviceWaters;
    }

    public List<ForwardDevice> getForwardDevices() {
        return mForwardDevices;
    }

    public void setForwardDevices(List<ForwardDevice> forwardDevices) {
        mForwardDevices = forwardDevices;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * Returns null until setRoomId runs. Its setter sits further down, after the sort accessors,
     * but acts on the same field.
     */
    public String getRoomId() {
        return roomId;
    }

    /**
     * Returns 0 for a room whose sort was never set, so such rooms tie with any room explicitly
     * set to 0.
     */
    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * status is free text, so any string, including null, is accepted with no check against a
     * fixed set of values.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public List<DeviceAir> getDeviceAirs() {
        return mDeviceAirs;
    }

    public void setDeviceAirs(List<DeviceAir> deviceAirs) {
        mDeviceAirs = deviceAirs;
    }

    public List<DeviceLight> getDeviceLights() {
        return mDeviceLights;
    }

    public void setDeviceLights(List<DeviceLight> deviceLights) {
        mDeviceLights = deviceLights;
    }

    public List<DeviceMedia> getDeviceMedias() {
        return mDeviceMedias;
    }

    public void setDeviceMedias(List<DeviceMedia> deviceMedias) {
        mDeviceMedias = deviceMedias;
    }

    public List<DeviceCurtain> getDeviceCurtains() {
        return mDeviceCurtains;
    }

    public void setDeviceCurtains(List<DeviceCurtain> deviceCurtains) {
        mDeviceCurtains = deviceCurtains;
    }
}
