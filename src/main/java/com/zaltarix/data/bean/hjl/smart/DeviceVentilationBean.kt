/*
 * Extends BaseDeviceBean with id, status and nullable open, close, stop, adjust and control code
 * strings.
 */
package com.zaltarix.data.bean.hjl.smart

/**
 * 新风
 */
class DeviceVentilationBean : BaseDeviceBean() {

    var id: String? = null
    var status: String? = null
    var deviceId: String? = null
    var adjustCode: String? = null
    var closeCode: String? = null
    var controlCode: String? = null
    var openCode: String? = null
    var stopCode: String? = null
}
