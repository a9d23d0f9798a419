/*
 * Holder for a device record with room, brand, type, position and icon fields; unset strings stay
 * null and sort stays zero.
 */
package com.zaltarix.data.bean.broadLink

class BroadLinkDeviceDataBean {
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
