/*
 * Adds forwardDeviceId, mac and brand to the usual nullable id and status fields.
 */
package com.zaltarix.data.bean.hjl.smart

/**
 * 转发模块
 */
class ForwardDeviceBean : BaseDeviceBean() {
    var forwardDeviceId: String? = null
    var id: String? = null
    var status: String? = null
    var deviceId: String? = null
    var mac: String? = null
    var brand: String? = null
}
