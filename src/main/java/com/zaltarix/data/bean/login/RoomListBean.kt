/*
 * Holds a room as flat String properties, all null by default. Unlike RoomInfoBean, it carries no
 * nested unit, floor, building or community objects.
 */
package com.zaltarix.data.bean.login

class RoomListBean {
    var id :String? = null
    var accountId :String? = null
    var roomName :String? = null
    var comId :String? = null
    var proId :String? = null
    var padMac :String? = null
    var deviceMac :String? = null
    var isDefault :String? = null
    var proRoomId :String? = null
    var childAccessToken :String? = null
    var roomNumber :String? = null
    var building :String? = null
    var floor :String? = null
    var waterDeviceId :String? = null
    var typeId :String? = null
}
