/*
 * Mutable feedback payload of four nullable strings, all null until set.
 */
package com.zaltarix.data.bean.feedback

class FeedBackBean {

    var appUserId: String? = null
    var contact: String? = null
    var content: String? = null
    var files: String? = null
}
