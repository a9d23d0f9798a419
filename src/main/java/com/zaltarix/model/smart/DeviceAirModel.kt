/*
 * Air-conditioner device model that adds open, close, adjust and control codes, four
 * AirCommonModel option lists and the currently selected mode, fan speed and economy option.
 */
package com.zaltarix.model.smart

import com.zaltarix.data.bean.hjl.smart.DeviceDetector

/**
 * 空调(空调可能存在多个经济模式:如睡眠,舒适,节能,新风,换气,除霾、制冷、制热；自动等模式)
 */
class DeviceAirModel : BaseDeviceModel(){
    var openCode: String? = null
    var closeCode: String? = null
    var adjustCode /*调节气温度*/: String? = null
    var controlCode: String? = null
    var airModesCommon: List<AirCommonModel>? = null
    var airWindsCommon: List<AirCommonModel>?  = null
    var airEconomizesCommon : List<AirCommonModel>? = null
    var airScavengingsCommon : List<AirCommonModel>? = null//新风 换气 除霾
    /**
     * AirCommonModel equality checks only group and name, so a selected option still equals its
     * list entry even when it is a separate copy.
     */
    var selectedAirMode: AirCommonModel?  = null
    var selectedAirWind: AirCommonModel?  = null
    var selectedAirEconomize: AirCommonModel?  = null
    var deviceDetector: DeviceDetector? = null
}
