/*
 * Describes one working mode of a media device, linked to it by deviceMediaId, with its own ID, a
 * code, a control code, a name, a status, a view type, two icon values for the normal and selected
 * look, and two ints, sort and waitTime. Accessors store and return each value unchanged; the
 * Strings start null and the ints 0.
 */
package com.zaltarix.domain.model.smart;

public class MediaMode  {

    private String status;
    //主键
    private String mediaModeId;
    /**
     * code and controlCode are separate fields, each set through its own setter.
     */
    private String code;

    //关联id
    private String deviceMediaId;

    //模式名称
    private String mediaModeName;

    //控制的code
    private String controlCode;

    //排序
    private int sort;

    /**
     * No unit is given in this class; it reads 0 until set, and the setter accepts negative
     * values.
     */
    private int waitTime;

    //模式的icon
    private String modeIcon;

    private String modeIconSelected;

    /**
     * viewType is declared below these accessors; Java does not care about field order.
     */
    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    private String viewType;


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getControlCode() {
        return controlCode;
    }

    public void setControlCode(String controlCode) {
        this.controlCode = controlCode;
    }

    public String getModeIcon() {
        return modeIcon;
    }

    public void setModeIcon(String modeIcon) {
        this.modeIcon = modeIcon;
    }

    public String getMediaModeName() {
        return mediaModeName;
    }

    public void setMediaModeName(String mediaModeName) {
        this.mediaModeName = mediaModeName;
    }

    public String getMediaModeId() {
        return mediaModeId;
    }

    public void setMediaModeId(String mediaModeId) {
        this.mediaModeId = mediaModeId;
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

    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public String getDeviceMediaId() {
        return deviceMediaId;
    }

    public void setDeviceMediaId(String deviceMediaId) {
        this.deviceMediaId = deviceMediaId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
