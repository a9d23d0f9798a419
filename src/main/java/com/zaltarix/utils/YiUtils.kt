/*
 * Provides a non-empty check: it returns false for null and for empty collections or maps, and
 * true for every other value.
 */
package com.zaltarix.utils

object YiUtils {
    //检测对象非空：集合与Map需不为空，其他对象需不为null
    var isObjectNotEmpty: (Any?) -> Boolean = { object_: Any? ->
        var bln = true
        if (object_?.let { it is Collection<*> } ?: true) {
            bln = object_ != null && (object_ as Collection<*>).isEmpty().not()
        } else if (object_?.let { it is Map<*, *> } ?: true) {
            bln = object_ != null && (object_ as Map<*, *>).isEmpty().not()
        } else if (object_ == null) {
            bln = false
        }
        bln
    }
}
