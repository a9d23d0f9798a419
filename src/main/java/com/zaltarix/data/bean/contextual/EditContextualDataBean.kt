/*
 * Custom scene data: ContextualDataBean's fields plus iconLibraryId and elecList.
 */
package com.zaltarix.data.bean.contextual

/**
 * 自定义情景数据
 */
class EditContextualDataBean {
    var id: String? = null
    var name: String? = null
    var status: String? = null
    var typeId: String? = null
    var imgUrl: String? = null
    var imgUrlSelect: String? = null
    var iconLibraryId: String? = null
    var isChecked: String? = null
    var roomId: String? = null
    var safetyCode: String? = null
    /**
     * List entries are equal when device, position, device type and mode type match.
     */
    var elecList: List<ElecListBean>? = null
}
