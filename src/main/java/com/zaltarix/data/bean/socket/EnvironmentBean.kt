/*
 * Holds each reading as a nullable string that starts as NO_DATA rather than null, so an unset
 * reading shows the placeholder.
 */
package com.zaltarix.data.bean.socket

/**
 * @ClassName :    EnvironmentBean
 * @Description : 环境变量通知的数据
 */
class EnvironmentBean {
    /**
     * A reading becomes null only if null is assigned; otherwise it keeps NO_DATA until a value is
     * set.
     */
    var aqi: String? = NO_DATA
    var aqilevel: String? = NO_DATA
    var cotwo: String? = NO_DATA
    var formaldehyde: String? = NO_DATA
    var humidity: String? = NO_DATA
    var pmone: String? = NO_DATA
    var pmtwo: String? = NO_DATA
    var voc: String? = NO_DATA
    var temperature: String? = NO_DATA
    var outaqi: String? = NO_DATA
    var outpmone: String? = NO_DATA
    var outpmtwo: String? = NO_DATA
    var outhumidity: String? = NO_DATA
    var outtemperature: String? = NO_DATA
    var tvoc: String? = NO_DATA

    companion object {
        /**
         * Shared placeholder; comparing a reading with it tells whether a value was ever supplied.
         */
        const val NO_DATA = "--"
    }

}
