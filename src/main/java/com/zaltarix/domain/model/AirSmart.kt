package com.zaltarix.domain.model

/**
 * An air conditioner's timed plan: up to five temperatures with the six times that bound them.
 */
class AirSmart {
    var id: String? = null
    var roomId: String? = null
    var position: String? = null
    var use: Int = 0
    var temps: IntArray? = null
    var times: Array<String>? = null
}
