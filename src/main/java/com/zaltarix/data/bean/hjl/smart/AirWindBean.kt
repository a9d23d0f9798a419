package com.zaltarix.data.bean.hjl.smart

class AirWindBean {

    /**
     * id : 1
     * airId : 31
     * code : wind_auto
     * controlCode : 01
     * status : 1
     * windName : 自动
     * imgUrl : aaaaaaaaaa
     */

    var id: String? = null
    var airId: String? = null
    var code: String? = null
    /**
     * Stored as text, so "01" is not turned into 1.
     */
    var controlCode: String? = null
    var status: String? = null
    var windName: String? = null
    var imgUrl: String? = null

    var imgUrlSelect: String? = null
}
