/*
 * Holds one property record as a mutable set of nullable fields that all start null. LoginModel
 * keeps one as the current selection and a list for the account.
 */
package com.zaltarix.model.Login

class HouseModel {
    var accountId : String? =null// 用户ID
    var floor : String? =null// 楼层
    var houseName : String? = null// 房产名称
    var padMac : String? = null
    var homeVillageText : String? = null
    var inComeText : String? = null
     var deviceMac : String? = null
    var unitId : String? = null
    var id : String? = null
    /**
     * Kept as text rather than a Boolean, so callers compare its string value.
     */
    var isDefault : String? = null
    var addressStr : String? = null
    var parkingSpace : String? = null
    var villageLogo : String? = null
    var buildingId : String? = null
    var propertyPhone : String? = null
    var waterDeviceId : String? = null
    var building : String? = null
    var typeId : String? = null
    var proRoomId : String? = null
    var villageName : String? = null
    var unitITMJMac : String? = null
    var floorId : String? = null
    var status : String? = null
    var doorLockType : String? = null
    var proId : String? = null
    var houseNumber : String? = null
    var comId : String? = null
    /**
     * The only non-String field here; it stays null until assigned, so readers must handle null.
     */
    var unitITMJBrandId : Int? = null
}
