/*
 * Describes one node; its endpoint details sit in a nested DeviceEndpointBean, which is null until
 * set.
 */
package com.zaltarix.data.bean.zigbee

/**
 * @ClassName :    DeviceBean
 */
class DeviceBean {
    var nodeId: Int = 0
    var deviceState: Int = 0
    var deviceType: String? = null
    var deviceEndpoint: DeviceEndpointBean? = null
}
