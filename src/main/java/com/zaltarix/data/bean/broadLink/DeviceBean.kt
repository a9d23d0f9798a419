/*
 * Innermost level of LearnDataBean, reached through MsgDataBean.device; forwardMac may be null.
 */
package com.zaltarix.data.bean.broadLink

class DeviceBean {
    var type = 0
    var deviceType = 0
    var code: String? = null
    var forwardMac: List<String>? = null
}
