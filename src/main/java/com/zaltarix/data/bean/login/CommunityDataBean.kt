package com.zaltarix.data.bean.login

/**
 * A community (plot) found for a city.
 */
class CommunityDataBean {
    var id: String? = null
    var communityName: String? = null
}
