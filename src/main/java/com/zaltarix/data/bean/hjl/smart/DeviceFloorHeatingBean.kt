/*
 * Extends BaseDeviceBean with id, status and nullable open, close, adjust and control code
 * strings.
 */
package com.zaltarix.data.bean.hjl.smart

/**
 * 地暖
 */
class DeviceFloorHeatingBean : BaseDeviceBean() {
    var id: String? = null
    var status: String? = null
    var deviceId: String? = null
    var adjustCode: String? = null
    var closeCode: String? = null
    var controlCode: String? = null
    var openCode: String? = null
}
