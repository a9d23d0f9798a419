/*
 * Holds application rows with a totalNum, which is typed Int from its 0 initializer.
 */
package com.zaltarix.data.bean.message

class SystemApplyDataBean {
    var rows : List<SystemApplyDateRowsBean>? = null
    var totalNum = 0
}
