/*
 * Face-image response: status code, message and a nullable list of strings.
 */
package com.zaltarix.data.bean.rongyun

/**
 * @desc: 融云人脸图片返回的数据实体
 */
class RongYunFaceImageData {
    var code: Int = 0
    var result : List<String>? =null
    var msg: String? = null


}
