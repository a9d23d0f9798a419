/*
 * Serializable record of one charge entry, with each amount kept as a string and its creation time
 * held both as a number and as preformatted text.
 */
package com.zaltarix.data.bean.property

import java.io.Serializable

class OperatChargeListBean : Serializable {


    var comId: String? = null
    var count: Int = 0
    /**
     * Defaults to 0 while the text forms default to null, so an unset time reads as zero.
     */
    var createTime: Long = 0
    var createTimeStr: String? = null
    var createTimeStrYYYYMMdd: String? = null
    var id: String? = null
    /**
     * The amount fields stay nullable strings, and nothing here parses them.
     */
    var money: String? = null
    var payMoney: String? = null
    var payStatus: String? = null
    var payType: String? = null
    var payerName: String? = null
    var receiptCode: String? = null
    var reportId: String? = null
    var roomId: String? = null
    var serveItemId: String? = null
    var serveItemName: String? = null
    var status: String? = null
    var unitMoney: String? = null
}
