/*
 * Holds a response with status and msg at the top level and its details in the nested DataBean,
 * which stays null until assigned.
 */
package com.zaltarix.data.bean.version

/**
 * @ClassName :    VersionData
 */
class VersionData {
    var data:DataBean? =  null

    var status: String? = null

    class DataBean {
        var description: String? = null
        var productType: String? = null
        var status: String? = null

        /**
         * Unlike the other DataBean fields, this one is a non-null Int that starts at 0.
         */
        var versionNumber:Int = 0
        var updateUrl: String? = null
        var id: String? = null
        var useStatus: String? = null
    }

    var msg: String? = null

}
