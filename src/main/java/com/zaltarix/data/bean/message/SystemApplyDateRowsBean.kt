/*
 * Describes one application entry with its status strings, its creation time as both a Long and a
 * string, and its linked room and family beans.
 */
package com.zaltarix.data.bean.message

class SystemApplyDateRowsBean {
    var isDefault: String? = null
    var checkStatus: String? = null
    var createTime: Long = 0
    var proId: String? = null
    var id: String? = null
    /**
     * Typed Any?, so readers must check the runtime type before using it.
     */
    var proprietor: Any? = null
    var roomId: String? = null
    var room: ApplyRoomBean? = null
    var proprietorFamily: ApplyProprietorFamilyBean? = null
    var createTimeStr: String? = null
    var status: String? = null
}
