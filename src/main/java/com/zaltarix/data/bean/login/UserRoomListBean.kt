package com.zaltarix.data.bean.login

/**
 * A user with every room bound to the account.
 */
class UserRoomListBean {
    var appUserInfo: AppUserInfoBean? = null
    var roomList: List<RoomListBean> = ArrayList()
}
