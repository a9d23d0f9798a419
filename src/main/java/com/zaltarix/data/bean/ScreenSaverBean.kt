/*
 * Mutable screen saver record that links an image to a device MAC and a room; every field starts
 * null.
 */
package com.zaltarix.data.bean

class ScreenSaverBean {
    var deviceMac: String? = null
    var id: String? = null
    var imgUrl: String? = null
    var roomId: String? = null
    var status: String? = null
    var type: String? = null
}
