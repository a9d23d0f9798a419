/*
 * Holds the nullable string parameters of a payment as mutable properties, each null until set,
 * with no parceling or logic.
 */
package com.zaltarix.data.bean.pay

/**
 * Description: ${用来封装支付的参数}
 */
class PayDataToServerBean {

        var appUserId: String? = null
        var comId: String? = null
        var ids: String? = null
        var openId: String? = null
        var payType: String? = null
        var carNo: String? = null
        var chargeType: String? = null
        var roomId: String? = null
}
