/*
 * Declares a deprecated view and presenter pair for music categories, whose view receives
 * MusicCategorySection lists. Kotlin flags every use of it as deprecated.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.model.music.MusicCategorySection

/**
 * 废弃
 */
@Deprecated("废弃")
interface usicCategoryContract {
    interface View : BaseView {
        fun showContentView()

        fun showMusicCategories(musicCategories: List<MusicCategorySection>)

    }

    interface Presenter : BasePresenter<View> {
        fun getContactData()
    }
}
