/*
 * Holds one adjustable air-conditioner option from any group (run mode, fan speed, economy, fresh
 * air and so on), with its control codes, icons, status string and low and high temperature
 * bounds. Two instances compare equal by group and name only, so list and hash-set lookups match
 * an option across differently filled copies.
 */
package com.zaltarix.model.smart

/**
 * 空调 定义调节项（制冷、制热、自动等；自动、高风、中风、低风；经济、睡眠、舒适、节能等;新风、换气、除霾等）
 */
class AirCommonModel {
    var controlCode: String? = null
    var modeName: String? = null  //调节名称 制冷、制热、自动等；自动、高风、中风、低风；经济、睡眠、舒适、节能等;新风、换气、除霾等
    var code: String? = null
    var lowTemp  = 0//低温
    var highTemp  = 0//高温
    var modeId: String? = null
    var airId: String? = null
    var modeIcon: String? = null
    var modeIconSelected: String? = null
    var status: String? = null //0 关闭 1开启 状态
    var temperatureList: List<TemperatureModel>? = null
    /**
     * Defaults to 1, which is the MODE_GROUP value among the constants below.
     */
    var groupValue  = 1

    /**
     * Equal only when groupValue and modeName match, whatever the codes, icons or status hold;
     * e.g. two objects with groupValue 2 and modeName 高风 are equal even if their code differs.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        return if (other !is AirCommonModel) {
            false
        } else this === other || this.groupValue == other.groupValue && this.modeName == other.modeName
    }

    override fun hashCode(): Int {
        // A null modeName contributes 0. Must agree with equals.
        return this.groupValue.hashCode() + (this.modeName?.hashCode() ?: 0)
    }

    companion object{
        const val ON_OFF = 0 //开关类型
        const val MODE_GROUP = 1 //调节项目
        const val WIND_GROUP = 2 //风速
        const val ECONOMIZES_GROUP = 3 //经济模式下拉列表
        const val SCAVENGINGS_GROUP=4//新风 换气
    }
}
