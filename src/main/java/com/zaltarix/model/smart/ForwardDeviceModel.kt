/*
 * Device type that extends BaseDeviceModel with nullable mac and brand strings.
 */
package com.zaltarix.model.smart

class ForwardDeviceModel :BaseDeviceModel() {
    var mac:String?=null
    var brand:String?=null
}
