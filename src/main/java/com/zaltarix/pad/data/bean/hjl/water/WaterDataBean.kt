package com.zaltarix.pad.data.bean.hjl.water

/**
 * The water purifier's state.
 */
class WaterDataBean
