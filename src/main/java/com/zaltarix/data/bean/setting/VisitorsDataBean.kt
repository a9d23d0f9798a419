/*
 * Holds a mutable list of visitor rows together with their total count.
 */
package com.zaltarix.data.bean.setting

class VisitorsDataBean {
    var rows: MutableList<VisitorsRowsBean>? = null
    var totalNum: Int = 0
}
