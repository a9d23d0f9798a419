/*
 * Plays one camera channel's live stream in the base class's play window and adds controls for
 * stream quality, sound, two-way talk, screenshots, local recording, pan-tilt moves and history
 * playback. onCreate finds the channel from the "RESID" argument, onResume starts live play,
 * onPause stops play and talk, and onDestroyView closes the popups before the play window is torn
 * down. Player events come in through MyBaseWindowListener and talk events through
 * AudioTalkerListener, and most of the view updates they cause are posted to mHander. Shared flags
 * (isPlaying, isRecord, isOpenSound, mOpenTalk, IsPTZOpen) decide which button actions take
 * effect. History playback is a chain: the popup picks a day, queryRecordNum counts its files,
 * queryLocalRecordList fetches them in pages of 30, and the time bar sends the chosen file back to
 * selectedRecordFile.
 */
package com.zaltarix.ui.activity.security.leCheng.mediaplay.fragment

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.BitmapDrawable
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.CalendarView
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.zaltarix.R
import com.zaltarix.ui.dialog.WaitDialog
import com.zaltarix.ui.widgets.realplay.HistoryFileTimeBar
import com.jakewharton.rxbinding2.view.RxView
import com.leCheng.business.LeChengBusiness
import com.leCheng.business.entity.ChannelInfo
import com.leCheng.business.entity.ChannelPTZInfo
import com.leCheng.business.entity.RecordInfo
import com.leCheng.business.util.MediaPlayHelper
import com.lechange.opensdk.listener.LCOpenSDK_EventListener
import com.lechange.opensdk.listener.LCOpenSDK_TalkerListener
import com.lechange.opensdk.media.LCOpenSDK_Talk
import com.orhanobut.logger.Logger
import com.videogo.util.LogUtil
import com.videogo.util.Utils
import com.videogo.widget.RingView

import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Acts as the click listener for every control button and as the listener of the history time bar,
 * so both button presses and file picks come back to this one object.
 */
class MediaPlayOnlineFragment : MediaPlayFragment(), View.OnClickListener, HistoryFileTimeBar.HistoryFileTimeBarListen {

    //录像文件的存储路径
    internal var path: String? = null
    //audio
    private var isOpenSound: Boolean = false
    //实况的设备信息
    private var channelInfo: ChannelInfo? = null
    //对应的录像文件信息
    private var recordInfo: RecordInfo? = null

    /**
     * Talk state: startTalk sets talk_opening, the talk listener raises it to talk_open on the
     * ready code, and stopTalk returns it to talk_close. The sound and talk buttons only act while
     * it is talk_close.
     */
    private var mOpenTalk = AudioTalkStatus.talk_close
    /**
     * Set true only by onPlayBegan and cleared by stopPlayOnline. It gates recording, sound
     * toggling and pan-tilt commands.
     */
    private var isPlaying: Boolean = false
    /**
     * True between a successful startRecord click and stopRecord(). stopPlayOnline reads it so
     * that a running recording is closed before the stream stops.
     */
    private var isRecord: Boolean = false

    /**
     * Stream mode passed to playRtspReal. It starts at MediaAssist, and the live_mode button swaps
     * it with MediaMain and restarts play.
     */
    private var bateMode = MediaAssist
    //按钮图标
    private var mVideoPlayButton: ImageView? = null
    private var mLiveMode: ImageView? = null
    private var mLivePtz: LinearLayout? = null
    internal var mLiveSound: ImageView? = null
    private var mLiveTalk: LinearLayout? = null
    private var mLiveScale: ImageView? = null
    private var mLiveScreenshot: LinearLayout? = null
    private var mLiveRecord: LinearLayout? = null
    /**
     * Each of these button views gets its listener in onCreateView, but only when a channel was
     * found.
     */
    private var mHistoryVideo: LinearLayout? = null

    //wnd layout
    private var videoOperateBar: HorizontalScrollView? = null
    /**
     * Together with videoOperateBar, its measured height sets the height of every popup window, so
     * the popups cover the area below the video.
     */
    private var videoControlBar: LinearLayout? = null

    //视频回放日历View
    internal var playBackCalendar: TextView? = null

    //历史录像文件列表
    internal var mAllRecordList: MutableList<RecordInfo> = ArrayList()

    /**
     * Time bar inside the history popup. It is set each time that popup opens and is filled by
     * showHistoryFileLayout.
     */
    internal var mRemoteFileTimeBar: HistoryFileTimeBar? = null
    private var mPtzControlLy: LinearLayout? = null
    //视频回放日历选中
    internal var selecedCalendar = Calendar.getInstance()
    private var mPtzPopupWindow: PopupWindow? = null
    private var mHistoryWindow: PopupWindow? = null
    /**
     * At most one instance of each popup is kept; each open method closes the old one before
     * creating a new one.
     */
    private var mTalkPopupWindow: PopupWindow? = null

    //对讲相关View
    private var mTalkRingView: RingView? = null
    private var mTalkBackControlBtn: Button? = null
    /**
     * lateinit: it is created in queryRecordNum, and the query callbacks call dismiss on it, so
     * those callbacks must only run after that method has run.
     */
    protected lateinit var mWaitDialog: WaitDialog
    //PTZ 是否打开
    private var IsPTZOpen: Boolean = false
    /**
     * Set true when the pan-tilt popup opens and false when it closes.
     */
    private var mIsOnPtz = false

    //记录查询的次数
    internal var queryCount = 0

