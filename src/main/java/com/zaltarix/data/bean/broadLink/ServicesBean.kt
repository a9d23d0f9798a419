/*
 * Links IykDeviceInfo to DeviceInfoBean; device_info stays null unless it is set.
 */
package com.zaltarix.data.bean.broadLink

class ServicesBean {
    var device_info: DeviceInfoBean? = null
}
