/*
 * Open base holding nullable room, name, position, device-type, control-type and show-in-app
 * strings that the air and curtain device beans inherit.
 */
package com.zaltarix.data.bean.hjl.smart

open class BaseDeviceBean {


    /**
     * roomId : 12
     * name : 书房
     * positionId : 1-3
     * deviceType : 01
     * controlType : 01
     */
    var roomId: String? = null
    var name: String? = null
    var positionId: String? = null
    var deviceType: String? = null
    var controlType: String? = null
    /**
    * 是否展示在app
     * '0'不展示，'1'展示
    * */
    var isShowAppTop:String? = null
}
