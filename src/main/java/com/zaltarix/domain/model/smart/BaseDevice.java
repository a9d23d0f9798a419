package com.zaltarix.domain.model.smart;

/**
 * 设备基类
 */

public class BaseDevice {
    /**
     * 是否顶部显示在智能控制台
     */
    public String isShowAppTop = null;

    /**
     * 控制方式
     */
    public String controlType = null;

    /**
     * 设备名
     */
    public String name = null;

    /**
     * 设备类型
     */
    public String deviceType = null;

    /**
     * 房屋ID
     */
    public String houseId;
}
