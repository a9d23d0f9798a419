/*
 * Holds one attribute value addressed by mac, endpoint and cluster id; every Int field defaults to
 * 0.
 */
package com.zaltarix.data.bean.zigbee

/**
 * @ClassName :    NodeDataBean
 */
class NodeDataBean {
    var clusterId: Int = 0
    var attributeId: Int = 0
    var attributeDataType: Int = 0
    var attributeBuffer:Int = 0
    var mac: String? = null
    var endpoint: Int = 0
}
