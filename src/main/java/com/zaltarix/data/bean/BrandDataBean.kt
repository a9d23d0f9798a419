/*
 * Immutable brand record holding an image URL, a display name and an id, all optional.
 */
package com.zaltarix.data.bean

data class BrandDataBean(
    val imgUrl: String? = null,
    val name: String? = null,
    val id: String? = null,
)
