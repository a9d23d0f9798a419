/*
 * Holds one air-conditioner mode as plain mutable fields: identifiers, command strings, a name
 * with two icon variants, an integer temperature range and a list of temperature entries. Setters
 * store values as given, so nothing keeps lowTemp at or below highTemp or ties the list to that
 * range.
 */
package com.zaltarix.domain.model.smart;

import java.util.List;

/**
 * 空调的工作模式实体类: a mode's temperature range and its temperature steps.
 */
public class AirMode {
    private String id;
    private String airId;
    private String code;
    private String controlCode;
    private String status;
    private String modeName;
    private String modeIcon;
    private String modeIconSelected;
    /**
     * Primitive ints, so a mode whose temperatures were never set reads 0 for both highTemp and
     * lowTemp rather than null.
     */
    private int highTemp;
    private int lowTemp;
    /**
     * Null until set; getTemperatureList returns this same list object, so a caller that edits it
     * changes the mode's list.
     */
    private List<Temperature> temperatureList;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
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

    public int getHighTemp() {
        return highTemp;
    }

    public void setHighTemp(int highTemp) {
        this.highTemp = highTemp;
    }

    public int getLowTemp() {
        return lowTemp;
    }

    public void setLowTemp(int lowTemp) {
        this.lowTemp = lowTemp;
    }

    public List<Temperature> getTemperatureList() {
        return temperatureList;
    }

    public void setTemperatureList(List<Temperature> temperatureList) {
        this.temperatureList = temperatureList;
    }
}
