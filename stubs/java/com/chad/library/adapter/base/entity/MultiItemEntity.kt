/* Stand-in for the recycler adapter library's MultiItemEntity: an item that says which of the
 * adapter's view types it shows as. Kotlin, so that Kotlin items override the type as a property
 * and Java items as getItemType(). */
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}
