/*
 * Extends RoomDevice with a brand and a MAC string, each null until set and stored without any
 * check.
 */
package com.zaltarix.domain.model.smart;

/**
 * 红外转发设备的实体类
 */
public class ForwardDevice extends RoomDevice {
    private String brand;
    private String mac;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
