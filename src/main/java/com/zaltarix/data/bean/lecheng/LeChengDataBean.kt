/*
 * Holds one device record as mutable fields with no behaviour; the device's matching parameters
 * travel as a nested LcParam object, and every field except createTime starts as null.
 */
package com.zaltarix.data.bean.lecheng

import com.zaltarix.data.bean.se.LcParam

/**
 * 乐橙相关数据结构
 */
class LeChengDataBean {
    /**
     * 品牌ID
     */
    var brandId: String? = null

    var categoryCode: String? = null

    /**
     * Defaults to 0 when unset, whereas the String fields default to null.
     */
    var createTime: Long = 0

    var createTimeStr: String? = null

    var createTimeStrYYYYMMdd: String? = null

    var deviceModelId: String? = null

    /**
     * 设备模型名称
     */
    var deviceModelName: String? = null

    var id: String? = null

    var imgUrl: String? = null

    /**
     * 设备是否在线
     */
    var isOnline: String? = null

    var json: String? = null

    /**
     * 对应的乐橙参数
     */
    var lcParam: LcParam? = null

    /**
     * 名称
     */
    var name: String? = null

    var roomId: String? = null
}
