/*
 * Holds one room record as mutable properties. Each starts null until set, including the nested
 * unit, floor, building and community objects that carry further detail.
 */
package com.zaltarix.data.bean.login

/**
 * 中控房间信息返回
 */
class RoomInfoBean {
    var id :String? = null
    var accountId :String? = null
    var roomName :String? = null
    var comId :String? = null
    var proId :String? = null
    var padMac :String? = null
    var deviceMac :String? = null
    /**
     * Kept as a String, so callers compare text rather than test a Boolean, and null means unset.
     */
    var isDefault :String? = null
    var proRoomId :String? = null
    var unitEntity :UnitEntityDataBean? = null
    var floorEntity :RoomFloorDataBean? = null
    var buildingEntity :RoomBuildingDataBean? = null
    var communityEntity :RoomCommunityDataBean? = null
    var roomNumber :String? = null
    var building :String? = null
    var location :String? = null
    var floor :String? = null
    var area :String? = null
    var parkingSpace :String? = null
    var waterDeviceId :String? = null
    var doorLockType :String? = null
    var houseType :String? = null
    var typeId :String? = null
    var childAccessToken :String? = null
}
