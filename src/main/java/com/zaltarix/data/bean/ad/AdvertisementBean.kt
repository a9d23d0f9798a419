/*
 * Mutable holder for one advertisement record; every field defaults to null or zero until set.
 */
package com.zaltarix.data.bean.ad

import com.google.gson.annotations.SerializedName

class AdvertisementBean {
    /**
     * Gson reads and writes this property under the JSON key id rather than adId.
     */
    @SerializedName("id")
    var adId: String? = null
    var title: String? = null
    var url: String? = null
    var filePath: String? = null
    var content: String? = null
    var status: String? = null
    var comId: String? = null
    var sort = 0
    var positionId: String? = null
    var createTime: String? = null
    var createTimeStr: String? = null
    var createTimeStrYYYYMMdd: String? = null
}
