/*
 * Extends BaseDeviceBean with a media name and creation time, nesting blue, box and TV sub-beans
 * and a mode list.
 */
package com.zaltarix.data.bean.hjl.smart

/**
 * 影音
 */
class DeviceMediaBean : BaseDeviceBean() {
    var id: String? = null
    var status: String? = null
    var mediaName: String? = null
    var deviceId: String? = null
    var createTime: String? = null
    var mediaBlue: MediaBlueBean? = null
    var mediaBox: MediaBoxBean? = null
    var mediaTv: MediaTvBean? = null
    var mediaMode: List<MediaModeBean>? = null
}
