package com.zaltarix.model.property

/**
 * @Description 支付方式
 */
class PayModel(var payIcon: String = "", var payName: String? = null, var payType: String? = null, var paySelected: Boolean = false)
