package com.zaltarix.data.bean.property

/**
 * A service item of a maintenance request: its id and the name shown as a tag.
 */
class ServeItemListBean {
    var id: String? = null
    var itemName: String? = null
}
