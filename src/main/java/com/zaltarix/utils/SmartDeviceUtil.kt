/*
 * Maps a device type code string to its icon resource for display.
 */
package com.zaltarix.utils

import com.zaltarix.R

/**
 * 智能设备显示
 */
object SmartDeviceUtil {
    fun getDeviceIconRes(deviceType: String?): Int {
        // Types 1–8, 11 and 12 have icons; null and every other code, including 9 and 10, fall
        // through to the add-device icon.
        when (deviceType) {
            /*灯*/
            "1" -> return R.mipmap.btn_lamp1

            /*窗帘*/
            "2" -> return R.mipmap.btn_curtain1

            /*空调*/
            "3" -> return R.mipmap.btn_aircondition1

            /*电视*/
            "4" -> return R.mipmap.btn_television1

            /*水质*/
            "5" -> return R.mipmap.btn_water_quality1

            /*空气*/
            "6" -> return R.mipmap.btn_air_quality1

            /*音乐*/
            "7" -> return R.mipmap.btn_music1

            /*地暖*/
            "8" -> return R.mipmap.btn_floor

            /*风机*/
            "11" -> return R.mipmap.btn_wind

            /*转发设备*/
            "12" -> return R.mipmap.icon_forwarding_device

            else -> return R.mipmap.btn_add_smart
        }
    }
}
