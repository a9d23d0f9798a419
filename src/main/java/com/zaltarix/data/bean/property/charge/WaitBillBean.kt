/*
 * Holds one pending property bill as mutable fields, each a nullable String that starts as null.
 */
package com.zaltarix.data.bean.property.charge

/**
*desc: 物业待缴账单实体类
*/
class WaitBillBean {

    var id: String? = null
    var status: String? = null
    var comId: String? = null
    var createTimeStr: String? = null
    var createTimeStrYYYYMMdd: String? = null
    var memberShip: String? = null
    var payerName: String? = null
    var proId: String? = null
    var feeItem: String? = null
    var paymentContent: String? = null
    var roomId: String? = null
    var payStatus: String? = null
    var feeItemName: String? = null
    var feeItemId: String? = null

    var cutOffTime: String? = null
    /**
     * Amounts are text, not numbers, so callers must parse payMoney, lateFees and money before
     * doing arithmetic with them.
     */
    var payMoney: String? = null
    var lateFees: String? = null

    var money: String? = null

    var payType: String? = null
    var payTime: String? = null

}
