package com.zaltarix.data.bean.hjl.smart

class AirScavengingBean {

    /**
     * id : 1
     * airId : 31
     * code : scavenging_off
     * controlCode : 02
     * status : 1
     * scavengingName : 关
     * imgUrl : aaaaaaaaaa
     */
    var id: String? = null
    var airId: String? = null
    var code: String? = null
    /**
     * A String, so a code like "02" keeps its leading zero.
     */
    var controlCode: String? = null
    var status: String? = null
    var scavengingName: String? = null
    var imgUrl: String? = null
    var imgUrlSelect: String? = null
}
