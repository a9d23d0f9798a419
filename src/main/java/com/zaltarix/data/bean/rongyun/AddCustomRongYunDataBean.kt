/*
 * Holds the record returned after adding a customer-service user; every field starts as null.
 */
package com.zaltarix.data.bean.rongyun

/**
 * 新增客服返回的数据
 */
class AddCustomRongYunDataBean {
    var appUserId:String? = null

    /**
     * Fields typed Any? accept any assigned value, so readers must check the runtime type before
     * using them.
     */
    var idCard:Any? = null

    var comId:String? = null

    var nickName:Any? = null

    var headPortrait:Any? = null

    var userName :String? = null

    var sex:Any? = null

    var birthday:Any? = null

    var phoneNumber :String? = null

    var familyShip :String? = null

    var createTime:Any? = null
    var status :String? = null
    var id :String? = null
    var roomList:Any? = null
    var createTimeStr:Any? = null
    var createTimeStrYYYYMMdd:Any? = null
    var imgOne:Any? = null
    var imgTwo:Any? = null

}
