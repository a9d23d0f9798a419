/*
 * Mutable holder pairing a device serial and a channel number with an integer enable flag.
 */
package com.zaltarix.data.bean.ez

class CameraStatusDataBean(){
    var deviceSerial:String?=null
    var channelNo:Int=0
    var enable:Int=0
}
