package com.zaltarix.domain.model.smart;

/**
 * 环境检测设备的实体类
 */
public class DeviceEnvironment extends RoomDevice {
}
