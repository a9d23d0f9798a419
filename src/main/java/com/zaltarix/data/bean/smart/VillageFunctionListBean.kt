/*
 * Mutable holder for one list entry: the strings start null and sort starts at 0.
 */
package com.zaltarix.data.bean.smart

class VillageFunctionListBean {
    var code: String? = null
    /**
     * createTime and the two fields after it are typed Any?, so a reader must check the runtime
     * type before using them.
     */
    var createTime: Any? = null
    var createTimeStr: Any? = null
    var createTimeStrYYYYMMdd: Any? = null
    var id: String? = null
    var name: String? = null
    var sort = 0
    var status: String? = null
}
