/*
 * Groups a monthly rent fee record: a nested InformationBean, a list of ParkingCarNoListBean
 * entries and nullable strings, all mutable and null by default.
 */
package com.zaltarix.data.bean.pay

import com.zaltarix.data.bean.parking.InformationBean
import com.zaltarix.data.bean.parking.ParkingCarNoListBean

/**
 * Description:仅用来表示月租费用的bean类
 */

class PayMonthlyRentFeeBean {

    var information: InformationBean? = null
    var parkingStatus: String? = null
    var id: String? = null
    var status: String? = null
    var location: String? = null
    var comId: String? = null
    var roomId: String? = null
    var chargeType: String? = null
    var appUserId: String? = null
    var payType: String? = null
    /**
     * Null and an empty list are distinct states here; nothing turns one into the other.
     */
    var parkingCarNoList: List<ParkingCarNoListBean>? = null
}
