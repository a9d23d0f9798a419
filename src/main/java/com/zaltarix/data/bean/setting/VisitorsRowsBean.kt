/*
 * Mutable holder for one visitor record; most flags are kept as strings rather than booleans.
 */
package com.zaltarix.data.bean.setting

class VisitorsRowsBean {
    var id: String? = null
    var phone: String? = null
    var status: String? = null
    var sex: String? = null
    /**
     * Defaults to 0 when no value is set.
     */
    var createTime: Long = 0
    var name: String? = null
    /**
     * Typed Any?, so it accepts a value of any type, and callers must check its type before use.
     */
    var roomId: Any? = null
    var endTime: String? = null
    var startTime: String? = null
    var carNumber: String? = null
    var createTimeStr: String? = null
    var createTimeStrYYYYMMdd: String? = null
    var useStatus: String? = null
    var isTemp: String? = null
    var isVideo: String? = null
    var isScan: String? = null
    var isCan: String? = null
}
