/*
 * Wraps nullable IconLibraryBean rows with a totalNum that starts at zero.
 */
package com.zaltarix.data.bean.contextual

/**
 * 资源库列表返回的数据包
 */
class ContextualIconDataBean {
    var totalNum: Int = 0
    var rows: MutableList<IconLibraryBean>? = null
}
