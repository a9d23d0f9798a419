/*
 * Extends RoomDevice with a curtain's control string, its three motion command strings, a sort
 * value and the bound detector, all plain mutable fields stored without checks.
 */
package com.zaltarix.domain.model.smart;

import com.zaltarix.data.bean.hjl.smart.DeviceDetector;

/**
 * 窗帘的实体类: open, close and stop are three distinct command strings.
 */
public class DeviceCurtain extends RoomDevice {
    private String controlCode;
    private String openCode;
    private String closeCode;
    private String stopCode;
    /**
     * A primitive int, so a curtain whose sort was never set reads 0, not null, and cannot be told
     * apart from one explicitly given 0.
     */
    private int sort;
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

    public String getStopCode() {
        return stopCode;
    }

    public void setStopCode(String stopCode) {
        this.stopCode = stopCode;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public DeviceDetector getDeviceDetector() {
        return deviceDetector;
    }

    public void setDeviceDetector(DeviceDetector deviceDetector) {
        this.deviceDetector = deviceDetector;
    }
}
