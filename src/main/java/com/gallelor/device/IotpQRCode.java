/*
 * Parses a 19-character device QR code into fixed-position fields and checks each field against a
 * list of allowed values. The constructor only slices and parses, and isLegal does the checking.
 * isLegal reads the fields through their getters, so setters change its verdict, while the raw
 * code and its length stay as given. toString returns the raw code unchanged.
 */
package com.gallelor.device;

import java.util.Arrays;

/**
 * 
 * <br> 类描述:设备的QRCode二维码。 <br>
 *  
 */
public class IotpQRCode {
    private String rawCode;

    /*
     * 制造商编码:2位字母
     */
    private String manufacturerCode;

    private String[] manufacturerCodes =
        new String[] { "LH", "Lh", "lH", "lh" };

    /**
     * 主设备类型：1位数字
     */
    private int mainType;

    private int[] mainTypes = new int[] { 0, 1, 2, 3, 4, 5, 6, 7 };

    /**
     * 子设备类型：2位数字
     */
    private String subType;

    private String[] subTypes = new String[]{"00","01","03"};

    /**
     * 主设备属性：1位数字
     */
    private int mainFeatures;

    private int[] mainFeatureCodes = new int[] { 0, 1, 2, 3, 4, 5 };

    /**
     * 无线类型：1位数字
     */
    private int wifiType;

    private int[] wifiTypes = new int[] { 0, 1, 2, 3, 4 };

    /**
     * 设备ID：12位
     */
    private String devId;

    /**
     * 初始化一个二维码，使用制定的二维码。
     *
     * @param rawCode 原始二维码
     */
    public IotpQRCode(String rawCode) {
        this.rawCode = rawCode;
        // A null or wrong-length code leaves every field at its default (0 or null), and isLegal
        // rejects it on length alone.
        if (null == rawCode || rawCode.length() != 19) {
            return;
        }

        // Layout: chars 0-1 manufacturer, 2 main type, 3-4 subtype, 5 main features, 6 wifi type,
        // 7-18 device ID. "LH10122AABBCCDDEEFF" gives type 1, subtype "01", features 2, wifi 2 and
        // ID "AABBCCDDEEFF".
        manufacturerCode = rawCode.substring(0, 2);
        try {
            mainType = Integer.parseInt(rawCode.substring(2, 3));
            subType = rawCode.substring(3, 5);
            mainFeatures = Integer.parseInt(rawCode.substring(5, 6));
            wifiType = Integer.parseInt(rawCode.substring(6, 7));
            devId = rawCode.substring(7, 19);
        } catch (NumberFormatException e) {
            // A non-digit type field leaves the manufacturer unset, so isLegal rejects the code.
            manufacturerCode = null;
        }
    }

    public String getDevId() {
        return devId;
    }

    public int getMainFeatures() {
        return mainFeatures;
    }

    public int getMainType() {
        return mainType;
    }

    public String getManufacturerCode() {
        return manufacturerCode;
    }

    public String getSubType() {
        return subType;
    }

    public int getWifiType() {
        return wifiType;
    }

    /**
     * 二维码是否合法。
     */
    public boolean isLegal() {
        if (null == rawCode || rawCode.length() != 19) {
            return false;
        }

        // 制造商代码必须在已知范围内。
        if (!Arrays.asList(manufacturerCodes).contains(getManufacturerCode())) {
            return false;
        }
        // 主设备类型。
        if (Arrays.binarySearch(mainTypes, getMainType()) < 0) {
            return false;
        }
        // 子设备类型。
        if (!Arrays.asList(subTypes).contains(getSubType())) {
            return false;
        }
        // 主设备属性。
        if (Arrays.binarySearch(mainFeatureCodes, getMainFeatures()) < 0) {
            return false;
        }
        // 无线类型。
        if (Arrays.binarySearch(wifiTypes, getWifiType()) < 0) {
            return false;
        }

        return true;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setMainFeatures(int mainFeatures) {
        this.mainFeatures = mainFeatures;
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    public void setManufacturerCode(String manufacturerCode) {
        this.manufacturerCode = manufacturerCode;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setWifiType(int wifiType) {
        this.wifiType = wifiType;
    }

    @Override
    public String toString() {
        return rawCode;
    }
}
