/*
 * Describes one fan-speed setting of an air conditioner: its own ID, the owning air conditioner's
 * ID, a code, a control code, a name, a status and two icon values for the normal and selected
 * look. Every field is a String that its setter stores and its getter returns unchanged, with no
 * checks, so each reads null until set.
 */
package com.zaltarix.domain.model.smart;

/**
 * 空调的风速实体类
 */

public class AirWind {
    private String code;
    private String controlCode;
    private String id;
    /**
     * Links the setting to its air conditioner by ID string only.
     */
    private String airId;
    private String windName;
    private String status;

    private String modeIcon;
    private String modeIconSelected;


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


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

    public String getWindName() {
        return windName;
    }

    public void setWindName(String windName) {
        this.windName = windName;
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
