package com.zaltarix.data.bean.store

/**
 * The token the shop signs in with.
 */
class StoreTokenDataBean {
    var token: String? = null
}
