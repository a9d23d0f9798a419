/*
 * Holder for a room position record, including its MAC and IP strings; sort defaults to zero.
 */
package com.zaltarix.data.bean.broadLink

class BroadLinkRoomDataBean {
    var id: String? = null
    var status: String? = null
    var positionName: String? = null
    var roomId: String? = null
    var broadMac: String? = null
    var broadlinkIp: String? = null
    var deviceId: String? = null
    var sort = 0
}
