/*
 * One icon library: name, code, status, creation time as a Long defaulting to zero with string
 * forms, and its image list.
 */
package com.zaltarix.data.bean.contextual

/**
 * 资源包样式列表
 */
class IconLibraryBean {
    var iconLibraryImgList: MutableList<IconLibraryImgListBean>? = null
    var createTime: Long = 0
    var createTimeStr: String? = null
    var status: String? = null
    var createTimeStrYYYYMMdd: String? = null
    var code: String? = null
    var id: String? = null
    var name: String? = null
}
