/*
 * Value holder for one device's identity and control code, compared on all five fields.
 */
package com.zaltarix.model.smart

data class DevicesNavigationModel(
        var deviceId: String?,
        var controlCode: String?,
        var deviceName: String?,
        var typeId: String?,
        var deviceType: String?
)
