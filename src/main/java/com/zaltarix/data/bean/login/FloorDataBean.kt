package com.zaltarix.data.bean.login

/**
 * A floor of a unit and its rooms.
 */
class FloorDataBean {
    var id: String? = null
    var floorNumber: String? = null
    var roomList: List<RoomListBean>? = null
}
