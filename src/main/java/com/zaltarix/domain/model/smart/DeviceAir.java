/*
 * Extends RoomDevice with what an air conditioner needs to be driven: four command strings
 * (control, open, close, adjust), one option list each for modes, wind, economize and scavenging,
 * and the bound detector. All of it is plain mutable state with no checks; each list getter hands
 * back the stored list itself, and every field is null until set.
 */
package com.zaltarix.domain.model.smart;

import java.util.List;
import com.zaltarix.data.bean.hjl.smart.DeviceDetector;

/**
 * 空调的实体类: one air conditioner with its mode, wind, economize and scavenging options.
 */
public class DeviceAir extends RoomDevice {
    private String controlCode;
    private String openCode;
    private String closeCode;
    private String adjustCode;
    private List<AirMode> airMode;
    private List<AirWind> airWind;
    private List<AirEconomize> airEconomize;
    private List<AirScavenging> airScavenging;
    /**
     * Typed by the explicit import of the data-layer bean, the same type the Kotlin DeviceDetector
     * alias in this package points to, so values pass between the two without conversion.
     */
    private DeviceDetector deviceDetector;

    public String getControlCode() {
        return controlCode;
    }

    public void setControlCode(String controlCode) {
        this.controlCode = controlCode;
    }

    public String getOpenCode() {
        return openCode;
    }

    public void setOpenCode(String openCode) {
        this.openCode = openCode;
    }

    public String getCloseCode() {
        return closeCode;
    }

    public void setCloseCode(String closeCode) {
        this.closeCode = closeCode;
    }

    public String getAdjustCode() {
        return adjustCode;
    }

    public void setAdjustCode(String adjustCode) {
        this.adjustCode = adjustCode;
    }

    public List<AirMode> getAirMode() {
        return airMode;
    }

    public void setAirMode(List<AirMode> airMode) {
        this.airMode = airMode;
    }

    public List<AirWind> getAirWind() {
        return airWind;
    }

    public void setAirWind(List<AirWind> airWind) {
        this.airWind = airWind;
    }

    public List<AirEconomize> getAirEconomize() {
        return airEconomize;
    }

    public void setAirEconomize(List<AirEconomize> airEconomize) {
        this.airEconomize = airEconomize;
    }

    public List<AirScavenging> getAirScavenging() {
        return airScavenging;
    }

    public void setAirScavenging(List<AirScavenging> airScavenging) {
        this.airScavenging = airScavenging;
    }

    public DeviceDetector getDeviceDetector() {
        return deviceDetector;
    }

    public void setDeviceDetector(DeviceDetector deviceDetector) {
        this.deviceDetector = deviceDetector;
    }
}
