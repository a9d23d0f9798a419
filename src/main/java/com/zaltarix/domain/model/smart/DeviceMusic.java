package com.zaltarix.domain.model.smart;

/**
 * 背景音乐设备的实体类
 */
public class DeviceMusic extends RoomDevice {
}
