/*
 * Ties a mac and an endpoint number to that endpoint's list of ClusterInfoBean.
 */
package com.zaltarix.data.bean.zigbee

/**
 * @ClassName :    DeviceEndpointBean
 */
class DeviceEndpointBean {
    var mac: String? = null

    
    var endpoint: Int = 0
    var clusterInfo: List<ClusterInfoBean>? = null
}
