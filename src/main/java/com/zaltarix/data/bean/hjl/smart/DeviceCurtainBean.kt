package com.zaltarix.data.bean.hjl.smart

/**
 * Shares the base fields; pair, open, close and stop codes stay strings like "01".
 */
class DeviceCurtainBean:BaseDeviceBean() {


    /**
     * id : 32
     * roomId : 12
     * name : 窗帘2
     * positionId : 1-3
     * deviceType : 01
     * controlType : 02
     * status : 1
     * sort : 1
     * pairCode : 00
     * openCode : 01
     * closeCode : 02
     * stopCode : 03
     * controlCode : 02
     */

    var id: String? = null
    var deviceId: String? = null
    var status: String? = null
    /**
     * The only Int here; an unset sort reads 0, the same as an explicit 0.
     */
    var sort: Int = 0
    var pairCode: String? = null
    var openCode: String? = null
    var closeCode: String? = null
    var stopCode: String? = null
    var controlCode: String? = null
    var deviceDetector: DeviceDetector? = null
}
