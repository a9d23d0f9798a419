/*
 * Floor-heating device model that adds open, close, temperature-adjust and control codes.
 */
package com.zaltarix.model.smart

/**
 * 地暖
 */
class DeviceFloorHeatingModel : BaseDeviceModel() {
    var openCode: String? = null
    var closeCode: String? = null
    var adjustCode /*调节温度*/: String? = null
    var controlCode: String? = null
}
