package com.zaltarix.data.bean.store

/**
 * An order's delivery: the carrier, the waybill number and the carrier's phone.
 */
class LogisticalBean {
    var data: LogisticalDataBean? = null

    class LogisticalDataBean {
        var freight_company_name: String? = null
        var delivery_code: String? = null
        var mobile: String? = null
    }
}
