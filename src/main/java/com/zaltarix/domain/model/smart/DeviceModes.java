/*
 * Describes one selectable mode of a device, identified by deviceModesId and tied to a device
 * through deviceLightId. It holds a status, a mode code and control code, a name, two icon values
 * and two image URLs, each pair split into a normal and a selected form, and an int sort key.
 * Accessors store and return values unchanged.
 */
package com.zaltarix.domain.model.smart;

/**
 * 设备模式实体类
 */

public class DeviceModes  {
    private String status;
    private String modeCode;
    private String controlCode;
    private String deviceLightId;
    private String deviceModesId;
    private String modeIcon;
    private String modeName;
    private String imgUrl;
    private String imgUrlSelect;
    /**
     * An int, so a mode never given a sort reads 0 rather than null, and two such modes tie on it.
     */
    private int sort;
    private String modeIconSelected;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrlSelect() {
        return imgUrlSelect;
    }

    public void setImgUrlSelect(String imgUrlSelect) {
        this.imgUrlSelect = imgUrlSelect;
    }

    public String getModeCode() {
        return modeCode;
    }

    /**
     * The parameter is named code, but it is stored in modeCode; this class has no separate code
     * field.
     */
    public void setModeCode(String code) {
        this.modeCode = code;
    }

    public String getControlCode() {
        return controlCode;
    }

    public void setControlCode(String controlCode) {
        this.controlCode = controlCode;
    }

    public String getDeviceLightId() {
        return deviceLightId;
    }

    public void setDeviceLightId(String deviceLightId) {
        this.deviceLightId = deviceLightId;
    }

    public String getModeIcon() {
        return modeIcon;
    }

    public void setModeIcon(String modeIcon) {
        this.modeIcon = modeIcon;
    }

    public String getDeviceModesId() {
        return deviceModesId;
    }

    public void setDeviceModesId(String deviceModesId) {
        this.deviceModesId = deviceModesId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getModeIconSelected() {
        return modeIconSelected;
    }

    public void setModeIconSelected(String modeIconSelected) {
        this.modeIconSelected = modeIconSelected;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
