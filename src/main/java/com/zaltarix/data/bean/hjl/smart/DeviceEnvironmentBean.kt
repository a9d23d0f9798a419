/*
 * Nullable id, status and deviceId fields layered on BaseDeviceBean.
 */
package com.zaltarix.data.bean.hjl.smart

/**
 * 体感环境
 */
class DeviceEnvironmentBean : BaseDeviceBean() {
    var id: String? = null
    var status: String? = null
    var deviceId: String? = null
}
