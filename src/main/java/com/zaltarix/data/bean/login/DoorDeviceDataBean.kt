/*
 * Plain mutable record of access-control binding parameters; all six fields are nullable Strings.
 */
package com.zaltarix.data.bean.login

/**
 * 门禁绑定的参数数据
 */
class DoorDeviceDataBean {

    var doorBrandId: String? = null
    var id: String? = null
    var comId: String? = null
    var locationType: String? = null
    var linkId: String? = null
    var mac: String? = null
}
