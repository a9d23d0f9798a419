/*
 * Turns an air-conditioner schedule bean into an AirSmart. Each content entry gives one
 * temperature, parsed from its message, and one start time, and the last entry also gives the
 * closing end time. The collection overload maps every bean in order and drops null results.
 */
package com.zaltarix.data.mapper

import com.zaltarix.data.bean.hjl.air.AirConditionDataBean
import com.zaltarix.domain.model.AirSmart

import javax.inject.Inject

class AirConditionDataMapper @Inject constructor() {

    fun transform(airConditionDataBean: AirConditionDataBean?): AirSmart? {
        var airSmart: AirSmart? = null
        if (airConditionDataBean != null) {
            val airConditionSmartDataBeen = airConditionDataBean?.content

            airSmart = AirSmart()
            val temps = intArrayOf(0, 0, 0, 0, 0)
            val times = arrayOf("00:00", "00:00", "00:00", "00:00", "00:00", "00:00")
            var i = 0
            // A null content list throws here; an empty one leaves every temp at 0 and every time
            // at "00:00".
            val size = airConditionSmartDataBeen!!.size
            while (i < size) {
                val msg = airConditionSmartDataBeen!![i].msg
                // the temperature is the hex byte at characters 12..13 of the message
                val tempHex = msg.substring(12, 14)
                // Radix 16 turns "1A" into 26; a pair that is not hex throws
                // NumberFormatException.
                temps[i] = Integer.valueOf(tempHex, 16)

                times[i] = airConditionSmartDataBeen!![i].startTime
                // With three entries, times becomes start0, start1, start2, end2, then the two
                // "00:00" defaults.
                if (i + 1 == airConditionSmartDataBeen!!.size) {
                    times[i + 1] = airConditionSmartDataBeen!![i].endTime
                }
                i++
            }
            airSmart.temps = temps
            airSmart.times = times
            airSmart.roomId = airConditionDataBean?.roomId
            // use must be a non-null numeric string, or this line throws.
            airSmart.use = Integer.valueOf(airConditionDataBean?.use!!)
            airSmart.id = airConditionDataBean?.id
            airSmart.position = airConditionDataBean?.position
        }
        return airSmart
    }

    fun transform(airConditionDataBeans: Collection<AirConditionDataBean>): List<AirSmart> {
        var airSmartList = ArrayList<AirSmart>()
        for (airConditionDataBean in airConditionDataBeans) {
            val airSmart = transform(airConditionDataBean)
            if (airSmart != null) {
                airSmartList.add(airSmart)
            }
        }
        return airSmartList
    }
}
