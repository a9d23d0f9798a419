package com.zaltarix.model.smart

/**
 * 多媒体
 */
class DeviceMediaModel : BaseDeviceModel(){
    /**
     * All three media sub-models are nullable, so any may be absent.
     */
    var mediaTvModel: MediaTvModel? = null
    var mediaNetTvModel: MediaNetTvModel?  = null
    var mediaBlueModel: MediaBlueModel?  = null
    var mediaModes: List<MediaModeModel>? = null // 媒体类型 DVD 机顶盒 功放 等
}
