/*
 * Represents one row of a multi-type unpaid-bill list, where itemType tells a MultiItemEntity
 * adapter which layout to use. Each constructor fixes the row type: a description alone gives
 * YEAR, an id with a description gives HEADER, an id with a total gives SUBTOTAL, and the
 * five-argument form gives an ORDER row with amount, late fee and selection.
 */
package com.zaltarix.model.property

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * @Description 代缴账单 模型
 */
class WaitBillModel : MultiItemEntity {
    /**
     * Assigned exactly once in each constructor, so a row's type never changes after construction.
     */
    override val itemType: Int
    var waitBillId: String = ""//代缴账单ID
    var description //说明
            : String? = null
    var overdue: Double = 0.0//滞纳金
    var isSelected: Boolean = false //收费项是否选中ture为选中
    var discounts: Double = 0.0 //优惠金额
    var expense: Double = 0.0 //收费项金额

    var sumTotal: Double = 0.0  // 账单总额

    companion object {
        val YEAR = 0
        var HEADER = 1
            private set
        var ORDER = 2
            private set
        var SUBTOTAL = 3
            private set
    }

    constructor(description: String) {
        itemType = YEAR
        waitBillId = ""
        expense = 0.0
        isSelected = false
        this.description = description
    }

    constructor(
        waitBillId: String,
        expense: Double,
        overdue: Double,
        isSelected: Boolean,
        description: String?
    ) {
        itemType = ORDER
        this.expense = expense
        this.waitBillId = waitBillId
        this.isSelected = isSelected
        this.description = description
        this.overdue = overdue
    }

    constructor(waitBillId: String, description: String) {
        itemType = HEADER
        this.waitBillId = waitBillId
        expense = 0.0
        isSelected = false
        this.description = description
    }

    /**
     * Only the id and the total are set here, so expense, overdue and discounts stay 0.0 and
     * description stays null.
     */
    constructor(waitBillId: String, sumTotal: Double) {
        this.sumTotal = sumTotal
        this.waitBillId = waitBillId
        isSelected = false
        itemType = SUBTOTAL
    }

}
