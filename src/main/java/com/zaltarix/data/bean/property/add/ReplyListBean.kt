/*
 * Holds one reply as nullable string fields, all assigned after no-argument construction.
 */
package com.zaltarix.data.bean.property.add

class ReplyListBean {
    var content: String? = null
    var reportId: String? = null
    var createTimeStr: String? = null
    var createTimeStrYYYYMMdd: String? = null
    var id: String? = null
    var userId: String? = null
    var userType: String? = null
    var file: String? = null
}
