/*
 * Plain holder for one air-conditioner economy-mode entry: its ids, name, control codes, icons and
 * status string.
 */
package com.zaltarix.model.smart

/**
 * 空调--经济模式
 */

class AirEconomizeModel {

    var airId: String? = null
    var controlCode: String? = null
    var code: String? = null
    var modeIcon : String? = null
    var modeIconSelected: String? = null
    var airEconomizeId: String? = null
    var economizeName : String? = null
    var status : String? = null
}
