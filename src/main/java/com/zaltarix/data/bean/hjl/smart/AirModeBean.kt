package com.zaltarix.data.bean.hjl.smart

class AirModeBean {


    /**
     * id : 1
     * airId : 31
     * code : heat
     * controlCode : 00
     * status : 1
     * modeName : 制冷
     * imgUrl : aaaaaaaaaa
     * highTemp : 0
     * lowTemp : 0
     * temperatureList : [{},{}]
     */

    var id: String? = null
    var airId: String? = null
    var code: String? = null
    var controlCode: String? = null
    var status: String? = null
    var modeName: String? = null
    var imgUrl: String? = null
    var imgUrlSelect: String? = null
    /**
     * When unset, both temperatures read 0, the same as the sample's 0 to 0.
     */
    var highTemp: Int = 0
    var lowTemp: Int = 0
    /**
     * Null and empty are different states; callers must handle both.
     */
    var temperatureList: MutableList<TemperatureBean>? = null
}
