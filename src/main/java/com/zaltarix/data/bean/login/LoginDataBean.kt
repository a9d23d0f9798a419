/*
 * Groups the current user, the bound room list and a status string.
 */
package com.zaltarix.data.bean.login

class LoginDataBean {
    var appUserInfo: AppUserInfoBean? = null;//当前用户
    var roomList: MutableList<RoomListBean>? = null;//绑定信息
    var loginStatus: String? = null;//数据状态
}
