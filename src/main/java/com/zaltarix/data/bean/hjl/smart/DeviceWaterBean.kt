/*
 * Nullable id, status and deviceId fields layered on BaseDeviceBean.
 */
package com.zaltarix.data.bean.hjl.smart

/**
 * 净水
 */
class DeviceWaterBean : BaseDeviceBean() {
    var id: String? = null
    var status: String? = null
    var deviceId: String? = null
}
