package com.zaltarix.data.bean.message

/**
 * The kinds of system message: for each, the unread count and the latest message.
 */
class SystemTypeDataBean {
    var systemNoticeCount: Int = 0 //系统公告未读数
    var systemNoticeMsg: NoticeMsgBean? = null //最新一条系统公告
    var communityNoticeCount: Int = 0 //社区公告未读数
    var communityNoticeMsg: NoticeMsgBean? = null //最新一条社区公告
    var applyForFamilyCount: Int = 0 //家庭成员申请未读数
    var applyForFamilyMsg: SystemMsgBean? = null //最新一条家庭成员申请
}
