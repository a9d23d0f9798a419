/*
 * Air-conditioner device that adds to the inherited room and position fields an id, a device id, a
 * status, and open, close, adjust and control code strings. It also holds lists of mode, wind,
 * economize and scavenging options, plus an optional detector.
 */
package com.zaltarix.data.bean.hjl.smart

class DeviceAirBean : BaseDeviceBean() {


    /**
     * id : 31
     * roomId : 12
     * name : 空调1
     * positionId : 1-3
     * deviceType : 01
     * controlType : 02
     * status : 1
     * controlCode : 02
     * openCode : 01
     * closeCode : 00
     * adjustCode : 03
     * airMode : [{},{}]
     * airWind : [{},{}]
     * airEconomize : [{},{}]
     * airScavenging : [{},{}]
     */

    var id: String? = null
    var deviceId: String? = null
    var status: String? = null
    var controlCode: String? = null
    var openCode: String? = null
    var closeCode: String? = null
    var adjustCode: String? = null
    /**
     * Each of these four lists is null until assigned, not empty, so readers must handle null.
     */
    var airMode: MutableList<AirModeBean>? = null
    var airWind: MutableList<AirWindBean>? = null
    var airEconomize: MutableList<AirEconomizeBean>? = null
    var airScavenging: MutableList<AirScavengingBean>? = null
    var deviceDetector: DeviceDetector? = null


}
