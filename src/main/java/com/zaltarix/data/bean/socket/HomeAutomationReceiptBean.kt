/*
 * Mutable holder for one receipt; its numeric fields are nullable Int, so an absent value stays
 * null rather than 0.
 */
package com.zaltarix.data.bean.socket

/**
 * @ClassName :    HomeAutomationReceiptBean
 * @Description :  全屋定制回执数据
 */
class HomeAutomationReceiptBean {

    var wind:String? = null
    var temperature: Int? = null
    var positionId: String? = null
    var power: String? = null
    var economize: String? = null
    var modeCode: String? = null
    var light: Int? = null
    var deviceType: String? = null
    var ambientTemperature: Int? = null
}
