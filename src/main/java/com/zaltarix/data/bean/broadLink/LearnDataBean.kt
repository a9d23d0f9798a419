/*
 * Outer level holding msgType, msgId and a nullable MsgDataBean payload.
 */
package com.zaltarix.data.bean.broadLink

class LearnDataBean {
    var msgType = 0
    var msgId: String? = null
    var msgData: MsgDataBean? = null
}
