/*
 * Binds a presenter to a view for Ximalaya SDK Album lists, with separate callbacks for the first
 * list, more albums, an end state and content.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.ximalaya.ting.android.opensdk.model.album.Album

/**
 * 音乐播放相关
 */
interface MusicAlbumMoreContract {

    interface View : BaseView {
        fun showEndAlbumList()
        fun showAlbumsView(albums: List<Album>)
        fun showAlbumsMoreView(albums: List<Album>)
        fun showContentView()
    }

    interface Presenter : BasePresenter<MusicAlbumMoreContract.View> {
        fun getContactData()
    }
}
