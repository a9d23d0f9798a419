package com.zaltarix.data.bean.parking

/**
 * One page of parking records.
 */
class ParkingInfoDataBean {
    var totalNum = 0
    var rows: MutableList<ParkingInfoDataRowsBean>? = null
}
