/*
 * Describes one payment type by code, name and image URL, with string flags for app and PC use.
 */
package com.zaltarix.data.bean.property

class PayTypeDataBean {

    var createTime: Long = 0
    var createTimeStr: String? = null
    var createTimeStrYYYYMMdd: String? = null
    var id: String? = null
    var imgUrl: String? = null
    /**
     * These flags are strings, not Booleans.
     */
    var isUsedApp: String? = null
    var isUsedPc: String? = null
    var name: String? = null
    var payTypeCode: String? = null
    var status: String? = null

}
