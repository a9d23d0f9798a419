/*
 * Identifies a device by its gateway mac, its endpoint number and its own mac.
 */
package com.zaltarix.data.bean.zigbee

/**
 * @ClassName :    zigBeeDeviceBean
 */
class zigBeeDeviceBean {

    var gatewayMac:String? = null
    var endpoint:Int = 0
    //设备的mac地址
    var mac:String? = null
}
