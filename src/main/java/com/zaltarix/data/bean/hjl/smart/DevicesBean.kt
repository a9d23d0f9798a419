/*
 * Plain holder for one device entry, tied to a room and type by id strings.
 */
package com.zaltarix.data.bean.hjl.smart

class DevicesBean {
    /**
     * id :
     * roomId :
     * typeId :
     * deviceName :
     * sort : 0
     * deviceType : 1
     * controlCode :
     * status : 1
     */
    var id: String? = null
    var roomId: String? = null
    var typeId: String? = null
    var deviceName: String? = null
    /**
     * A non-null Int defaulting to 0, unlike the nullable string fields.
     */
    var sort = 0
    var deviceType: String? = null
    var controlCode: String? = null
    var status: String? = null

}
