/*
 * Holds the logged-in account's state as mutable fields: profile text, tokens, an optional
 * ProprietorModel and its HouseModel records.
 */
package com.zaltarix.model.Login

class LoginModel {
    var accountId : String? = null// 账号ID
    var isAddHouse : Boolean = false
    var userAvatarAll : String? = null
    var userId : String? = null
    var userSex : String? = null
    var nickName : String? = null
    var phoneNumber : String? = null
    var pwd : String? = null
    var loginStatus : String? = null
    var ysChildAccessToken : String? = null
    var proprietor : ProprietorModel? = null//业主基本资料
    var houseTypeId : String? = null
    /**
     * Starts as an empty HouseModel rather than null, so readers find null fields, not a missing
     * object.
     */
    var curHouseModel : HouseModel = HouseModel()//当前选中房产
    /**
     * Typed as read-only List, so changes go by assigning a new list.
     */
    var houseModelList : List<HouseModel> = ArrayList<HouseModel>()//账号房产集合
    var userName : String? = null
    var userAvatar : String? = null
    var leChengAccessToken : String? = null
    var userBirthday : String? = null
    var userType : String? = null
    var isLoginSuccess : Boolean = false//当前账号登陆成功
    var ryToken : String? = null
}
