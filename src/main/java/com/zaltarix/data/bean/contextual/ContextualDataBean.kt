/*
 * Mutable holder for one scene entry with normal and selected icon URLs, ids, name and
 * string-typed flags.
 */
package com.zaltarix.data.bean.contextual

/**
 * 资源包返回结构
 */
class ContextualDataBean {
    var imgUrlSelect: String? = null
    var id: String? = null
    var imgUrl: String? = null
    var name: String? = null
    var isChecked: String? = null//是否选中
    var status: String? = null
    var typeId: String? = null
    var roomId: String? = null
    var safetyCode: String? = null
}
