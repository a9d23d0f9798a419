/*
 * Plays back the camera recording for the time span carried in the RES argument. onResume calls
 * playBack, and onPause calls stopPlayBack. playBack shows the loading view, takes a fresh
 * playToken and asks LeChengBusiness for the records. Its Handler passes the first RecordInfo to
 * playRecord, which starts cloud or RTSP playback. PlayBackWindowListener is set in
 * onActivityCreated, before the first onResume; it marks playback as begun, stops it on player
 * errors and forwards pinch and drag gestures. stopPlayBack undoes everything playBack and the
 * listener set up and bumps playToken, so a record query still in flight is ignored when it
 * returns.
 */
package com.zaltarix.ui.activity.security.leCheng.mediaplay.fragment

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.leCheng.business.LeChengBusiness
import com.leCheng.business.entity.RecordInfo
import com.lechange.opensdk.listener.LCOpenSDK_EventListener
import com.zaltarix.R
import com.zaltarix.model.message.LeChengBackDataModel
import java.text.SimpleDateFormat

/**
 * Plays back the recording around an alarm: the records of the camera between the start and end
 * times of the RES argument are looked up, and the first one is played in the window.
 */
class MediaPlayBackFragment : MediaPlayFragment(), View.OnClickListener {

    /**
     * Read in onCreate. While it is null, playBack only shows the error tip and never queries.
     */
    private var backData: LeChengBackDataModel? = null
    // The record being played; stopPlayBack picks the matching stop call by its type.
    private var recordInfo: RecordInfo? = null
    /**
     * isPlaying is set by onPlayBegan on the player's callback thread; isLoading runs from
     * playBack until stopPlayBack. While either is true, the play button stops instead of
     * starting.
     */
    private var isPlaying = false
    private var isLoading = false
    /**
     * Raised by every playBack and every stopPlayBack. For example, playBack takes token 1; a tap
     * on stop raises it to 2, so the reply carrying token 1 is dropped.
     */
    private var playToken = 0
    /**
     * Turned back off by stopPlayBack, so sound always starts muted on the next play.
     */
    private var isOpenSound = false

