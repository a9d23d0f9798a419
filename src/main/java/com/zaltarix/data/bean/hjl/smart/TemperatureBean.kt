package com.zaltarix.data.bean.hjl.smart

/**
 * 温度对象
 */
class TemperatureBean {
    /**
     * id
     */
    var id:String? = null

    /**
     * 空调模式
     */
    var airModeId:String? = null

    /**
     * 温度
     */
    var temperature:Int? = null

    /**
     * 房间ID
     */
    var roomId:String? = null

    /**
     * 代号
     */
    var code:String? = null

    /**
     * 排序
     */
    var sort:String? = null
}
