package com.zaltarix.data.bean.alarm

/**
 * One alarm message. isReadApp: "0" unread, "1" read.
 */
class RowsBean {
    var id: String? = null
    var deviceName: String? = null
    var detectorName: String? = null
    var alarmTypeName: String? = null
    var alarmDeviceImgUrl: String? = null
    var room: String? = null
    var time: String? = null
    var isReadApp: String? = null
}
