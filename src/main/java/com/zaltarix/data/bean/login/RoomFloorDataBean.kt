/*
 * Ties a room number and a floor number to a building through buildingId.
 */
package com.zaltarix.data.bean.login

class RoomFloorDataBean {
    var roomNumber: String? = null
    var floorNumber: String? = null
    var id: String? = null
    var buildingId: String? = null
}
