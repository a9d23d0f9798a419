/*
 * Binds a presenter to a view that shows the current Track, playback progress, and play or pause
 * state, and that hands out an Activity.
 */
package com.zaltarix.presenter.contract

import android.app.Activity
import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.ximalaya.ting.android.opensdk.model.track.Track

/**
 * 音乐播放相关
 */
interface MusicPlayContract {

    interface View : BaseView {
        /**
         * The track is nullable, so the view must render a state with no current track.
         */
        fun showCurrentTrackInformation(track: Track?)
        fun showProgress(currPos: Int, duration: Long)
        fun showContentView()
        fun showPlayMusic()
        fun showPauseMusic()
        /**
         * Narrows BaseView's thisContext return type to Activity, so presenters get an Activity
         * directly.
         */
        override fun thisContext(): Activity
    }

    interface Presenter : BasePresenter<MusicPlayContract.View> {
        fun getContactData()
    }
}
