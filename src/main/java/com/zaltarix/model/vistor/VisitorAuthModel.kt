package com.zaltarix.model.vistor

import com.zaltarix.app.AndroidApplication

/**
 * visitor model
 */
data class VisitorAuthModel(
    var noticeType: String = "1",
    var mac: String = AndroidApplication.getLoginModel().curHouseModel.deviceMac!!,//智能网关mac
    var isVideo: String,//是否有视频的设备 1是 0否
    var carNumber: String?,//车牌号
    var phone: String,//手机号
    var name: String,//姓名
    var sex: String = "1",//性别
    var isTemp: String = "1",//是否过期访客 1是 0否
    var startTime: String?,//过期起始时间
    var endTime: String?,
    var type: String? = null,
    var faceImageUrl: String? = null
)
