package com.zaltarix.domain.model.smart;

/**
 * 净水设备的实体类
 */
public class DeviceWater extends RoomDevice {
}
