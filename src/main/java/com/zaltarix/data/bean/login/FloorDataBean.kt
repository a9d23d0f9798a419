package com.zaltarix.data.bean.login

/**
 * A floor of a unit.
 */
class FloorDataBean {
    var id: String? = null
    var floorNumber: String? = null
}
