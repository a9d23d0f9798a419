package com.zaltarix.model.property

/**
 * @Description 历史账单实体
 */
data class HouseBillModel(
    var notPayCount: Int = 0, //当月未缴账单数量
    var payCount: Int = 0,//当前已缴账单数量
    var monthString: String, //账单时间 例：11月
    var month: String  //月份
)
