/*
 * Describes one energy-saving mode offered by an air conditioner: its own ID, the ID of the air
 * conditioner it belongs to, a code, a control code, a display name, a status and two icon values
 * for the normal and selected look. All eight fields are Strings, stored and returned by their
 * accessors unchanged and without checks.
 */
package com.zaltarix.domain.model.smart;

/**
 * 空调的节能模式实体类
 */

public class AirEconomize {
    private String airEconomizeId;
    /**
     * Ties the mode to its air conditioner by ID string only; no air conditioner object is
     * referenced from here.
     */
    private String airId;
    private String code;
    private String controlCode;
    private String economizeName;
    private String status;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAirEconomizeId() {
        return airEconomizeId;
    }

    public void setAirEconomizeId(String airEconomizeId) {
        this.airEconomizeId = airEconomizeId;
    }

    public String getAirId() {
        return airId;
    }

    public void setAirId(String airId) {
        this.airId = airId;
    }

    public String getEconomizeName() {
        return economizeName;
    }

    public void setEconomizeName(String economizeName) {
        this.economizeName = economizeName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
