/*
 * Mutable data holder for one media mode entry. Every field is private and is read or replaced
 * only through its getter and setter, with no validation, so values are stored exactly as passed.
 * String fields start as null, and the int fields sort and waitTime start at 0 until they are set.
 */
package com.zaltarix.domain.model.smart;

public class MediaModel {

    private String controlCode;
    private String modeIcon;
    private String mediaModeName;
    private String id;
    /**
     * sort is an int, so any ordering done by it is numeric: 2 comes before 10, unlike a string
     * comparison.
     */
    private int sort;
    private String modeIconSelected;
    /**
     * waitTime is a plain int with no unit or bound applied here, so a negative or zero value is
     * kept as given.
     */
    private int waitTime;
    private String deviceMediaId;
    private String status;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
