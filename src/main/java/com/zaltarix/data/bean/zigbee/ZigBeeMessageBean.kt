/*
 * Holds an optional single device, an optional device list and optional node data; seq and result
 * default to 0.
 */
package com.zaltarix.data.bean.zigbee

/**
 * @ClassName :    ZigBeeMessageBean
 */
class ZigBeeMessageBean {
    var device: DeviceBean? = null
    var devices: List<DeviceBean>? = null
    var node_data: NodeDataBean? = null
    var cmd: String? = null
    var seq: Int = 0
    var result: Int = 0
}
