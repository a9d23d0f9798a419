/*
 * Mutable face record tied to a building, floor, unit and room, with nullable string fields that
 * start as null.
 */
package com.zaltarix.data.bean

class FaceUpBean {
    var buildingId: String? = null
    var comId: String? = null
    var familyShip: String? = null
    var floorId: String? = null
    var id: String? = null
    var imgUrl: String? = null
    var proId: String? = null
    var roomId: String? = null
    var status: String? = null
    var unitId: String? = null
    /**
     * Unlike the other fields, updateTime is a non-null Int that starts at 0.
     */
    var updateTime = 0
}
