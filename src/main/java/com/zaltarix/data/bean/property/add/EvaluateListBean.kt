/*
 * Holds one evaluation record; the constructor requires only file, the rest default to null.
 */
package com.zaltarix.data.bean.property.add

class EvaluateListBean(
    var content:String? = null,
    var reportId:String? = null,
    var level:String? = null,
    var userId:String? = null,
    var file:String?,
) {
    var createTimeStr:String? = null
}
