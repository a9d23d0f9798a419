/*
 * Declares the music view and presenter. The view receives albums, the current playing status,
 * categories, recommended albums for a category, and Ximalaya SDK tags.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.music.MusicCurInformationBean
import com.zaltarix.model.music.AlbumModel
import com.zaltarix.model.music.MusicCategoryModel
import com.ximalaya.ting.android.opensdk.model.tag.Tag

interface SmartMusicContract {
    interface View : BaseView {
        fun showContentView()

        /**
         * Albums arrive as a MutableList, unlike the read-only List taken by
         * showMusicCategoryRecommend.
         */
        fun showAlbumsView(albums: MutableList<AlbumModel>)

        /**
         * The status bean is nullable, so the view must handle a missing status.
         */
        fun showMusicStatusView(curInformation: MusicCurInformationBean?)

        fun showMusicCategories(musicCategories: List<MusicCategoryModel>)

        fun showMusicCategoryRecommend(albums: List<AlbumModel>)

        fun showMusicCategoryTags(tagList: List<Tag>)



    }

    interface Presenter : BasePresenter<View> {
        fun getContactData()
    }
}
