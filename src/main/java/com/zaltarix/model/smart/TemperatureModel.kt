/*
 * Mutable holder of a temperature linked to a house and an air-mode id, where every field may be
 * null.
 */
package com.zaltarix.model.smart

class TemperatureModel {
    var id: String? = null
    var houseId: String? = null
    var code: String? = null
    var airModeId: String? = null
    var temperature: Int? = null
    var sort: String? = null
}
