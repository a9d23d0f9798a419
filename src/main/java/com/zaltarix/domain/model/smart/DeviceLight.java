/*
 * Extends RoomDevice with a light's command strings, a gradient string, ZigBee addressing fields,
 * a list of device modes and the bound detector. Every field is plain mutable state: setters store
 * values as given and each getter returns the stored value or list itself.
 */
package com.zaltarix.domain.model.smart;

import java.util.List;
import com.zaltarix.data.bean.hjl.smart.DeviceDetector;

/**
 * 灯光的实体类: a ZigBee light also carries its gateway MAC, endpoint and device MAC, read from zigBeeMsg.
 */
public class DeviceLight extends RoomDevice {
    private String controlCode;
    private String openCode;
    private String closeCode;
    private String stopCode;
    /**
     * adjustCode and lightGradient are separate strings; nothing in this class combines them into
     * a command.
     */
    private String adjustCode;
    private String lightGradient;
    /**
     * Stored on its own: setZigBeeMsg does not fill gatewayMac, zigBeeDeviceMac or enPoint, so
     * whatever reads the message must set those three itself, and changing the message later
     * leaves them as they were.
     */
    private String zigBeeMsg;
    private String gatewayMac;
    private String zigBeeDeviceMac;
    /**
     * A primitive int, so a light that was never given an endpoint reads 0 rather than null.
     */
    private int enPoint;
    /**
     * Null until set, and getDeviceModes returns this list object, so edits by callers show up
     * here.
     */
    private List<DeviceModes> deviceModes;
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

    public String getAdjustCode() {
        return adjustCode;
    }

    public void setAdjustCode(String adjustCode) {
        this.adjustCode = adjustCode;
    }

    public String getLightGradient() {
        return lightGradient;
    }

    public void setLightGradient(String lightGradient) {
        this.lightGradient = lightGradient;
    }

    public String getZigBeeMsg() {
        return zigBeeMsg;
    }

    public void setZigBeeMsg(String zigBeeMsg) {
        this.zigBeeMsg = zigBeeMsg;
    }

    public String getGatewayMac() {
        return gatewayMac;
    }

    public void setGatewayMac(String gatewayMac) {
        this.gatewayMac = gatewayMac;
    }

    public String getZigBeeDeviceMac() {
        return zigBeeDeviceMac;
    }

    public void setZigBeeDeviceMac(String zigBeeDeviceMac) {
        this.zigBeeDeviceMac = zigBeeDeviceMac;
    }

    public int getEnPoint() {
        return enPoint;
    }

    public void setEnPoint(int enPoint) {
        this.enPoint = enPoint;
    }

    public List<DeviceModes> getDeviceModes() {
        return deviceModes;
    }

    public void setDeviceModes(List<DeviceModes> deviceModes) {
        this.deviceModes = deviceModes;
    }

    public DeviceDetector getDeviceDetector() {
        return deviceDetector;
    }

    public void setDeviceDetector(DeviceDetector deviceDetector) {
        this.deviceDetector = deviceDetector;
    }
}
