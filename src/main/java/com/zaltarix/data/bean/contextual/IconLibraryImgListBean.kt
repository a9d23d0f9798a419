/*
 * One image in an icon library, linked back through iconLibraryId, with normal and selected URLs,
 * version and timestamps.
 */
package com.zaltarix.data.bean.contextual

class IconLibraryImgListBean {
    var status: String? = null
    var version: String? = null
    var createTime: Long = 0
    var imgUrlSelect: String? = null
    var id: String? = null
    var createTimeStr: String? = null
    var imgUrl: String? = null
    var iconLibraryId: String? = null
    var createTimeStrYYYYMMdd: String? = null
}
