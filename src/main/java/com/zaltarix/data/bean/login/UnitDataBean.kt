package com.zaltarix.data.bean.login

/**
 * A unit of a building.
 */
class UnitDataBean {
    var id: String? = null
    var unitNumber: String? = null
}
