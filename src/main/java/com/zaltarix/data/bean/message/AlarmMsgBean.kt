/*
 * Holds one alarm message as a plain mutable record with no behaviour of its own; every field
 * starts out null, so readers must expect missing values.
 */
package com.zaltarix.data.bean.message

class AlarmMsgBean {
    var id: String? = null
    var alarmType: String? = null
    var detectorSerial: String? = null
    var time: String? = null
    var floorId: String? = null
    var buildingId: String? = null
    var roomId: String? = null
    var comId: String? = null
    /**
     * Defaults to 0L instead of null, so an unset creation time looks the same as a real zero.
     */
    var createTime: Long = 0L
    var status: String? = null
    var isReadApp: String? = null
    var isReadPc: String? = null
    /**
     * Typed Any? so these fields take a value of any type; callers must check the type before
     * using it.
     */
    var deleteStatusApp: Any? = null
    var deleteStatusPc: Any? = null
    var channelNo: String? = null
    var alarmPicUrl: String? = null
    var msgType: String? = null
    var brandId: String? = null
    var createTimeStr: String? = null
    var createTimeStrYYYYMMdd : String?= null
    var deviceSerial: String? = null
    var alarmTypeName: String? = null
    var detectorName: String? = null
    var deviceName: String? = null
}
