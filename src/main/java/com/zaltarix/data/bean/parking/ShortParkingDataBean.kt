/*
 * Holds a plain record of one short-term parking stay, with counters defaulting to 0.
 */
package com.zaltarix.data.bean.parking

/**
 * ClassName: ShortParkingDataBean
 */
class ShortParkingDataBean {
    var alltime = 0
    var carno: String? = null
    var conamount = 0
    var entertime: String? = null
    var exittime: String? = null
    var moneytime = 0
    var parkcode: String? = null
    var parkname: String? = null
}
