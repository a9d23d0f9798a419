/*
 * Mutable bean naming a device type, room, type and position, and carrying optional
 * air-conditioner, curtain, light and forward-device sub-beans. The class does not tie deviceType
 * to any sub-bean field, so any mix of them may be null or set.
 */
package com.zaltarix.data.bean.hjl.smart

/**
 * 快捷控制时相关属性的创建
 */

class AddSmartDeviceBean {


    /**
     * Plain nullable string, with no check against the sub-bean fields below.
     */
    var deviceType: String? = null

    /**
     * 房间id
     */

    var roomId: String? = null

    /**
     * 具体类型id
     * */
    var typeId: String? = null

    /**
     * 左右位置id
     * */
    var positionId: String? = null


    /**
     * 空调控制的实体类
     * */
    var deviceAir: DeviceAirBean? = null

    /*
    * 窗帘控制的实体类
    * */
    var deviceCurtain: DeviceCurtainBean? = null


    /*
    * 灯光控制的实体类
    * */
    var deviceLight: DeviceLightBean? = null


    /*
    * 各种快捷的控制类
    * */

    var forwardDevice: ForwardDeviceBean? = null





}
