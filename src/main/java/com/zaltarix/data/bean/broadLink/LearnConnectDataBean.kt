/*
 * Declares the same fields and defaults as BroadLinkDeviceDataBean, but as a separate type, so
 * neither can be passed where the other is expected.
 */
package com.zaltarix.data.bean.broadLink

class LearnConnectDataBean {
    var id: String? = null
    var status: String? = null
    var deviceName: String? = null
    var roomId: String? = null
    var icon: String? = null
    var brandId: String? = null
    var deviceType: String? = null
    var positionId: String? = null
    var sort = 0
    var colorIcon: String? = null
}
