package com.zaltarix.data.bean.login

/**
 * Every field is nullable and starts as null, so readers must handle absent values.
 */
class AppUserInfoBean {
    var id: String? = null;//数据id
    var sex: String? = null;//性别
    var createTimeStr: String? = null;//注册时间
    var userName: String? = null;//名字
    var birthday: String? = null;//生日
    var idCard: String? = null;//身份证
    var nickName: String? = null;//昵称
    var pwd: String? = null;//密码
    var headPortrait: String? = null;//头像
    var phoneNumber: String? = null;//手机号码
    var token: String? = null;//token标识
    var ryToken: String? = null;//融云
}
