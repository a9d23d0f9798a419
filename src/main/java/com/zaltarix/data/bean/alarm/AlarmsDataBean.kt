/*
 * Pairs a totalNum count with a nullable list of RowsBean entries.
 */
package com.zaltarix.data.bean.alarm

class AlarmsDataBean {
    var totalNum = 0
    var rows: List<RowsBean>? = null
}
