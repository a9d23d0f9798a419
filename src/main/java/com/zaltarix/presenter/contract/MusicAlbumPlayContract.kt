/*
 * Binds a presenter to a view that shows one Album, its Track list in initial and additional
 * batches, playback progress, and play or pause state.
 */
package com.zaltarix.presenter.contract

import android.app.Activity
import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.ximalaya.ting.android.opensdk.model.album.Album
import com.ximalaya.ting.android.opensdk.model.track.Track

/**
 * 音乐播放相关
 */
interface MusicAlbumPlayContract {

    interface View : BaseView {
        fun onPlayStop()
        fun onPlayStart()
        fun showAlbumInformation(album: Album?)
        fun showEndTracks()
        /**
         * Initial tracks arrive as a MutableList, whereas showTracksMore takes a read-only List.
         */
        fun showTracks(tracks: MutableList<Track>)
        fun showTracksMore(tracks: List<Track>)
        /**
         * The position is an Int but the duration is a Long, so any ratio computed from them needs
         * currPos widened to Long.
         */
        fun showProgress(currPos: Int, duration: Long)
        fun showContentView()
        fun showPlayMusic()
        fun showPauseMusic()
        /**
         * Overrides BaseView's thisContext with Activity as the return type, so presenters can use
         * the result as an Activity without casting.
         */
        override fun thisContext(): Activity
    }

    interface Presenter : BasePresenter<MusicAlbumPlayContract.View> {
        fun getContactData()
    }
}
