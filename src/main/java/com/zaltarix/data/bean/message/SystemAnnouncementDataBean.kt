/*
 * Holds a mutable list of announcement rows with a totalNum that defaults to 0.
 */
package com.zaltarix.data.bean.message

class SystemAnnouncementDataBean {
    var rows: MutableList<SystemAnnouncementDataRowsBean>? = null
    var totalNum: Int = 0
}
