package com.zaltarix.data.bean.message

class SystemAnnouncementDataRowsBean {
    var comId: String? = null //小区id
    var content: String? = null //消息内容
    var id: String? = null//主键
    /**
     * Unlike NoticeMsgBean, this is non-null and starts empty, so callers need no null check.
     */
    var publishTime: String = ""//发布时间,yyyy-MM-dd
    var scope: String? = null //发布范围
    var title: String? = null //标题
    var userId: String? = null //用户
    var userName: String? = null //用户姓名
}
