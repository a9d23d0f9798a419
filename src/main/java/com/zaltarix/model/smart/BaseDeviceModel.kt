/*
 * Shared base for smart-home device models: identity, type, house and room, default status, and
 * two integer states, one for intention mode and one for set mode. Each open flag is true only
 * when its state equals exactly 1, so null or any other value reads as closed. clearContextual
 * sets both states back to 0.
 */
package com.zaltarix.model.smart

open class BaseDeviceModel {
    var controlType: String? = null
    var deviceId /*设备id*/: String? = null
    var deviceName: String? = null
    var deviceTypeId/*家居类型id  如空调 窗帘等*/: String? = null
    var deviceType/*家居类型  如空调 窗帘等*/: String? = null
    var houseId: String? = null
    var roomId: String? = null
    var status/*设备默认状态*/: String? = null
    var isShowAppTop: Boolean = false

    //意图模式下状态
    var deviceIntentionStatus: Int? = 0

    //设置模式下状态
    var deviceSetStatus: Int? = 0

    /**
     * 意图模式下该设备是否打开
     */
    val isIntentionOpen: Boolean
        get() = deviceIntentionStatus == 1

    /**
     * 设置模式下该设备是否打开
     */
    val isSetOpen: Boolean
        get() = deviceSetStatus == 1

    /**
     * 恢复非情景模式情况
     */
    fun clearContextual() {
        deviceSetStatus = 0
        deviceIntentionStatus = 0
    }
}
