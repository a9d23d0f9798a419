/*
 * Plain holder for a brand record; strings default to null and sort to zero.
 */
package com.zaltarix.data.bean.broadLink

class BroadLinkBrandDataBean {
    var id: String? = null
    var status: String? = null
    var name: String? = null
    var imgUrl: String? = null
    var deviceType: String? = null
    var sort = 0
}
