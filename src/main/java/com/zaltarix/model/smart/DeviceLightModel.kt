/*
 * Light device model that adds control, open, close and adjust codes, a list of light modes plus
 * the one being controlled, ZigBee device and gateway MAC strings, the ZigBee message and a
 * detector reference.
 */
package com.zaltarix.model.smart

import com.zaltarix.data.bean.hjl.smart.DeviceDetector

/**
 * 灯光
 */
class DeviceLightModel : BaseDeviceModel(){
    var zigBeeDeviceMac: String? = null // 推送设备mac
    var controlCode: String? = null
    var openCode: String?  = null
    var closeCode: String? = null
    var lightGradient: String? = null //brightess 灯光的__调亮__调暗__定时器状态
    var adjustCode: String? = null //切换新模式
    var lightModes: List<LightModesModel>? = null //灯光模式
    var selectedLightModel: LightModesModel? = null // 当前控制的模式
    var zigBeeMsg: String? = null //zigbee 的msg
    var enPoint  = 0//灯光路数
    var gatewayMac: String?  = null //网关mac
    var deviceDetector: DeviceDetector? = null //设备上报sensor
}
