package com.zaltarix.data.bean.hjl.smart

/**
 * 传感器
 */
class DeviceDetector {
    /**
     * id : 第二个引用
     * createTime :
     * createTimeStr :
     * createTimeStrYYYYMMdd :
     * status : 0
     * deviceId :
     * getwayId :
     * fbUuid :
     */
    var id: String? = null
    /**
     * Every field stays null until filled; status is held as text, as the sample value 0 shows.
     */
    var createTime: String? = null
    var createTimeStr: String? = null
    var createTimeStrYYYYMMdd: String? = null
    var status: String? = null
    var deviceId: String? = null
    var getwayId: String? = null
    var fbUuid: String? = null

}
