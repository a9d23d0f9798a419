/*
 * Plain holder for one air-conditioner run mode: ids, name, codes, icons, status, temperature
 * bounds that default to 0, and an optional list of temperatures.
 */
package com.zaltarix.model.smart

/**
 * 空调--运行模式（制冷、制热；自动等）
 */
class AirModeModel {
    var id: String? = null
    var airId: String? = null
    var modeName: String? = null
    var code: String? = null
    var controlCode: String? = null
    var modeIcon: String? = null
    var modeIconSelected: String? = null
    var status: String? = null
    var highTemp  = 0//高温
    var lowTemp  = 0//低温
    var temperatureList  : List<TemperatureModel>? = null//温度
}
