package com.zaltarix.ui.activity.infraredControl.iyk

class MyDevice {
    /**
     * 创建设备，手动指定IP和端口
     *
     * @param id 　编号, 字符串
     * @param ip 　IP地址, 字符串
     * @param port 端口
     */
    constructor(id: String, ip: String, port: Int) {
        Id = id
        Ip = ip
        Port = port
    }

    /**
     * 创建设备，IP为默认值， 端口为默认值
     */
    constructor() {}

    fun GetPort(): Int {
        return Port
    }

    fun GetId(): String? {
        return Id
    }

    fun GetIp(): String? {
        return Ip
    }

    /**
     * Only the address changes; Id keeps its value.
     */
    fun MyDeviceUpdate(ip: String, port: Int) {
        Ip = ip
        Port = port
    }

    /**
     * These defaults match the address, port and device_id of the broadcast in
     * IYKService.sendBroadLinkMsg.
     */
    private var Port = 7000
    private var Ip: String? = "255.255.255.255"
    private var Id: String? = "iyk_00000000"
}
