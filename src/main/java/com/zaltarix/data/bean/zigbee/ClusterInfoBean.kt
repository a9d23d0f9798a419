/*
 * Pairs a cluster id, which defaults to 0, with a nullable cluster type.
 */
package com.zaltarix.data.bean.zigbee

/**
 * @ClassName :    ClusterInfoBean
 */
class ClusterInfoBean {
    var clusterId:Int = 0
    var clusterType:String? =null
}
