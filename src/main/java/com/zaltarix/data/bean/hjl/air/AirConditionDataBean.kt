package com.zaltarix.data.bean.hjl.air

/**
 * An air conditioner's timed plan: each content entry holds one period and its command message.
 */
class AirConditionDataBean {
    var id: String? = null
    var roomId: String? = null
    var position: String? = null
    var use: String? = null
    var content: List<ContentBean>? = null

    class ContentBean {
        var msg: String = ""
        var startTime: String = ""
        var endTime: String = ""
    }
}
