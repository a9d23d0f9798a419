/*
 * Groups a user type, two user records and a room, and each may be null.
 */
package com.zaltarix.data.bean.login

/**
 * 用户入户信息
 */
class RoomInformationDataBean {
    var userType :String? = null
    var userInfo :UserInfoBean? = null
    var appUserInfo :AppUserInfoBean? = null
    var room :RoomInfoBean? = null
}
