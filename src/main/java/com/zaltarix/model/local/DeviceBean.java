/*
 * Holds one device's name, type, light gradient, open, close and stop codes, and a list of light
 * modes as plain mutable properties. The class is marked deprecated and has no logic or
 * validation, and it sets no defaults beyond Java's zero and null.
 */
package com.zaltarix.model.local;

import com.zaltarix.model.smart.LightModesModel;

import java.util.List;

@Deprecated
public class DeviceBean {

    private String deviceName;
    private int lightGradient;
    private int deviceType;
    private int deviceOpenCode;
    private int deviceCloseCode;
    private int deviceStopCode;
    /**
     * Starts null. getModes returns this same list and setModes stores the caller's list without
     * copying it, so changes made through either reference are shared.
     */
    private List<LightModesModel> modes;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getLightGradient() {
        return lightGradient;
    }

    public void setLightGradient(int lightGradient) {
        this.lightGradient = lightGradient;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getDeviceOpenCode() {
        return deviceOpenCode;
    }

    public void setDeviceOpenCode(int deviceOpenCode) {
        this.deviceOpenCode = deviceOpenCode;
    }

    public int getDeviceCloseCode() {
        return deviceCloseCode;
    }

    public void setDeviceCloseCode(int deviceCloseCode) {
        this.deviceCloseCode = deviceCloseCode;
    }

    public int getDeviceStopCode() {
        return deviceStopCode;
    }

    public void setDeviceStopCode(int deviceStopCode) {
        this.deviceStopCode = deviceStopCode;
    }

    public List<LightModesModel> getModes() {
        return modes;
    }

    public void setModes(List<LightModesModel> modes) {
        this.modes = modes;
    }
}
