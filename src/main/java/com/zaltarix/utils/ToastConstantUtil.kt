/*
 * Holds fixed toast message strings as compile-time constants for reuse across the UI.
 */
package com.zaltarix.utils

object ToastConstantUtil {

    /**
     * 系统房间不可修改
     */
    const val  TOAST_ROOM_SETTING_MODIFICATION = "系统房间不能修改~"

    /**
     * 全开设备
     */
    const val TOAST_OPEN_ALL_DEVICE = "全开设备"

    /**
     * 全关设备
     */
    const val TOAST_CLOSE_ALL_DEVICE = "全关设备"
}
