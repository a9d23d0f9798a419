package com.zaltarix.data.bean.hjl.smart

class DeviceModesBean {
    /**
     * id : 1
     * deviceLightId :
     * status : 0
     * sort : 1
     * code : loraLight[42:64]
     * deviceName : 节能
     * controlCode : loraLight[48:54]
     * modeIcon :
     * modeIconSelected :
     * imgUrl : /img/m/mode13.png
     * imgUrlSelect : /img/m/mode13Y.png
     */
    var id: String? = null
    var deviceLightId: String? = null
    var status: String? = null
    /**
     * sort is a non-null Int that defaults to 0, unlike the nullable text fields around it, so an
     * unset entry reads as 0.
     */
    var sort = 0
    var code: String? = null
    var deviceName: String? = null
    var controlCode: String? = null
    var modeIcon: String? = null
    var modeIconSelected: String? = null
    var imgUrl: String? = null
    var imgUrlSelect: String? = null

}
