/*
 * Wraps a face-recognition response: an Int code and message around an optional result.
 */
package com.zaltarix.data.bean.rongyun

/**
 * 融云人脸识别 返回的数据
 */
class RongYunFaceData {

    var code :Int = 0
    var msg:String? =null
    var result:RongYunFaceDataResultBean?=null

}
