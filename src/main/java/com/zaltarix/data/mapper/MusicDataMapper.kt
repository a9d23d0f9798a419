/*
 * Copies the Ximalaya SDK Category fields into the app's MusicCategory one to one, with no checks.
 * transforms applies that mapping to every category in a CategoryList.
 */
package com.zaltarix.data.mapper

import com.zaltarix.domain.model.music.MusicCategory
import com.ximalaya.ting.android.opensdk.model.category.Category
import com.ximalaya.ting.android.opensdk.model.category.CategoryList

import javax.inject.Inject

class MusicDataMapper @Inject constructor() {

    /**
     * Always returns a new object.
     */
    fun transform(category: Category): MusicCategory {
        var musicCategory = MusicCategory()
        musicCategory.categoryName = category.categoryName
        musicCategory.coverUrlLarge = category.coverUrlLarge
        musicCategory.coverUrlMiddle = category.coverUrlMiddle
        musicCategory.coverUrlSmall = category.coverUrlSmall
        musicCategory.id = category.id
        musicCategory.kind = category.kind
        return musicCategory
    }

    /**
     * The result has the same order and size as categoryList.categories.
     */
    fun transforms(categoryList: CategoryList): List<MusicCategory> {
        var categories = categoryList.categories
        return categories.map {
            transform(it)
        }
    }
}
