package com.gallelor.device;

/**
 *  <br> 类描述: 二维码各字段.<br>
 *  
 */
public class ScanCode {
    /**
     * Defaults are entries from the lists IotpQRCode accepts. Wifi type 0 is legal there, but
     * GalleLorDriver only configures type 2. id stays null until setId.
     */
    private String manufacturerCode = "LH"; // 制造商编码
    private int mainType = 0; // 主设备类型
    private String subType = "01"; // 子设备类型
    private int mainDevicePara = 0; // 主设备属性
    private int wifiType = 0; // 无线类型
    private String id; // 设备ID

    public ScanCode() {}

    public String getId() {
        return id;
    }

    public int getMainDevicePara() {
        return mainDevicePara;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setMainDevicePara(int mainDevicePara) {
        this.mainDevicePara = mainDevicePara;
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
}
