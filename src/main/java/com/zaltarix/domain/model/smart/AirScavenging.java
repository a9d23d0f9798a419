/*
 * Describes one air-sweep mode of an air conditioner with its own ID, the owning air conditioner's
 * ID, a code, control code, name, status and two icon values for the normal and selected look.
 * Every field is a String passed through its getter and setter unchanged.
 */
package com.zaltarix.domain.model.smart;

/**
 * 空调的扫风模式实体类
 */

public class AirScavenging {
    private String code;
    private String id;
    /**
     * Links the mode to its air conditioner by ID string only.
     */
    private String airId;
    private String scavengingName;
    private String controlCode;
    private String status;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Declared after the code accessors; field order inside a class has no effect in Java.
     */
    private String modeIcon;
    private String modeIconSelected;


    public String getModeIcon() {
        return modeIcon;
    }

    public void setModeIcon(String modeIcon) {
        this.modeIcon = modeIcon;
    }

    public String getModeIconSelected() {
        return modeIconSelected;
    }

    public void setModeIconSelected(String modeIconSelected) {
        this.modeIconSelected = modeIconSelected;
    }

    public String getControlCode() {
        return controlCode;
    }

    public void setControlCode(String controlCode) {
        this.controlCode = controlCode;
    }

    public String getScavengingName() {
        return scavengingName;
    }

    public void setScavengingName(String scavengingName) {
        this.scavengingName = scavengingName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAirId() {
        return airId;
    }

    public void setAirId(String airId) {
        this.airId = airId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
