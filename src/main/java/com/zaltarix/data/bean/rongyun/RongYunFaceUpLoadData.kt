package com.zaltarix.data.bean.rongyun

/**
 * The answer to a face upload: code 200 is success, msg tells why not.
 */
class RongYunFaceUpLoadData {
    var code: Int = 0
    var msg: String? = null
}
