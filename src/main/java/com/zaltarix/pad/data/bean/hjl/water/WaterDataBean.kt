package com.zaltarix.pad.data.bean.hjl.water

/**
 * The water purifier's state, as the water service wraps it: the device's own report is in data.
 */
class WaterDataBean {
    lateinit var data: XohaaWaterBean
}
