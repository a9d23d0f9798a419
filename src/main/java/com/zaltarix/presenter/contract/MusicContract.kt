/*
 * Binds a presenter to a view that shows the current music status, MusicCategoryModel categories,
 * SDK Tag lists, recommended AlbumModel entries and an album list.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.music.MusicCurInformationBean
import com.zaltarix.model.music.AlbumModel
import com.zaltarix.model.music.MusicCategoryModel
import com.ximalaya.ting.android.opensdk.model.tag.Tag

/**
 * 音乐相关
 */
interface MusicContract {

    interface View : BaseView{
        fun showContentView()
        /**
         * The status bean is nullable, so the view must handle having no current information.
         */
        fun showMusicStatusView(curInformation: MusicCurInformationBean?)
        fun showMusicCategories(musicCategories: List<MusicCategoryModel>)
        fun showMusicCategoryTags(tagList: List<Tag>)
        fun showMusicCategoryRecommend(albums: List<AlbumModel>)
        /**
         * Albums arrive as a MutableList here, while the recommendation callback takes a read-only
         * List of the same type.
         */
        fun showAlbumsView(albums: MutableList<AlbumModel>)
    }

    interface Presenter : BasePresenter<MusicContract.View>{
        fun getContactData()
    }
}
