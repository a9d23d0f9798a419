/*
 * Top of a nesting that leads through ServicesBean to DeviceInfoBean.
 */
package com.zaltarix.data.bean.broadLink

class IykDeviceInfo {
    var msg_type: String? = null
    var msg_id = 0
    var device_id: String? = null
    var services: ServicesBean? = null
    var reply = 0
}
