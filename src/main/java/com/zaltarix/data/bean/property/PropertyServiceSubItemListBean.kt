/*
 * Describes one priced sub-item of a service, with amount and unit kept as strings.
 */
package com.zaltarix.data.bean.property

class PropertyServiceSubItemListBean {

    var createTime: Long = 0
    var createTimeStr: String? = null
    var createTimeStrYYYYMMdd: String? = null
    var id: String? = null
    var imgUrl: String? = null
    var isShow: String? = null
    var itemName: String? = null
    var money: String? = null
    var serveId: String? = null
    var status: String? = null
    var unit: String? = null

    /**
     * Starts at 1, not 0, so a new instance counts as one unit.
     */
    var payCount: Int = 1
}
