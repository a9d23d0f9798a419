/*
 * Wraps visitor data with a status string and a message.
 */
package com.zaltarix.data.bean.setting

class VisitorsBean {
    var status: String? = null
    var data: List<VisitorsDataBean>? = null
    var msg: String? = null
}
