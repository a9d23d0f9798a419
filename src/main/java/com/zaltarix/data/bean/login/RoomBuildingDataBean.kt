package com.zaltarix.data.bean.login

class RoomBuildingDataBean {
    var roomNumber: String? = null//房间号
    var morphology: String? = null//房型
    /**
     * Floor and building numbers are Strings, so compare them as text.
     */
    var floorNumber: String? = null//楼层号
    var buildingNumber: String? = null//楼栋号
    var location: String? = null//地址
    var id: String? = null
    var comId: String? = null//小区ID
}
