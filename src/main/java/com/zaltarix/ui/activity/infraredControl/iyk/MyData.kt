/*
 * Global store of LAN devices keyed by string, plus integer codes for UDP listener states and
 * connect-message directions.
 */
package com.zaltarix.ui.activity.infraredControl.iyk

import java.util.HashMap

/**
 * 指令
 */
object MyData {

    //定义局域网设备IP
    var sMyDeviceList: MutableMap<String, MyDevice> = HashMap()

    val UDP_STATE_NOTHING = 0
    val UDP_STATE_LISTIONING = 1//正在监听
    val UDP_STATE_LISTIONED = 2//已监听器
    val UDP_STATE_LISTIONFAILE = 3/*监听异常*/

    //系统命令定义
    val SYS_MSG_CONNECT = 0x01 // 链接设备
    val SYS_MSG_CONNECT_SEND     =0x01
    val SYS_MSG_CONNECT_RECEIVE  =0x02

}
