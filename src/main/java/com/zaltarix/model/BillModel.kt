package com.zaltarix.model

/**
 * 订单分类页的一项，name 为页签标题。
 */
class BillModel {
    var name: String? = null
}
