/*
 * Curtain device model that adds open, close and stop command codes, a control code and a detector
 * reference.
 */
package com.zaltarix.model.smart

import com.zaltarix.data.bean.hjl.smart.DeviceDetector

/**
 * 窗帘
 */
class DeviceCurtainModel : BaseDeviceModel(){

    var openCode: String? = null
    var closeCode: String? = null
    var stopCode: String? = null
    var controlCode: String? = null
    var deviceDetector: DeviceDetector? = null
}
