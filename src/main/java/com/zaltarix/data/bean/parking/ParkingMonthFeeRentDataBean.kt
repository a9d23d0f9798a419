/*
 * Holds a plain mutable record for a monthly parking fee item, with every field nullable except
 * createTime.
 */
package com.zaltarix.data.bean.parking

class ParkingMonthFeeRentDataBean {

    var comId : String? = null

    /**
     * This defaults to 0 when no value is set.
     */
    var createTime : Long = 0

    var createTimeStr : String? = null

    var createTimeStrYYYYMMdd : String? = null

    var createType : String? = null

    var cutOffTime : String? = null

    var feeCode : String? = null

    var feeMoney : String? = null

    var feeRoomType : String? = null

    var feeType : String? = null

    var frequency : String? = null

    var id : String? = null

    var itemName : String? = null

    var status : String? = null
}
