/*
 * Gathers unread counts and latest messages for the alarm, logistics, property and system
 * categories. Counts default to 0 and messages to null.
 */
package com.zaltarix.data.bean.message

class MessageNotReadDataBean {

    var alarmCount: Int = 0//报警消息未读数
    /**
     * Only the alarm category carries its latest message as a structured bean rather than text.
     */
    var alarmMsg: AlarmMsgBean? = null
    var logisticsCount: Int = 0//物流消息未读数
    var logisticsMsg: String? = null
    var propertyCount: Int = 0 //物业服务消息未读数
    var propertyMsg: String? = null //物业服务消息最后一条内容
    var systemCount: Int = 0 //系统消息未读数
    var systemMsg: String? = null //系统消息最后一条

}
