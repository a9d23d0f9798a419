/*
 * Holds ip and mac strings, reached through IykDeviceInfo.services.device_info.
 */
package com.zaltarix.data.bean.broadLink

class DeviceInfoBean {
    var ip: String? = null
    var mac: String? = null
}
