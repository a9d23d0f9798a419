package com.zaltarix.data.bean.hjl.water

/**
 * The server's receipt for a command sent to the water purifier.
 */
class WaterInstructionDataBean
