/*
 * Mutable item where name, img and desName start null and resId and id start at zero.
 */
package com.zaltarix.model

class HomeItemModel {
    var name: String? = null
    var resId: Int = 0
    var img: String? = null
    var id = 0L
    var desName: String? = null
}