    /**
     * Shared by the close buttons of the three popups. Closing the talk popup this way also stops
     * an active talk; the flip button has no action here.
     */
    private val mOnPopWndClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.ptz_flip_btn -> {
            }
            R.id.closeHistory -> closeHistoryVideoPopupWindow()
            R.id.ptz_close_btn -> closePtzPopupWindow()
            R.id.talkback_close_btn -> closeTalkPopupWindow(true, false)
        }
    }

    /**
     * Push-to-talk: pressing the talk button starts the talk and shows the ring, and releasing it
     * stops the talk and hides the ring.
     */
    private val mOnTouchListener = View.OnTouchListener { view, motionevent ->
        when (motionevent.action) {
            MotionEvent.ACTION_DOWN -> if (view.id == R.id.talkback_control_btn) {
                startTalk()
                mTalkRingView!!.visibility = View.VISIBLE
            }

            MotionEvent.ACTION_UP -> if (view.id == R.id.talkback_control_btn) {
                stopTalk()
                mTalkRingView!!.visibility = View.GONE
            }

            else -> {
            }
        }
        // Returns false, so the event is not consumed and the button still gets its own touch
        // handling.
        false
    }

    /**
     * Without a usable "RESID" argument channelInfo stays null. The activity result is then set to
     * OK and a toast is shown, but the fragment keeps running with its buttons left unwired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = arguments
        if (b != null && ObjectUtils.isNotEmpty(b.getString("RESID"))) {
            val channelId = b.getString("RESID")
            channelInfo = LeChengBusiness.getInstance().getChannel(channelId!!)
        }
        if (channelInfo == null) {
            toast("设备离线")
            activity!!.setResult(Activity.RESULT_OK)
        }
    }

    /**
     * Inflates the page, sizes the video area and binds all control views. Click listeners are
     * attached only when a channel was found.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.le_cheng_realplay_page, container, false)
        mSurfaceParentView = view.findViewById(R.id.`live_window`)
        // 设置视频宽高
        val mLayoutParams = mSurfaceParentView!!.layoutParams as LinearLayout.LayoutParams
        val metric = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(metric)
        mLayoutParams.width = metric.widthPixels            // 屏幕宽度（像素）
        // The height keeps a 16:9 ratio with integer division, for example 1080 px wide gives
        // 1080*9/16 = 607 px.
        mLayoutParams.height = metric.widthPixels * 9 / 16    // 高度:宽度 = 9/16
        mLayoutParams.setMargins(0, 10, 0, 0)
        mSurfaceParentView!!.layoutParams = mLayoutParams
        // Index 0 is the window index that the player callbacks later report back.
        mPlayWin.initPlayWindow(activity, view.findViewById(R.id.`live_window_content`), 0)

        // These two views belong to the base class. stopPlayOnline, onPlayBegan and the query
        // callbacks dereference them, so they must be bound here before play starts.
        mLeChengProgressDialog = view.findViewById(R.id.`live_play_load`)
        mReplayTip = view.findViewById(R.id.`live_play_pressed`)

        //wnd layout
        videoOperateBar = view.findViewById(R.id.videoOperateBar)
        videoControlBar = view.findViewById(R.id.videoControlBar)
        mVideoPlayButton = view.findViewById(R.id.videoPlayButton)

        mLiveMode = view.findViewById(R.id.live_mode)
        mLivePtz = view.findViewById(R.id.live_ptz)
        mLiveSound = view.findViewById(R.id.live_sound)
        mLiveScale = view.findViewById(R.id.live_scale)
        mLiveScreenshot = view.findViewById(R.id.live_screenshot)
        mLiveTalk = view.findViewById(R.id.live_talk)
        mLiveRecord = view.findViewById(R.id.`live_record`)
        mHistoryVideo = view.findViewById(R.id.historyVideo)

        if (channelInfo != null) {
            mHistoryVideo!!.setOnClickListener(this)
            mLiveMode!!.setOnClickListener(this)
            mLivePtz!!.setOnClickListener(this)
            mLiveRecord!!.setOnClickListener(this)

            mVideoPlayButton!!.setOnClickListener(this)
            mLiveScale!!.setOnClickListener(this)
            mLiveScreenshot!!.setOnClickListener(this)
            mLiveTalk!!.setOnClickListener(this)
            mReplayTip!!.setOnClickListener(this)
            mLiveSound!!.setOnClickListener(this)
        }
        return view
    }

    /**
     * Wires player events to MyBaseWindowListener before onResume starts play, so that onPlayBegan
     * and error results reach this fragment.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        listener = MyBaseWindowListener()
        mPlayWin.setWindowListener(listener)
        mPlayWin.openTouchListener()
        startListener()
        if (channelInfo != null) {
            // When bit 0x8 of the channel ability is clear, the talk button's listener is replaced
            // with one that only shows the unsupported-talk toast. Because the landscape and
            // portrait branches do the same thing, the outcome does not depend on orientation.
            if (channelInfo!!.ability and 0x8 == 0) {
                if (activity!!.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    mLiveTalk!!.setOnClickListener { toast(R.string.video_monitor_unsupport_audio_talk) }
                } else {
                    if (activity!!.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        mLiveTalk!!.setOnClickListener { toast(R.string.video_monitor_unsupport_audio_talk) }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Passing 0 is not greater than 0, so the default loading text is shown.
        playOnline(0)
    }

    override fun onPause() {
        super.onPause()
        // -1 stops play without showing an error tip. stopTalk also runs when no talk was started.
        stopPlayOnline(-1)
        stopTalk()
    }

    /**
     * The popups are dismissed while their anchor view still exists, and the native play window is
     * released last.
     */
    override fun onDestroyView() {
        closeTalkPopupWindow(false, false)
        closePtzPopupWindow()
        closeHistoryVideoPopupWindow()
        super.onDestroyView()
        mPlayWin.uninitPlayWindow()
    }

    /**
     * The tag written here is what the live_scale click reads to decide which orientation to
     * request next, and the icon is switched to match.
     */
    override fun resetViews(newConfig: Configuration) {
        super.resetViews(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mLiveScale!!.tag = "LANDSCAPE"
            mLiveScale!!.setImageResource(R.mipmap.live_btn_smallscreen)
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mLiveScale!!.tag = "PORTRAIT"
            mLiveScale!!.setImageResource(R.mipmap.live_btn_fullscreen)
        }
    }

    /**
     * Gesture-level pan-tilt commands that sendCloudOrder turns into ChannelPTZInfo requests.
     */
    enum class Cloud {
        up, down, left, right, leftUp, rightUp, leftDown, RightDown, zoomin, zoomout, stop
    }


    ///////////////  ptz  control   ///////////////////
    private fun sendCloudOrder(mCloud: Cloud, longclick: Boolean) {
        // Commands are dropped unless pan-tilt mode is on and the stream has begun, so a slip or
        // long press on the video does nothing during plain viewing.
        if (!IsPTZOpen || !isPlaying) {
            return
        }
        Log.d(TAG, "-----is longclick:$longclick")
        var operation = ChannelPTZInfo.Operation.Move
        var direction: ChannelPTZInfo.Direction? = null
        // leftUp, rightUp, leftDown and RightDown reach the empty else branch, so they are sent as
        // Move with a null direction.
        when (mCloud) {
            MediaPlayOnlineFragment.Cloud.up -> {
                direction = ChannelPTZInfo.Direction.Up
                Log.d(TAG, "-----Up")
            }
            MediaPlayOnlineFragment.Cloud.down -> {
                direction = ChannelPTZInfo.Direction.Down
                Log.d(TAG, "-----Down")
            }
            MediaPlayOnlineFragment.Cloud.left -> {
                direction = ChannelPTZInfo.Direction.Left
                Log.d(TAG, "-----case left")
            }
            MediaPlayOnlineFragment.Cloud.right -> {
                direction = ChannelPTZInfo.Direction.Right
                Log.d(TAG, "-----case right")
            }
            MediaPlayOnlineFragment.Cloud.zoomin -> {
                direction = ChannelPTZInfo.Direction.ZoomIn
                Log.d(TAG, "-----ZoomIn")
            }
            MediaPlayOnlineFragment.Cloud.zoomout -> {
                direction = ChannelPTZInfo.Direction.ZoomOut
                Log.d(TAG, "-----ZoomOut")
            }
            // Stop changes only the operation and leaves the direction null; onWindowLongPressEnd
            // uses it to end a long-press move.
            MediaPlayOnlineFragment.Cloud.stop -> {
                Log.d(TAG, "-----stopPlayOnline")
                operation = ChannelPTZInfo.Operation.Stop
            }
            else -> {}
        }

        val ptzInfo = ChannelPTZInfo(operation, direction)
        // A short duration is the default, and a long press upgrades it to a long one.
        ptzInfo.setDuration(ChannelPTZInfo.Duration.Short)
        if (longclick)
            ptzInfo.setDuration(ChannelPTZInfo.Duration.Long)

        if (channelInfo != null) {
            // The reply arrives as a Message: what == 0 means success, and otherwise obj is a
            // RetObject whose msg text is shown as a toast.
            LeChengBusiness.getInstance().AsynControlPtz(channelInfo!!.uuid, ptzInfo, object : Handler() {
                override fun handleMessage(msg: Message) {
                    // The reply can arrive after the fragment is detached, so it returns before
                    // using toast or activity.
                    if (!isAdded || activity == null) {
                        Log.d(TAG, "*******page not exits")
                        return
                    }
                    val obj = msg.obj as LeChengBusiness.RetObject
                    if (msg.what == 0) {
                        Log.d(TAG, "-----control result: true")
                    } else {
                        toast(obj.msg)
                    }
                }
            })
        }
    }

    /**
     * A positive strRes picks the loading text and any other value uses the default. The play
     * button turns into a stop icon before the stream is opened.
     */
    fun playOnline(strRes: Int) {
        if (strRes > 0) {
            showLoading(strRes)
        } else {
            showLoading(R.string.common_loading)
        }
        view!!.findViewById<ImageButton>(R.id.videoPlayButton).setImageResource(R.mipmap.ic_stop)
        // When there is no encryptKey, the device code is passed in its place. Without a channel
        // only the offline text is shown.
        if (ObjectUtils.isNotEmpty(channelInfo)) {
            //绑定实况
            mPlayWin.playRtspReal(LeChengBusiness.getInstance().token, channelInfo!!.deviceCode,
                    if (channelInfo!!.encryptKey != null) channelInfo!!.encryptKey else channelInfo!!.deviceCode, channelInfo!!.index, bateMode)
        } else {
            showLoading(R.string.device_offline)
        }
    }

    /**
     * res > 0 shows that error tip after the stop; -1 stops without a tip.
     */
    fun stopPlayOnline(res: Int) {
        view!!.findViewById<ImageButton>(R.id.videoPlayButton).setImageResource(R.mipmap.ic_video_start)
        // The loading spinner is stopped first so it does not stay on screen over the replay tip.
        mLeChengProgressDialog!!.setStop()

        // A local recording is stopped and media-scanned before the stream it reads from closes.
        if (isRecord) {
            stopRecord()
        }

        // Sound is closed and the flag cleared, so the next play starts muted.
        if (isOpenSound) {
            closeAudio()
            isOpenSound = false
            mLiveSound!!.setImageResource(R.mipmap.live_btn_sound_off)
        }
        // The real-time stream is closed, the replay tip is shown for a tap to restart, and
        // isPlaying drops so that record, sound and pan-tilt actions are refused.
        mPlayWin.stopRtspReal()
        mReplayTip!!.visibility = View.VISIBLE
        isPlaying = false
        // The tip is posted so that it runs on the handler's thread, and it is skipped if the
        // fragment has been detached meanwhile.
        if (mHander != null) {
            mHander!!.post(object : Runnable {
                override fun run() {
                    if (isAdded()) {
                        if (res > 0) {
                            showErrorTip(res)
                        }
                    }
                }
            })
        }
    }

    /**
     * Returns the saved image path on success and null on failure.
     */
    fun capture(): String? {
        // A missing channel gives an empty base name. Hyphens are removed from the name before it
        // is passed to the path helper.
        val fileName = (if (channelInfo != null) channelInfo!!.name else "")!!
        val pictureName = fileName.replace("-", "")
        val path = MediaPlayHelper.getCaptureAndVideoPath(MediaPlayHelper.DHFilesType.DHImage, pictureName)
        // snapShot returning 1 means success, and only then is the file handed to the media
        // scanner so it shows up in the gallery.
        val result = mPlayWin.snapShot(path)
        if (result == 1) {
            MediaScannerConnection.scanFile(activity, arrayOf(path), null, null)
            Toast.makeText(activity, R.string.video_monitor_image_capture_success, Toast.LENGTH_SHORT).show()

            // The capture is loaded into the shotContent view, which stays visible for the
            // animation and is hidden when it ends.
            val imageRotate = view!!.findViewById<ImageView>(R.id.shotContent)
            imageRotate.visibility = View.VISIBLE
            Glide.with(context!!).load(path).into(view!!.findViewById<ImageView>(R.id.shotContent))
            val imageView = view!!.findViewById<ImageView>(R.id.shotContent)
            startFadeTranslateImage(imageView)
        } else {
            Toast.makeText(activity, R.string.video_monitor_image_capture_failed, Toast.LENGTH_SHORT).show()
            return null
        }
        return path
    }


    /**
     * Plays three animations over one second: fade to 0.2 alpha, shrink to 0.1 scale around the
     * center, and slide down by 1.5 times the view's own height.
     */
    private fun startFadeTranslateImage(imageRotate: View) {
        val trans = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1.5f)
        trans.setDuration(1000)
        val scale = ScaleAnimation(
                1.0f, 0.1f, 1.0f, 0.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scale.setDuration(1000)
        val alpha = AlphaAnimation(1f, 0.2f)
        alpha.setDuration(1000)
        // true makes all three animations share the set's interpolator.
        val set = AnimationSet(true)
        set.addAnimation(alpha)
        set.addAnimation(scale)
        set.addAnimation(trans)
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}

            // Hiding the view at the end prevents it from snapping back to full size after the
            // animation finishes.
            override fun onAnimationEnd(animation: Animation) {
                // 动画结束后隐藏截图预览
                imageRotate.visibility = View.GONE
            }
        })
        imageRotate.startAnimation(set)
    }

    /**
     * Returns true only when the play window reports 1. The caller sets isRecord from this return
     * value.
     */
    fun startRecord(): Boolean {
        // Recording needs a stream that has begun; otherwise it fails at once.
        if (!isPlaying) {
            toast(R.string.video_monitor_video_record_failed)
            return false
        }
        // The record icon is selected before the attempt and is not cleared here if the attempt
        // fails.
        val imageView = view!!.findViewById<ImageView>(R.id.realplayVideoBtn)
        imageView.isSelected = true
        val pictureName = (if (channelInfo != null) channelInfo!!.name else "")!!
        val prictureNameStr = pictureName.replace("-", "")
        // The path is stored in the field so that stopRecord() can media-scan the finished file.
        path = MediaPlayHelper.getCaptureAndVideoPath(MediaPlayHelper.DHFilesType.DHVideo, prictureNameStr)
        val nRet = mPlayWin.startRecord(path)
        if (nRet != 1) {
            //录制失败，不用扫描录像目录
            toast(R.string.video_monitor_video_record_failed)
            return false
        }
        return true
    }

    /**
     * Stops local recording and media-scans the stored file path when there is one. It is separate
     * from stopRecord(Int), which stops playback.
     */
    fun stopRecord() {
        mPlayWin.stopRecord()
        isRecord = false
        if (path!=null) {
            MediaScannerConnection.scanFile(activity, arrayOf<String>(path!!), null, null)
        }
    }

    /**
     * Returns true only when the play window reports 1. The callers update isOpenSound from this
     * return value.
     */
    fun openAudio(): Boolean {
        val ret = mPlayWin.playAudio()
        return if (ret == 1) {
            true
        } else false
    }

    /**
     * Returns true only when the play window reports 1. It is also called during talk and
     * stopPlayWindow without changing isOpenSound.
     */
    fun closeAudio(): Boolean {
        val ret = mPlayWin.stopAudio()
        return if (ret == 1) {
            true
        } else false
    }

    /**
     * Needs a non-null channelInfo. It is called on ACTION_DOWN of the talk button.
     */
    fun startTalk() {
        mOpenTalk = AudioTalkStatus.talk_opening
        // Stream audio is muted while isOpenSound stays true, so stopTalk knows to turn it back
        // on.
        if (isOpenSound) {
            closeAudio()
            mLiveSound!!.setImageResource(R.mipmap.live_btn_sound_off)
        }
        // 对讲期间禁用声音按钮
        mLiveSound!!.isClickable = false

        // The listener is set before playTalk so the first result code is not missed. When there
        // is no encryptKey, the device code is sent in its place.
        LCOpenSDK_Talk.setListener(AudioTalkerListener())
        LCOpenSDK_Talk.playTalk(LeChengBusiness.getInstance().token, channelInfo!!.deviceCode,
                if (channelInfo!!.encryptKey != null) channelInfo!!.encryptKey else channelInfo!!.deviceCode)
    }

    /**
     * Safe to call when no talk is running: onPause, the talk popup close and talk errors all call
     * it.
     */
    fun stopTalk() {
        LCOpenSDK_Talk.stopTalk()
        LCOpenSDK_Talk.setListener(null)
        mOpenTalk = AudioTalkStatus.talk_close
        // Stream sound comes back only when the user had it on and live play is still running.
        if (isOpenSound && isPlaying) {
            openAudio()
            mLiveSound!!.setImageResource(R.mipmap.live_btn_sound_on)
        }
        // The sound button becomes usable again after startTalk disabled it.
        mLiveSound!!.isClickable = true
    }

    /**
     * Dispatches the control buttons. Most of them depend on the shared playback flags.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Switching streams restarts live play, so the loading text names the new mode.
            R.id.live_mode -> if (bateMode == MediaAssist) {
                bateMode = MediaMain
                mLiveMode!!.setImageResource(R.mipmap.live_btn_hd)
                playOnline(R.string.video_monitor_change_stream_hd)
            } else if (bateMode == MediaMain) {
                bateMode = MediaAssist
                mLiveMode!!.setImageResource(R.mipmap.live_btn_fluent)
                playOnline(R.string.video_monitor_change_stream_normal)
            }
            // Bit 0x40 of the channel ability must be set; otherwise only a toast is shown.
            R.id.live_ptz -> {
                if (channelInfo!!.ability and 0x40 != 0) {
                    openPtzPopupWindow(mSurfaceParentView!!)
                    // Each tap opens the popup again and flips IsPTZOpen. The first tap turns it
                    // on and sets the stream callback to MediaAssist, and the next tap turns it
                    // off and sets MediaMain.
                    if (IsPTZOpen) {
                        mPlayWin.setStreamCallback(MediaMain)
                        IsPTZOpen = false
                    } else {
                        mPlayWin.setStreamCallback(MediaAssist)
                        IsPTZOpen = true
                    }
                } else {
                    toast("设备不具备云台能力级")
                }
            }

            // The first tap starts recording and sets isRecord only on success. The next tap
            // clears the icon, shows the saved toast and stops recording.
            R.id.live_record -> {
                if (!isRecord) {
                    val result = startRecord()
                    if (result) {
                        toastWithImg(getString(R.string.video_monitor_media_record), R.mipmap.live_pic_record)
                        isRecord = true
                    }
                } else {
                    val imageView = view!!.findViewById<ImageView>(R.id.realplayVideoBtn)
                    imageView.isSelected = false
                    toast(getString(R.string.video_monitor_video_record_success))
                    stopRecord()
                }
            }

            // The tag comes from resetViews. A LANDSCAPE tag requests portrait; any other value,
            // including no tag yet, requests landscape.
            R.id.live_scale -> if ("LANDSCAPE" == mLiveScale!!.tag) {
                mOrientation = MediaPlayFragment.ORIENTATION.isPortRait
                activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                mOrientation = MediaPlayFragment.ORIENTATION.isLandScape
                activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }

            R.id.live_screenshot ->
                capture()


            // Sound can be toggled only while no talk is active and the stream has begun.
            // isOpenSound follows only successful calls.
            R.id.live_sound -> if (mOpenTalk == AudioTalkStatus.talk_close && isPlaying) {
                if (isOpenSound) {
                    val result = closeAudio()
                    if (result) {
                        mLiveSound!!.setImageResource(R.mipmap.live_btn_sound_off)
                        toast(R.string.video_monitor_sound_close)
                        isOpenSound = false
                    }
                } else {
                    val result = openAudio()
                    if (result) {
                        mLiveSound!!.setImageResource(R.mipmap.live_btn_sound_on)
                        toast(R.string.video_monitor_sound_open)
                        isOpenSound = true
                    }
                }
            } else {
                toast(R.string.video_monitor_load_talk_sound_error)
            }

            // Only a closed talk opens the popup. The talk itself starts when the button inside
            // the popup is pressed.
            R.id.live_talk -> when (mOpenTalk) {
                AudioTalkStatus.talk_close -> openTalkPopupWindow(true)
                else -> {}
            }

            // Both the replay tip and the play button restart with the default loading text.
            R.id.live_play_pressed -> playOnline(-1)
            R.id.videoPlayButton -> {
                if (isPlaying) {
                    stopPlayOnline(-1)
                } else {
                    playOnline(-1)
                }
            }
            // The history popup is anchored below the video area.
            R.id.historyVideo -> openHistoryVideoPopupWindow(mSurfaceParentView!!)

        }
    }

    /**
     * Resets the page counter so a later query starts from the first page.
     */
    private fun closeHistoryVideoPopupWindow() {
        this.queryCount = 0
        if (mHistoryWindow != null) {
            dismissPopWindow(mHistoryWindow)
            mHistoryWindow = null
        }
    }

    /**
     * Any exception thrown by dismiss is caught and ignored.
     */
    private fun dismissPopWindow(popupWindow: PopupWindow?) {
        if (popupWindow != null) {
            try {
                popupWindow!!.dismiss()
            } catch (e: Exception) {
            }

        }
    }

    /**
     * Builds the direction pad popup. Each click moves the camera and sends a stop one second
     * later.
     */
    private fun openPtzPopupWindow(parent: View) {
        // Any previous popup is closed first, so repeated taps on live_ptz keep only one.
        closePtzPopupWindow()
        mIsOnPtz = true
        val mLayoutInflater = activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layoutView = mLayoutInflater.inflate(R.layout.realplay_ptz_wnd, null, true) as ViewGroup

        mPtzControlLy = layoutView.findViewById(R.id.ptz_control_ly)
        val ptzCloseBtn = layoutView.findViewById(R.id.ptz_close_btn) as ImageButton
        ptzCloseBtn.setOnClickListener(mOnPopWndClickListener)
        val ptzTopBtn = layoutView.findViewById(R.id.ptz_top_btn) as ImageButton
        val ptzBottomBtn = layoutView.findViewById(R.id.ptz_bottom_btn) as ImageButton
        val ptzLeftBtn = layoutView.findViewById(R.id.ptz_left_btn) as ImageButton
        val ptzRightBtn = layoutView.findViewById(R.id.ptz_right_btn) as ImageButton

        // Each click sends a short Move at once. RxJava's delay passes the click on after one
        // second, by default on its computation scheduler, and then the Stop is sent. The reply
        // handler in leChengPtz runs on the main looper.
        RxView.clicks(ptzTopBtn).doOnNext { controlLeChengPtzStart(ChannelPTZInfo.Direction.Up) }
                .delay(1, TimeUnit.SECONDS).doOnNext { controlLeChengPtzEnd() }.subscribe()
        RxView.clicks(ptzBottomBtn).doOnNext { controlLeChengPtzStart(ChannelPTZInfo.Direction.Down) }
                .delay(1, TimeUnit.SECONDS).doOnNext { controlLeChengPtzEnd() }.subscribe()
        RxView.clicks(ptzLeftBtn).doOnNext { controlLeChengPtzStart(ChannelPTZInfo.Direction.Left) }
                .delay(1, TimeUnit.SECONDS).doOnNext { controlLeChengPtzEnd() }.subscribe()
        RxView.clicks(ptzRightBtn).doOnNext { controlLeChengPtzStart(ChannelPTZInfo.Direction.Right) }
                .delay(1, TimeUnit.SECONDS).doOnNext { controlLeChengPtzEnd() }.subscribe()

        val ptzFlipBtn = layoutView.findViewById(R.id.ptz_flip_btn) as ImageButton
        ptzFlipBtn.setOnClickListener(mOnPopWndClickListener)

        // The popup height is the sum of the two control bars' heights, so it covers exactly that
        // area.
        val realHeight = videoOperateBar!!.height + videoControlBar!!.height
        mPtzPopupWindow = PopupWindow(
                layoutView, ViewGroup.LayoutParams.MATCH_PARENT, realHeight, true)
        mPtzPopupWindow!!.setBackgroundDrawable(BitmapDrawable())
        mPtzPopupWindow!!.animationStyle = R.style.popwindowUpAnim
        mPtzPopupWindow!!.isFocusable = true
        // Focusable and touchable outside: tapping outside or pressing back dismisses it.
        mPtzPopupWindow!!.isOutsideTouchable = true
        mPtzPopupWindow!!.showAsDropDown(parent)
        // The field is cleared before closePtzPopupWindow runs, so that call only resets state and
        // does not dismiss the window again.
        mPtzPopupWindow!!.setOnDismissListener {
            LogUtil.infoLog(TAG, "KEYCODE_BACK DOWN")
            mPtzPopupWindow = null
            mPtzControlLy = null
            closePtzPopupWindow()
        }
        // update applies the settings made after the popup was created.
        mPtzPopupWindow!!.update()
    }

    /**
     * Can be called when no popup is open; it then only clears mIsOnPtz.
     */
    private fun closePtzPopupWindow() {
        mIsOnPtz = false
        if (mPtzPopupWindow != null) {
            dismissPopWindow(mPtzPopupWindow)
            mPtzPopupWindow = null
            mPtzControlLy = null
        }
    }

    /**
     * 开始向指定方向转动云台
     */
    private fun controlLeChengPtzStart(direction: ChannelPTZInfo.Direction) {
        // Uses the short duration for one step. controlLeChengPtzEnd sends the matching stop.
        val ptzInfo = ChannelPTZInfo(ChannelPTZInfo.Operation.Move, direction)
        ptzInfo.duration = ChannelPTZInfo.Duration.Short
        leChengPtz(ptzInfo)
    }

    /**
     * A Stop with no direction ends whatever move is running.
     */
    private fun controlLeChengPtzEnd() {
        val ptzInfo = ChannelPTZInfo(ChannelPTZInfo.Operation.Stop, null)
        ptzInfo.duration = ChannelPTZInfo.Duration.Short
        leChengPtz(ptzInfo)
    }

    /**
     * Needs a non-null channelInfo. Any non-zero reply shows the RetObject message as a short
     * toast.
     */
    private fun leChengPtz(ptzInfo: ChannelPTZInfo) {

        // Handler(Looper.getMainLooper()) delivers the reply on the main thread even when the Stop
        // request was sent from the delay scheduler.
        LeChengBusiness.getInstance().AsynControlPtz(channelInfo!!.uuid, ptzInfo, object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                // The reply can come after the page is gone; it is then only logged.
                if (!isAdded || activity == null) {
                    Logger.e("*******page not exits")
                    return
                }
                val obj = msg.obj as LeChengBusiness.RetObject
                if (msg.what == 0) {
                    Logger.d("云台控制成功")
                } else {
                    ToastUtils.showShort(obj.msg!!)
                }
            }
        })
    }

    /**
     * Shows the push-to-talk panel. showAnimation chooses whether it slides up.
     */
    private fun openTalkPopupWindow(showAnimation: Boolean) {

        // false keeps any talk running, because this only replaces the panel.
        closeTalkPopupWindow(false, false)

        val mLayoutInflater = activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layoutView = mLayoutInflater.inflate(R.layout.realplay_talkback_wnd, null, true) as ViewGroup

        // The root takes key focus so that its key listener can catch back and close the panel,
        // which also stops the talk.
        layoutView.isFocusable = true
        layoutView.isFocusableInTouchMode = true
        // Returns false, so the key event is not consumed here.
        layoutView.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                LogUtil.infoLog(TAG, "KEYCODE_BACK DOWN")
                closeTalkPopupWindow(true, false)
            }
            false
        }

        val talkBackCloseBtn = layoutView.findViewById(R.id.talkback_close_btn) as ImageButton
        talkBackCloseBtn.setOnClickListener(mOnPopWndClickListener)

        // The ring view stays referenced until closeTalkPopupWindow clears it; the touch listener
        // shows and hides it.
        mTalkRingView = layoutView.findViewById(R.id.talkback_rv) as RingView

        mTalkBackControlBtn = layoutView.findViewById(R.id.talkback_control_btn) as Button
        mTalkBackControlBtn!!.setOnTouchListener(mOnTouchListener)
        val realHeight = videoOperateBar!!.height + videoControlBar!!.height
        mTalkPopupWindow = PopupWindow(
                layoutView, ViewGroup.LayoutParams.MATCH_PARENT, realHeight, true)
        if (showAnimation) {
            mTalkPopupWindow!!.animationStyle = R.style.popwindowUpAnim
        }
        // Not focusable and not closed by outside touches: the panel stays up while the video area
        // is used, and only its close button or back removes it.
        mTalkPopupWindow!!.isFocusable = false
        mTalkPopupWindow!!.isOutsideTouchable = false
        mTalkPopupWindow!!.showAsDropDown(mSurfaceParentView)
        mTalkPopupWindow!!.update()

        // Posted so that it runs after layout: the button's height is only known then. It sets the
        // ring's minimum radius to half that height and the distance to 22 dp.
        mTalkRingView!!.post {
            if (mTalkRingView != null) {
                // The null check covers a panel that was closed before the posted block ran.
                mTalkRingView!!.setMinRadiusAndDistance(mTalkBackControlBtn!!.getHeight() / 2.0f, Utils.dip2px(activity!!, 22f))
            }
        }
    }

    /**
     * stopTalk also ends the SDK talk; startAnim is not read.
     */
    private fun closeTalkPopupWindow(stopTalk: Boolean, startAnim: Boolean) {
        if (mTalkPopupWindow != null) {
            dismissPopWindow(mTalkPopupWindow)
            mTalkPopupWindow = null
        }
        // Cleared so the posted ring setup and the touch listener no longer use a view from a
        // closed panel.
        mTalkRingView = null
        if (stopTalk) {
            stopTalk()
        }
    }

    /**
     * 设置日历
     */
    private fun controlCalendarTimeView() {
        // Shows the currently selected day in the history header.
        showCalendarTime(selecedCalendar)
    }

    /**
     * Only runs while the history header view is bound, and shows the date between angle brackets.
     */
    fun showCalendarTime(selecedCalendar: Calendar) {
        //显示选中的日期
        if (playBackCalendar != null) {
            // Formats the date only; the time of day is dropped.
            val dateFormater = SimpleDateFormat("yyyy-MM-dd")
            playBackCalendar!!.text = String.format("< %s >", TimeUtils.millis2String(selecedCalendar.timeInMillis, dateFormater))
        }
    }

    /**
     * 判断两个日历是否为同一天
     */
    fun isSameDay(calDateA: Calendar, calDateB: Calendar): Boolean {
        // Compares year, month and day only, so two moments on the same day at different hours
        // count as equal.
        return (calDateA.get(Calendar.YEAR) == calDateB.get(Calendar.YEAR)
                && calDateA.get(Calendar.MONTH) == calDateB.get(Calendar.MONTH)
                && calDateA.get(Calendar.DAY_OF_MONTH) == calDateB.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * Opens the history panel for today and starts the first file query.
     */
    private fun openHistoryVideoPopupWindow(parent: View) {
        // Closing first also resets queryCount. The calendar is reset to now and the old list is
        // cleared so a new panel starts empty.
        closeHistoryVideoPopupWindow()
        selecedCalendar = Calendar.getInstance()
        this.queryCount = 0
        mAllRecordList.clear()
        val mLayoutInflater = activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layoutView = mLayoutInflater.inflate(R.layout.realplay_history_record, null, true) as ViewGroup

        val ptzCloseBtn = layoutView.findViewById(R.id.closeHistory) as ImageButton
        ptzCloseBtn.setOnClickListener(mOnPopWndClickListener)

        playBackCalendar = layoutView.findViewById(R.id.playBackCalendar)
        // Must run after playBackCalendar is bound, because showCalendarTime skips when it is
        // null.
        controlCalendarTimeView()

        val playBackCalendarLayout = layoutView.findViewById(R.id.playBackCalendarLayout) as LinearLayout
        val calendarView = layoutView.findViewById(R.id.historyCalendarView) as CalendarView
        // Picking a day hides the calendar and shows the header again before the query.
        calendarView.setOnDateChangeListener(object : CalendarView.OnDateChangeListener {
            // The date is taken from the tapped day. Picking the same day again does nothing, and a new
            // day clears the list and queries again.
            override fun onSelectedDayChange(view: CalendarView, year: Int, month: Int, dayOfMonth: Int) {
                val newDate = Calendar.getInstance()
                // Keeps the current time of day. That is harmless because the query only uses the
                // date part.
                newDate.set(year, month, dayOfMonth)
                // Selecting the same day again does nothing, which avoids a duplicate query.
                if (!isSameDay(selecedCalendar, newDate)) {
                    selecedCalendar = newDate
                    calendarView.visibility = View.GONE
                    playBackCalendarLayout.visibility = View.VISIBLE
                    mAllRecordList.clear()
                    queryRecordNum()
                    controlCalendarTimeView()
                }
            }
        })
        // Tapping the date header swaps it for the full calendar.
        playBackCalendar!!.setOnClickListener {
            // 点击日期后展开日历
            playBackCalendarLayout.visibility = View.GONE
            calendarView.visibility = View.VISIBLE
        }

        mRemoteFileTimeBar = layoutView.findViewById(R.id.playBackHistoryFileTimeBar) as HistoryFileTimeBar

        // Same height rule as the other popups: the sum of the two control bars' heights.
        val realHeight = videoOperateBar!!.height + videoControlBar!!.height
        mHistoryWindow = PopupWindow(
                layoutView, ViewGroup.LayoutParams.MATCH_PARENT, realHeight, true)
        mHistoryWindow!!.setBackgroundDrawable(BitmapDrawable())
        mHistoryWindow!!.animationStyle = R.style.popwindowUpAnim
        mHistoryWindow!!.isFocusable = true
        mHistoryWindow!!.isOutsideTouchable = true
        mHistoryWindow!!.showAsDropDown(parent)
        // Clearing the field first makes closeHistoryVideoPopupWindow only reset queryCount. The
        // operate bar is made visible again after the panel goes away.
        mHistoryWindow!!.setOnDismissListener {
            LogUtil.infoLog(TAG, "KEYCODE_BACK DOWN")
            mHistoryWindow = null
            closeHistoryVideoPopupWindow()
            videoOperateBar!!.visibility = View.VISIBLE
        }
        mHistoryWindow!!.update()
        // Queries today's files as soon as the panel is shown.
        queryRecordNum()
    }

    /**
     * Counts the selected day's files and, when there are any, starts paging them in.
     */
    private fun queryRecordNum() {
        // A new non-cancelable wait dialog is made for each query; every end of the chain
        // dismisses it.
        mWaitDialog = WaitDialog(activity)
        mWaitDialog.setCancelable(false)
        mWaitDialog.show()
        val df = SimpleDateFormat("yyyy-MM-dd")
        // The range covers the whole selected day, from 00:00:00 to 23:59:59, in the device
        // query's string format.
        val startTime = df.format(selecedCalendar.time) + " 00:00:00"
        val endTime = df.format(selecedCalendar.time) + " 23:59:59"

        // Without a channel the method returns here, after the wait dialog is already shown.
        if (ObjectUtils.isEmpty(channelInfo))
            return
        // what != 0 is a failure code shown in the toast. On success arg1 holds the file count.
        LeChengBusiness.getInstance().queryRecordNum(channelInfo!!.uuid, startTime, endTime, object : Handler() {
            override fun handleMessage(msg: Message) {
                if (msg.what != 0) {
                    mWaitDialog.dismiss()
                    mLeChengProgressDialog.setStop()
                    ToastUtils.showShort("查询录像失败，错误码：" + msg.what)
                } else if (msg.what == 0) {
                    // The number of 30-file pages is rounded up: 65 files gives 65 / 30 + 1 = 3
                    // pages, and 60 files gives exactly 2.
                    if (msg.arg1 > 0) {
                        var count: Int
                        if (msg.arg1 % 30 == 0) {
                            count = msg.arg1 / 30
                        } else {
                            count = msg.arg1 / 30 + 1
                        }
                        // The stored queryCount picks the page to fetch.
                        queryLocalRecordList(msg, startTime, endTime, count)
                    } else {
                        // Zero files closes the dialog without opening the time bar.
                        mWaitDialog.dismiss()
                        mLeChengProgressDialog.setStop()
                    }
                }
            }
        })
    }

    /**
     * Fetches one page at a time and calls itself from the reply until count pages are in
     * mAllRecordList, then shows them.
     */
    private fun queryLocalRecordList(msg: Message, startTime: String, endTime: String, count: Int) {
        // The end condition: every page has arrived, so the time bar is filled and the counter
        // reset for the next day.
        if (this.queryCount >= count) {
            mWaitDialog.dismiss()
            showHistoryFileLayout(mAllRecordList)
            this.queryCount = 0
            return
        }
        if (ObjectUtils.isEmpty(channelInfo))
            return
        // Page n asks for items n*30+1 to (n+1)*30, so queryCount 0 gives 1-30 and 2 gives 61-90.
        LeChengBusiness.getInstance().queryRecordList(channelInfo!!.uuid, startTime, endTime,
                this.queryCount * 30 + 1, (this.queryCount + 1) * 30, object : Handler() {
            override fun handleMessage(msg: Message) {
                // Any reply stops the base loading spinner.
                mLeChengProgressDialog.setStop()
                if (msg.what != 0) {
                    queryCount = 0
                    mWaitDialog.dismiss()
                    ToastUtils.showShort("查询录像失败，错误码：" + msg.what)
                } else {
                    // On success obj is the page list. It is appended and the counter advanced
                    // before the next page is requested.
                    val mRecordList = msg.obj as List<RecordInfo>
                    if (mRecordList != null && mRecordList.isNotEmpty()) {
                        mAllRecordList.addAll(mRecordList)
                        queryCount++
                        queryLocalRecordList(msg, startTime, endTime, count)
                    } else {
                        // An empty page ends the chain early with an error toast, so the time bar
                        // is not filled.
                        queryCount = 0
                        mWaitDialog.dismiss()
                        ToastUtils.showShort("查询录像失败，错误码：" + msg.what)
                    }
                }
            }
        })
    }

    /**
     * Turns each record into a start/end time pair for the time bar. It does nothing when the bar
     * is not bound.
     */
    private fun showHistoryFileLayout(mRecordList: List<RecordInfo>) {
        Logger.e("showHistoryFileLayout  " + mRecordList)
        //history file time bar
        if (mRemoteFileTimeBar != null) {

            // Live play is stopped so that the file picked later can use the same play window.
            stopPlayOnline(-1)

            // files and historyTimes are filled in the same order, so index i in each refers to
            // the same record.
            val historyTimes = ArrayList<HistoryFileTimeBar.HistoryFileTime>()
            val files = ArrayList<Any>()
            // The record times are epoch milliseconds; each is wrapped in its own Calendar.
            for (recordFile in mRecordList) {
                val startTime = Calendar.getInstance()
                startTime.timeInMillis = recordFile.startTime

                val endTime = Calendar.getInstance()
                endTime.timeInMillis = recordFile.endTime
                val dhFileTimeBar = HistoryFileTimeBar.HistoryFileTime(startTime, endTime)
                historyTimes.add(dhFileTimeBar)
                files.add(recordFile)
            }
            // Registering this fragment as the listener lets a pick on the bar come back to
            // selectedRecordFile. invalidate redraws the bar with the new data.
            mRemoteFileTimeBar!!.files = files
            mRemoteFileTimeBar!!.fileTimeList = historyTimes
            mRemoteFileTimeBar!!.historyFileTimeBarListen = this
            mRemoteFileTimeBar!!.invalidate()
        }
    }

    /**
     * Called by the time bar. It only ends a local recording that is running.
     */
    override fun stopPlayRecordFile() {
        if (isRecord) {
            stopRecord()
        }
    }

    /**
     * A file picked on the time bar arrives as Any and must be a RecordInfo.
     */
    override fun selectedRecordFile(recordFile: Any) {
        // A playback that is already running is stopped first. On the first pick recordInfo is
        // null and this is skipped.
        if (this.recordInfo != null) {
            stopPlayWindow()
        }
        this.recordInfo = recordFile as RecordInfo
        playRecord(-1, recordInfo!!)
    }

    /**
     * Plays a history file. recordInfo must already be set, because both the type check and
     * stopPlayWindow read it.
     */
    fun playRecord(strRes: Int, recordFile: RecordInfo) {
        //如果还在播放，则先停止播放
        stopRecord(-1)
        // stopRecord(-1) stops the running playback without an error tip; it is not the
        // local-recording stop. A positive strRes picks the loading text and any other value uses
        // the default.
        if (strRes > 0) {
            showLoading(strRes)
        } else {
            showLoading(R.string.common_loading)
        }
        //开启码流回调
        mPlayWin.setStreamCallback(MediaAssist)
        // Without a channel, loading is shown but nothing plays.
        if (ObjectUtils.isEmpty(channelInfo))
            return
        //播放录像
        if (recordInfo!!.type == RecordInfo.RecordType.PublicCloud) {
            // Cloud files are played by recordID with 0 and 60*60*24 as the last two arguments.
            // When there is no encryptKey, the device code is passed in its place.
            mPlayWin.playCloud(LeChengBusiness.getInstance().token, channelInfo!!.deviceCode,
                    if (channelInfo!!.encryptKey != null) channelInfo!!.encryptKey else channelInfo!!.deviceCode,
                    recordFile.recordID, 0, 60 * 60 * 24)
        } else {
            // Other record types are played over RTSP by their recordPath.
            mPlayWin.playRtspPlaybackByFileName(LeChengBusiness.getInstance().token, channelInfo!!.deviceCode,
                    if (channelInfo!!.encryptKey != null) channelInfo!!.encryptKey else channelInfo!!.deviceCode, recordFile.recordPath)
        }
    }

    /**
     * Stops history playback. A positive res shows that error tip afterwards.
     */
    fun stopRecord(res: Int) {
        mLeChengProgressDialog.setStop()
        // Needs recordInfo to be set, since stopPlayWindow reads its type.
        stopPlayWindow()
        if (mHander != null) {
            mHander!!.post(object : Runnable {
                override fun run() {
                    if (isAdded()) {
                        if (res > 0) {
                            showErrorTip(res)
                        }
                    }
                }
            })
        }
    }

    /**
     * Closes audio, then stops cloud or RTSP playback according to the type of the current record.
     */
    fun stopPlayWindow() {
        closeAudio()
        if (recordInfo!!.type == RecordInfo.RecordType.PublicCloud) {
            mPlayWin.stopCloud()
        } else {
            mPlayWin.stopRtspPlayback()
        }
    }

    /**
     * Receives play window events: results, play start, gestures and raw stream data.
     */
    inner class MyBaseWindowListener : LCOpenSDK_EventListener() {
        /**
         * Gives access to the outer fragment.
         */
        val fragment: MediaPlayOnlineFragment get() = this@MediaPlayOnlineFragment
        /**
         * A result whose source is the open API, or one of the four listed player codes, stops
         * live play on the handler. Other codes are ignored.
         */
        override fun onPlayerResult(index: Int, resultCode: String?, source: Int) {
            if (source == LeChengBusiness.RESULT_SOURCE_OPENAPI) {
                if (mHander != null) {
                    mHander!!.post {
                        if (isAdded) {
                            stopPlayOnline(-1)
                        }
                    }
                }
            } else if (resultCode == LeChengBusiness.PlayerResultCode.STATE_PACKET_FRAME_ERROR //打包帧头不同
                    || resultCode == LeChengBusiness.PlayerResultCode.STATE_RTSP_TEARDOWN_ERROR //Rtsp TEARDOWN 请求错误
                    || resultCode == LeChengBusiness.PlayerResultCode.STATE_RTSP_AUTHORIZATION_FAIL //token过期或者无效导致的失败
                    || resultCode == LeChengBusiness.PlayerResultCode.STATE_RTSP_KEY_MISMATCH) {
                // Posted and checked against isAdded, so stopPlayOnline only touches views while
                // the fragment is still attached.
                if (mHander != null) {
                    mHander!!.post {
                        if (isAdded) {
                            stopPlayOnline(-1)
                        }
                    }
                }
            }
        }

        /**
         * The only place isPlaying becomes true, which allows recording, sound and pan-tilt
         * commands.
         */
        override fun onPlayBegan(index: Int) {
            isPlaying = true
            if (mHander != null) {
                mHander!!.post {
                    if (isAdded) {
                        mReplayTip!!.visibility = View.GONE
                    }
                }
            }
            // Stopped directly, while hiding the replay tip is posted to the handler.
            mLeChengProgressDialog!!.setStop()
        }

        override fun onWindowDBClick(index: Int, fXRelative: Float, fYRelative: Float) {}

        /**
         * A long press starts a long-duration move in the pressed direction; the matching end
         * sends Stop.
         */
        override fun onWindowLongPressBegin(index: Int, direction: LCOpenSDK_EventListener.Direction?, x: Float, y: Float) {
            sendCloudOrder(direction2Cloud(direction), true)
        }

        override fun onWindowLongPressEnd(index: Int) {
            sendCloudOrder(MediaPlayOnlineFragment.Cloud.stop, false)
        }

        /**
         * Each chunk is appended to streamCallback.ts in the app's files folder, so the file grows
         * for as long as the callback stays on. Write errors are printed and dropped.
         */
        override fun onStreamCallback(index: Int, data: ByteArray?, size: Int) {
            Log.d(TAG, "LCOpenSDK_EventListener::onStreamCallback-size : $size")
            try {
                // Returns early when the fragment has no context.
                val appFilesDir = context?.filesDir ?: return
                val fileName = appFilesDir.path + "/streamCallback.ts"
                val fout = FileOutputStream(fileName, true)
                fout.write(data!!)
                fout.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Pinch zoom scales the picture only when pan-tilt mode is off.
         */
        override fun onZooming(index: Int, dScale: Float) {
            if (!IsPTZOpen) {
                mPlayWin.doScale(dScale)
            }
        }

        /**
         * When pan-tilt mode is on, the finished pinch is sent as a camera zoom in or out instead.
         */
        override fun onZoomEnd(index: Int, zoom: LCOpenSDK_EventListener.ZoomType?) {
            Log.d(TAG, "onZoomEnd" + zoom!!)
            if (!IsPTZOpen) {
                return
            }
            sendCloudOrder(if (zoom === LCOpenSDK_EventListener.ZoomType.ZOOM_IN) MediaPlayOnlineFragment.Cloud.zoomin else MediaPlayOnlineFragment.Cloud.zoomout, false)
        }

        /**
         * Always forwards the slip as a short pan-tilt command, which sendCloudOrder drops unless
         * pan-tilt mode is on and the stream has begun. Returns true for every slip.
         */
        override fun onSlipBegin(index: Int, direction: LCOpenSDK_EventListener.Direction?, fDistanceX: Float, fDistanceY: Float): Boolean {
            if (!IsPTZOpen) {
                if (mPlayWin.getScale() > 1) {
                    Log.d(TAG, "onflingBegin ")
                }
            }
            sendCloudOrder(direction2Cloud(direction), false)
            return true
        }

        /**
         * When pan-tilt is off and the picture is zoomed in (scale above 1), a slip pans the
         * enlarged picture.
         */
        override fun onSlipping(index: Int, paramDirection: LCOpenSDK_EventListener.Direction?, preFXRelative: Float, preFYRelative: Float, fXRelative: Float, fYRelative: Float) {
            if (!IsPTZOpen) {
                if (mPlayWin.getScale() > 1) {
                    Log.d(TAG, "onflingBegin onFlinging")
                    mPlayWin.doTranslate(fXRelative, fYRelative)
                }
            }
        }

        override fun onSlipEnd(index: Int, direction: LCOpenSDK_EventListener.Direction?, fXRelative: Float, fYRelative: Float) {
            if (!IsPTZOpen) {
                if (mPlayWin.getScale() > 1) {
                    Log.d(TAG, "onflingBegin onFlingEnd")
                }
            }
        }

        /**
         * Maps the SDK swipe direction to Cloud, including the four diagonals.
         */
        private fun direction2Cloud(dir: LCOpenSDK_EventListener.Direction?): MediaPlayOnlineFragment.Cloud {
            var mCloud: MediaPlayOnlineFragment.Cloud? = null
            when (dir) {
                LCOpenSDK_EventListener.Direction.Left -> mCloud = MediaPlayOnlineFragment.Cloud.left
                LCOpenSDK_EventListener.Direction.Right -> mCloud = MediaPlayOnlineFragment.Cloud.right
                LCOpenSDK_EventListener.Direction.Up -> mCloud = MediaPlayOnlineFragment.Cloud.up
                LCOpenSDK_EventListener.Direction.Down -> mCloud = MediaPlayOnlineFragment.Cloud.down
                LCOpenSDK_EventListener.Direction.Left_up -> mCloud = MediaPlayOnlineFragment.Cloud.leftUp
                LCOpenSDK_EventListener.Direction.Right_up -> mCloud = MediaPlayOnlineFragment.Cloud.rightUp
                LCOpenSDK_EventListener.Direction.Left_down -> mCloud = MediaPlayOnlineFragment.Cloud.leftDown
                LCOpenSDK_EventListener.Direction.Right_down -> mCloud = MediaPlayOnlineFragment.Cloud.RightDown
                else -> {}
            }
            return mCloud!!
        }
    }

    /**
     * Receives talk results and updates talk state on the handler.
     */
    inner class AudioTalkerListener : LCOpenSDK_TalkerListener() {
        val fragment: MediaPlayOnlineFragment get() = this@MediaPlayOnlineFragment
        override fun onTalkResult(code: String?, resultPlace: Int) {
            // An open-API source, code "-1000" or one of the listed error codes ends the talk
            // through stopTalk.
            if (resultPlace == LeChengBusiness.RESULT_SOURCE_OPENAPI || code == "-1000" || code == LeChengBusiness.PlayerResultCode.STATE_PACKET_FRAME_ERROR //打包帧头不同
                    || code == LeChengBusiness.PlayerResultCode.STATE_RTSP_TEARDOWN_ERROR //Rtsp TEARDOWN 请求错误
                    || code == LeChengBusiness.PlayerResultCode.STATE_RTSP_AUTHORIZATION_FAIL) //token过期或者无效导致的失败
            {
                if (mHander != null) {
                    mHander!!.post { stopTalk() }
                }
            } else if (code == LeChengBusiness.PlayerResultCode.STATE_RTSP_PLAY_READY) {
                if (mHander != null) {
                    mHander!!.post {
                        Log.d(TAG, "-----talk ready")
                        // Only a talk that is still opening becomes open, so a ready signal after
                        // stopTalk does not reopen it.
                        if (mOpenTalk == AudioTalkStatus.talk_opening) {
                            mOpenTalk = AudioTalkStatus.talk_open
                        }
                    }
                }
            }
        }

        override fun onTalkPlayReady() {}
    }

    /**
     * Private states stored in mOpenTalk.
     */
    private enum class AudioTalkStatus {
        talk_close, talk_opening, talk_open
    }

    companion object {
        /**
         * MediaMain and MediaAssist are the two stream mode values passed to playRtspReal and
         * setStreamCallback.
         */
        protected val MediaMain = 0
        protected var MediaAssist = 1
        protected var RECORDER_TYPE_DAV = 3
        protected var RECORDER_TYPE_MP4 = 4
        private var TAG = "MediaPlayOnlineFragment"
    }
}
