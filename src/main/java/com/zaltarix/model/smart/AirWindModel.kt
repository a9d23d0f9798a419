/*
 * Plain holder for one air-conditioner fan-speed entry: ids, name, control codes, icons and status
 * string.
 */
package com.zaltarix.model.smart

/**
 * 空调--风速（自动、一档、二档、三档等）
 */

class AirWindModel {

    var id: String? = null
    var airId: String? = null
    var windName: String? = null
    var code: String? = null
    var controlCode: String? = null
    var modeIcon: String? = null
    var modeIconSelected: String? = null
    var status: String? = null
}
