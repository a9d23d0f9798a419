/*
 * Mutable pair of an ids string and a status, both starting null.
 */
package com.zaltarix.data.bean

class ScreenSaverDelBean {
    var ids: String? = null
    var status: String? = null
}
