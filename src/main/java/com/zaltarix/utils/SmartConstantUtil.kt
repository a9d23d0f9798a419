package com.zaltarix.utils

/**
 * 智能中枢控制工具类
 */
object SmartConstantUtil {
    /**
     * Same type codes as SmartDeviceUtil uses: "1" is a light and "3" an air conditioner.
     */
    const val LIGHT = "1"

    const val LIGHT_ON = "01"  //灯（开）

    const val LIGHT_OFF = "02" //灯（关）

    const val AIR_CONDITION = "3"

    const val AIR_ON = "01" //空调（开）

    /**
     * The off codes differ by device: "02" for lights, "00" for air conditioners.
     */
    const val AIR_OFF = "00" //空调（关）

    /*开启屏蔽*/
    const val ENABLE_SHIELD = 1

    /*关闭屏蔽*/
    const val DISABLE_SHIELD = 0

}
