/*
 * Holds unread counts and the latest message text for three kinds of parking notice. Counts
 * default to 0 and texts to null.
 */
package com.zaltarix.data.bean.message

class ParkingMessageDataBean {
    var parkingCarNoCheckCount: Int = 0 //vip车核对会受车未读条数
    var parkingCarNoCheckMsg: String? = null//vip车核对会受车最后一条
    var parkingEndTimeCount: Int = 0 //停车缴费到期未读条数
    var parkingEndTimeMsg: String? = null //停车缴费到期最后一条
    var reportReplyMsg: String? = null //挂失到期时间最后一条
    var reportReplycount: Int = 0 //挂失到期时间未读条数
}
