/*
 * Binds a presenter to a view that shows AlbumSection recommendations, SDK Tag lists and Album
 * lists in initial and additional batches, with an end-of-list callback.
 */
package com.zaltarix.presenter.contract

import android.app.Activity
import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.model.music.AlbumSection
import com.ximalaya.ting.android.opensdk.model.album.Album
import com.ximalaya.ting.android.opensdk.model.tag.Tag

/**
 * 音乐播放相关
 */
interface MusicRecommendAlbumContract {

    interface View : BaseView {
        fun showEndAlbumList()
        /**
         * Recommendations come as AlbumSection entries, while the other album callbacks take raw
         * SDK Album objects.
         */
        fun showMusicCategoryRecommend(categoryRecommendAlbums: List<AlbumSection>)
        fun showAlbumsView(albums: List<Album>)
        fun showMusicCategoryTags(tagList: List<Tag>)
        fun showAlbumsMoreView(albums: List<Album>)
        /**
         * Narrows BaseView's thisContext return type to Activity, so presenters can use the result
         * as an Activity without a cast.
         */
        override fun thisContext(): Activity
    }

    interface Presenter : BasePresenter<MusicRecommendAlbumContract.View> {
        fun getContactData()
    }
}
