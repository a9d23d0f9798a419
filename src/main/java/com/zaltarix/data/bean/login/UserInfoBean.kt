/*
 * Holds a user record as nullable Strings, except familyCount.
 */
package com.zaltarix.data.bean.login

class UserInfoBean {
    var id :String? = null
    var appUserId :String? = null
    var userName :String? = null
    var headPortrait :String? = null
    var idCard :String? = null
    var sex :String? = null
    var phoneNumber :String? = null
    var imgOne :String? = null
    var imgTwo :String? = null
    var birthday :String? = null
    var nickName :String? = null
    var roomList :String? = null
    var createTimeStr :String? = null
    /**
     * This is a non-null Int that defaults to 0, so an unset count can't be told apart from a real
     * zero.
     */
    var familyCount :Int = 0
    var familyList :String? = null
    var comId :String? = null
    var checkInDate :String? = null
}
