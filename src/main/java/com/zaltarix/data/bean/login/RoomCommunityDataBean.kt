/*
 * Describes one residential community through its address, dates, images and developer, and nests
 * the property-management contacts as a PropertyBean.
 */
package com.zaltarix.data.bean.login

class RoomCommunityDataBean {
    var communityImg: String? = null
    var area: String? = null
    var VName: String? = null
    var address: String? = null
    var buildTime: String? = null
    var handOverTime: String? = null
    var vid: String? = null
    var propertyType: String? = null
    var logo: String? = null
    var location: String? = null
    var communityName: String? = null
    var id: String? = null
    var propertyId: String? = null
    var developerName: String? = null
    /**
     * Nullable, so readers must check it before taking contact numbers from it.
     */
    var property: PropertyBean? = null
}
