/*
 * Wraps a list of property message rows with a totalNum that defaults to 0.
 */
package com.zaltarix.data.bean.message

class PropertyMessageDataBean {
    var rows: List<PropertyMessageRowsBean>? = null
    var totalNum: Int = 0

}
