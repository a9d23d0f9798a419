/*
 * Holds one unit record as nullable properties, with a list of door devices that may be null
 * rather than empty.
 */
package com.zaltarix.data.bean.login

class UnitEntityDataBean {
    var id :String? = null
    var buildingId :String? = null
    var unitNumber :String? = null
    var floorNumber :String? = null
    var status :String? = null
    var createTime :String? = null
    var createTimeStr :String? = null
    var createTimeStrYYYYMMdd :String? = null
    var doorDeviceList :List<DoorDeviceDataBean>? = null
}
