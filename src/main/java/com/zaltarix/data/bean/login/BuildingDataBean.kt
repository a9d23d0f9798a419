/*
 * Plain mutable record of a room's location in a building; every field is a nullable String,
 * createTime included.
 */
package com.zaltarix.data.bean.login

class BuildingDataBean {
    var roomNumber: String? = null

    var morphology: String? = null

    var createTime: String? = null

    var floorNumber: String? = null

    var buildingNumber: String? = null

    var id: String? = null

    var comId: String? = null

    var proprice: String? = null

    var location: String? = null
}