    private var mVideoPlayButton: ImageButton? = null
    private var mLiveSound: ImageView? = null
    private var mLiveScale: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per fragment instance; rebuilding the view does not re-read it.
        backData = arguments?.getParcelable("RES")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.le_cheng_playback_page, container, false)
        mSurfaceParentView = view.findViewById(R.id.live_window)
        // Full width, 16:9, as the live page
        val layoutParams = mSurfaceParentView.layoutParams as LinearLayout.LayoutParams
        val metric = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(metric)
        layoutParams.width = metric.widthPixels
        // The height is integer arithmetic: a width of 1080 gives 1080 * 9 / 16 = 607.
        layoutParams.height = metric.widthPixels * 9 / 16
        mSurfaceParentView.layoutParams = layoutParams
        // Paired with uninitPlayWindow in onDestroyView, so each newly built view gets a fresh
        // init.
        mPlayWin.initPlayWindow(activity, view.findViewById(R.id.live_window_content), 0)

        mLeChengProgressDialog = view.findViewById(R.id.live_play_load)
        mReplayTip = view.findViewById(R.id.live_play_pressed)
        mVideoPlayButton = view.findViewById(R.id.videoPlayButton)
        mLiveSound = view.findViewById(R.id.live_sound)
        mLiveScale = view.findViewById(R.id.live_scale)

        // The label shows start and end as clock times only; without backData it stays as laid
        // out.
        backData?.let {
            val format = SimpleDateFormat("HH:mm:ss")
            view.findViewById<TextView>(R.id.playBackTime).text =
                    "${TimeUtils.millis2String(it.startTimeLong, format)} - ${TimeUtils.millis2String(it.endTimeLong, format)}"
        }
        // The replay tip, play button, sound and scale buttons all go through onClick.
        mReplayTip.setOnClickListener(this)
        mVideoPlayButton!!.setOnClickListener(this)
        mLiveSound!!.setOnClickListener(this)
        mLiveScale!!.setOnClickListener(this)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        listener = PlayBackWindowListener()
        mPlayWin.setWindowListener(listener)
        mPlayWin.openTouchListener()
        startListener()
    }

    override fun onResume() {
        super.onResume()
        // Each return to the page starts a new query, because onPause has stopped the previous
        // playback.
        playBack()
    }

    override fun onPause() {
        super.onPause()
        // -1 stops without an error tip.
        stopPlayBack(-1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPlayWin.uninitPlayWindow()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.live_play_pressed -> playBack()
            R.id.videoPlayButton -> if (isPlaying || isLoading) stopPlayBack(-1) else playBack()
            // Sound can only be switched while a record plays; the flag follows the SDK's answer.
            R.id.live_sound -> if (isPlaying) {
                if (isOpenSound) {
                    // The sound flag and icon change only when the SDK call returns 1; any other
                    // result leaves them as they were.
                    if (mPlayWin.stopAudio() == 1) {
                        isOpenSound = false
                        mLiveSound!!.setImageResource(R.mipmap.live_btn_sound_off)
                        toast(R.string.video_monitor_sound_close)
                    }
                } else if (mPlayWin.playAudio() == 1) {
                    isOpenSound = true
                    mLiveSound!!.setImageResource(R.mipmap.live_btn_sound_on)
                    toast(R.string.video_monitor_sound_open)
                }
            }
            // mOrientation is updated before the request, so the base class's rotation listener
            // and onBackPressed see the new state.
            R.id.live_scale -> if (mOrientation == MediaPlayFragment.ORIENTATION.isLandScape) {
                mOrientation = MediaPlayFragment.ORIENTATION.isPortRait
                activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                mOrientation = MediaPlayFragment.ORIENTATION.isLandScape
                activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }

    /**
     * Looks up the records of the alarm's time span and plays the first one found.
     */
    private fun playBack() {
        val data = backData
        if (data == null) {
            showErrorTip(R.string.video_monitor_play_error)
            return
        }
        showLoading(R.string.common_loading)
        isLoading = true
        // The token is captured here so the Handler can tell whether it still answers the latest
        // request.
        val token = ++playToken
        mVideoPlayButton?.setImageResource(R.mipmap.ic_stop)
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Start and end go out as "yyyy-MM-dd HH:mm:ss" strings built from the stored millisecond
        // times.
        LeChengBusiness.getInstance().queryRecordList(data.uuid, TimeUtils.millis2String(data.startTimeLong, format),
                TimeUtils.millis2String(data.endTimeLong, format), 1, 30, object : Handler() {
            override fun handleMessage(msg: Message) {
                // Drops the reply if the fragment has left its activity or a newer playBack or
                // stopPlayBack has run since.
                if (!isAdded || activity == null || token != playToken) return
                // Only what == 0 carries a list. A failure, an empty list or a first element that
                // is not a RecordInfo all give a null record.
                val records = if (msg.what == 0) msg.obj as? List<*> else null
                val record = records?.firstOrNull() as? RecordInfo
                if (record == null) {
                    if (msg.what != 0) {
                        // On a failure the server message is toasted; the String toast skips a
                        // null message.
                        toast((msg.obj as? LeChengBusiness.RetObject)?.msg)
                    }
                    // Clears the loading state and shows the error tip, so tapping the tip
                    // retries.
                    stopPlayBack(R.string.video_monitor_play_error)
                    return
                }
                playRecord(data, record)
            }
        })
    }

    private fun playRecord(data: LeChengBackDataModel, record: RecordInfo) {
        // Stored before playing so that stopPlayBack calls the stop matching this record's type.
        recordInfo = record
        // The access code stands in for the stream key; without one the device code is used.
        val key = if (data.encryptKey.isNotEmpty()) data.encryptKey else data.deviceCode
        // Public cloud records are played by their record ID; all other records are played over
        // RTSP by file path.
        if (record.type == RecordInfo.RecordType.PublicCloud) {
            mPlayWin.playCloud(LeChengBusiness.getInstance().token, data.deviceCode, key, record.recordID, 0, 60 * 60 * 24)
        } else {
            mPlayWin.playRtspPlaybackByFileName(LeChengBusiness.getInstance().token, data.deviceCode, key, record.recordPath)
        }
    }

    /**
     * Stops the record that plays, if any. Only res > 0 shows an error tip.
     */
    private fun stopPlayBack(res: Int) {
        mVideoPlayButton?.setImageResource(R.mipmap.ic_video_start)
        mLeChengProgressDialog?.setStop()
        if (isOpenSound) {
            mPlayWin.stopAudio()
            isOpenSound = false
            mLiveSound?.setImageResource(R.mipmap.live_btn_sound_off)
        }
        recordInfo?.let {
            if (it.type == RecordInfo.RecordType.PublicCloud) mPlayWin.stopCloud() else mPlayWin.stopRtspPlayback()
        }
        isPlaying = false
        isLoading = false
        // The raise also invalidates a pending query, for example when onPause runs while the
        // record list is still loading.
        playToken++
        mReplayTip?.visibility = View.VISIBLE
        if (res > 0) {
            // Posted, so the tip goes up after this stop finishes; by then the fragment may have
            // been detached, hence the isAdded check.
            mHander?.post { if (isAdded) showErrorTip(res) }
        }
    }

    /**
     * Player callbacks arrive off the main thread; the views are touched through mHander.
     */
    inner class PlayBackWindowListener : LCOpenSDK_EventListener() {
        override fun onPlayerResult(index: Int, resultCode: String?, source: Int) {
            // An error from the open API source, or any of these four player codes, stops
            // playback; all other result codes are ignored.
            if (source == LeChengBusiness.RESULT_SOURCE_OPENAPI
                    || resultCode == LeChengBusiness.PlayerResultCode.STATE_PACKET_FRAME_ERROR
                    || resultCode == LeChengBusiness.PlayerResultCode.STATE_RTSP_TEARDOWN_ERROR
                    || resultCode == LeChengBusiness.PlayerResultCode.STATE_RTSP_AUTHORIZATION_FAIL
                    || resultCode == LeChengBusiness.PlayerResultCode.STATE_RTSP_KEY_MISMATCH) {
                mHander?.post { if (isAdded) stopPlayBack(R.string.video_monitor_play_error) }
            }
        }

        override fun onPlayBegan(index: Int) {
            // Set directly on the callback thread; only the view changes are posted to the main
            // thread.
            isPlaying = true
            mHander?.post {
                if (isAdded) {
                    mLeChengProgressDialog?.setStop()
                    mReplayTip?.visibility = View.GONE
                }
            }
        }

        override fun onZooming(index: Int, dScale: Float) {
            // The pinch scale goes straight to the play window.
            mPlayWin.doScale(dScale)
        }

        override fun onSlipping(index: Int, paramDirection: LCOpenSDK_EventListener.Direction?, preFXRelative: Float, preFYRelative: Float, fXRelative: Float, fYRelative: Float) {
            // A drag pans the picture only while it is zoomed in beyond 1; at normal size it does
            // nothing.
            if (mPlayWin.getScale() > 1) {
                mPlayWin.doTranslate(fXRelative, fYRelative)
            }
        }
    }
}
