/*
 * Shows the player screen for one track and relays the user's controls to the presenter. The
 * presenter calls back through the view contract to show track details, play or pause state and
 * progress. The intent's enter type chooses how the presenter gets its tracks: a track list and
 * position passed in the intent, or album and track ids it loads itself. The presenter's socket is
 * opened in onResume and unsubscribed in onPause, so its updates reach the screen only between
 * those two calls.
 */
package com.zaltarix.ui.activity

import android.app.Activity
import android.widget.SeekBar

import butterknife.OnClick

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.presenter.MusicPlayPresenter
import com.zaltarix.presenter.contract.MusicPlayContract
import com.zaltarix.utils.NumberUtil
import com.umeng.analytics.MobclickAgent
import com.ximalaya.ting.android.opensdk.model.track.Track
import kotlinx.android.synthetic.main.activity_music_play.*

/**
 * 音乐播放
 */
class MusicPlayActivity : BaseActivity<MusicPlayPresenter>(), MusicPlayContract.View {

    //是否更新进度条
    private var mUpdateProgress = true

    override fun showError(msg: String?) {
    }

    override fun thisContext(): Activity {
        return this
    }

    override fun showContentView() {
        setSimulateToolBar("")

        //SeekBar进度改变监听器
        play_seek_bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            // Progress changes are ignored here; a seek is sent only when the drag ends.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            // Clears the flag for the length of the touch.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                mUpdateProgress = false
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mUpdateProgress = true
                // Turns the bar position into a percentage of its max, for example progress 30 of
                // max 200 gives 15, and sends it with the flag, which is true again at this point.
                mPresenter.sendMusicDrag((seekBar.progress.toFloat() / seekBar.max * 100).toInt(), mUpdateProgress)
            }
        })
    }

    override fun showCurrentTrackInformation(track: Track?) {
        // A null track leaves the current cover, title and announcer unchanged.
        if (track == null){ return }
        if (track_cover_iv != null) {
            Glide.with(this)
                    .load(track.coverUrlLarge)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(track_cover_iv)
        }

        if (track_title_tv != null) {
            track_title_tv.text = track.trackTitle
        }

        if (announcer_nick_name_tv != null) {
            announcer_nick_name_tv.text = "主播：${track.announcer.nickname}"
        }
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_music_play
    }

    override fun initEventAndData() {
        // A missing enter type reads as 0, so the list branch is the default.
        when(intent.getIntExtra("go.home.EXTRA_MUSIC_PLAY_ENTER_TYPE", 0)) {
            0 -> {
                announcer_nick_name_tv.text = intent.getStringExtra("go.home.EXTRA_MUSIC_PLAY_NICKNAME")
                // A missing position defaults to -1.
                mPresenter.position = intent.getIntExtra("go.home.EXTRA_MUSIC_PLAY_TRACK_POSITION", -1)
                mPresenter.tracks = intent.getParcelableArrayListExtra("go.home.EXTRA_MUSIC_PLAY_TRACK_LIST")
                mPresenter.albumEnterType()
            }
            else -> {
                mPresenter.albumId = intent.getIntExtra("go.home.EXTRA_ALBUM_ID", 0)
                mPresenter.trackId =  intent.getIntExtra("go.home.EXTRA_TRACK_ID", 0).toLong()
                // A missing page defaults to 1, and missing ids default to 0.
                mPresenter.albumPage = intent.getIntExtra("go.home.EXTRA_ALBUM_PAGE", 1)
                mPresenter.getContactData()
            }
        }
    }

    @OnClick(R.id.last_music_iv)
    fun onLastMusicIvClicked() {
        mPresenter.sendMusicPre()
    }

    @OnClick(R.id.music_play_iv)
    fun onMusicPlayIvClicked() {
        mPresenter.sendMusicPlayAndPause()
    }

    @OnClick(R.id.next_music_iv)
    fun onNextMusicIvClicked() {
        mPresenter.sendMusicNext()
    }

    override fun showPauseMusic() {
        music_play_iv.setImageResource(R.mipmap.btn_music_play)
    }

    override fun showPlayMusic() {
        music_play_iv.setImageResource(R.mipmap.btn_music_stop)
    }

    override fun showProgress(currPos: Int, duration: Long) {
        // Scales the position to 0..100 against the duration, for example 45000 of 180000 gives
        // 25; the product is taken before the division so the integer result is not truncated to
        // 0.
        play_seek_bar.progress = (currPos * 100 / duration).toInt()
        cur_play_time.text = NumberUtil.formatTime(currPos)
        duration_play_time.text = NumberUtil.formatTime(duration)
    }

    override fun onPause() {
        super.onPause()
        // Unsubscribing here and subscribing in onResume keeps updates tied to the visible screen.
        mPresenter.unSocketSubscribe()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        mPresenter.initSocket()
        MobclickAgent.onResume(this)
    }
}
