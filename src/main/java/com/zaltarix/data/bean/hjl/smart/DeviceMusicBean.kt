/*
 * Nullable id, status and deviceId fields layered on BaseDeviceBean.
 */
package com.zaltarix.data.bean.hjl.smart

/**
 * 音乐
 */
class DeviceMusicBean : BaseDeviceBean() {
    var id: String? = null
    var status: String? = null
    var deviceId: String? = null
}
