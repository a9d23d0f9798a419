package com.zaltarix.data.bean.hjl.smart

class AirEconomizeBean {


    /**
     * id : 1
     * airId : 31
     * code : on
     * controlCode : 00
     * status : 1
     * economizeName : 开
     * imgUrl : aaaaaaaaaa
     */

    var id: String? = null
    var airId: String? = null
    var code: String? = null
    /**
     * Kept as a String, so codes like "00" keep their leading zero.
     */
    var controlCode: String? = null
    var status: String? = null
    var economizeName: String? = null
    var imgUrl: String? = null
    var imgUrlSelect: String? = null
}
