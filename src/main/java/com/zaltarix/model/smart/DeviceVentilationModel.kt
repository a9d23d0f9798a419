/*
 * Ventilation device that adds nullable control, open, close, stop and adjust code strings to
 * BaseDeviceModel.
 */
package com.zaltarix.model.smart

class DeviceVentilationModel : BaseDeviceModel() {
    var controlCode: String? = null
    var openCode: String? = null
    var closeCode: String? = null
    var stopCode: String? = null
    var adjustCode: String? = null

}
