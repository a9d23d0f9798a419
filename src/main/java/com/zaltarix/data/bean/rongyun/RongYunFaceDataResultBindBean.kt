/*
 * Holds one binding entry; numeric fields default to zero and text fields to null, so zero can
 * also mean unset.
 */
package com.zaltarix.data.bean.rongyun

class RongYunFaceDataResultBindBean {
    var hid:Int = 0
    var isusing:Int = 0
    var vid:Int = 0
    var det:String? = null
    var pos:String? = null
    var oid:String? = null
    var des:String? = null
    var lng:Double = 0.toDouble()
    var lat:Double = 0.toDouble()
    var bid:Int = 0
    var faceImgName:String? = null
}
