/*
 * Extends BaseDeviceBean with light id, command codes and gradient, plus a nested mode list and a
 * detector.
 */
package com.zaltarix.data.bean.hjl.smart

/**
 * 灯光
 */
class DeviceLightBean : BaseDeviceBean() {
    var id: String? = null
    var status: String? = null
    var deviceId: String? = null
    var adjustCode: String? = null
    var closeCode: String? = null
    var controlCode: String? = null
    var lightGradient: String? = null
    var openCode: String? = null
    var stopCode: String? = null
    var zigBeeMsg: String? = null
    /**
     * Stays null until assigned; each DeviceModesBean carries its own sort value.
     */
    var deviceModes: List<DeviceModesBean>? = null
    var deviceDetector: DeviceDetector? = null
}
