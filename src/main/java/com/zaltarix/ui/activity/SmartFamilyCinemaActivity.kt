/*
 * Drives a remote-control screen for a home cinema device, where every button forwards one command
 * to the presenter and most also play a short tap sound from a shared SoundPool. The selected
 * media mode decides which of two button layouts is shown. The mode is picked in a dialog and
 * saved to the disk cache, and it is read back on the next start. Holding either volume button
 * sends one command at once and then one more every 500 ms until the finger lifts. Disposing those
 * repeating tickers and releasing the pool happen in onDestroy.
 */
package com.zaltarix.ui.activity

import android.app.Activity
import android.media.AudioManager
import android.media.SoundPool
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View

import com.blankj.utilcode.util.CacheDiskUtils
import com.zaltarix.R
import com.zaltarix.app.Constants
import com.zaltarix.base.BaseActivity
import com.zaltarix.model.smart.MediaModeModel
import com.zaltarix.presenter.SmartFamilyCinemaPresenter
import com.zaltarix.presenter.contract.SmartFamilyCinemaContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.ui.dialog.SelectFamilyCinemaDialog
import com.zaltarix.utils.RxUtil
import com.orhanobut.logger.Logger

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_family_cinema.*

import java.util.concurrent.TimeUnit

class SmartFamilyCinemaActivity : BaseActivity<SmartFamilyCinemaPresenter>(), SmartFamilyCinemaContract.View,
        SelectFamilyCinemaDialog.DialogItemClickListener {

    /**
     * Holds the running volume-up ticker while the button is held. Null means no ticker is
     * running, and soundUp checks this before starting a new one.
     */
    var soundUpSubscribe: Disposable? = null
    var soundDownSubscribe: Disposable? = null
    /**
     * Filled in by the load-complete callback and stays 0 until the tap sound has finished
     * loading. Every call to playSounds uses it.
     */
    var sampleId: Int = 0
    /**
     * Plays at most three streams at once on the system audio stream with source quality 100. Only
     * the single tap sample is ever loaded into it.
     */
    val pool = SoundPool(3, AudioManager.STREAM_SYSTEM, 100)


    /**
     * Switches the layout before sending the command, so the presenter's viewType already matches
     * the chosen mode. The selection is then cached under the same key that initEventAndData
     * reads, so the choice survives a restart.
     */
    override fun onDialogItemClick(viewId: Int, dialog: SelectFamilyCinemaDialog) {
        handCinemaTypeView(dialog.selectedItem)
        mPresenter.requestControlOrder(dialog.selectedItem?.controlCode, dialog.selectedItem?.code)
        playSounds()
        CacheDiskUtils.getInstance().put("FAMILY_CINEMA_VIEW_TYPE", dialog.selectedItem as Parcelable?)
    }

    /**
     * NET and TV both show tvModelLayout, and BLUE shows videoModelLayout. A non-null item whose
     * viewType matches none of these leaves the layout and presenter unchanged, but its name still
     * replaces the label.
     */
    private fun handCinemaTypeView(selectedItem: MediaModeModel?) {
        val viewType = selectedItem?.viewType
        if (viewType == Constants.VIEW_TYPE_NET) {
            mPresenter.viewType = Constants.VIEW_TYPE_NET
            tvModelLayout.visibility = View.VISIBLE
            videoModelLayout.visibility = View.GONE
        } else if (viewType == Constants.VIEW_TYPE_BLUE) {
            mPresenter.viewType = Constants.VIEW_TYPE_BLUE
            tvModelLayout.visibility = View.GONE
            videoModelLayout.visibility = View.VISIBLE
        } else if (viewType == Constants.VIEW_TYPE_TV) {
            mPresenter.viewType = Constants.VIEW_TYPE_TV
            tvModelLayout.visibility = View.VISIBLE
            videoModelLayout.visibility = View.GONE
        }
        // No saved mode yet: fall back to the TV layout
        if(selectedItem == null){
            mPresenter.viewType = Constants.VIEW_TYPE_TV
            tvModelLayout.visibility = View.VISIBLE
            videoModelLayout.visibility = View.GONE
        }
        // When no item is given, the label falls back to the fixed TV-mode text.
        changeDevice.text = selectedItem?.mediaModeName ?: "电视模式"
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_family_cinema
    }

    override fun initEventAndData() {
        // The room must be set on the presenter before getContactData runs.
        mPresenter.roomApartmentModel = SmartHomeActivity.selectedRoom
        pool.load(this, R.raw.audio_media_tap, 1)
        // Loading is asynchronous, so a tap made before this callback fires plays with sampleId 0.
        pool.setOnLoadCompleteListener { _, sampleId, _ ->
            this.sampleId = sampleId
        }
        mPresenter.getContactData()
        // Returns null on a first launch or an empty cache, which sends the view down the TV
        // fallback.
        handCinemaTypeView(CacheDiskUtils.getInstance().getParcelable("FAMILY_CINEMA_VIEW_TYPE", MediaModeModel.CREATOR))
    }

    override fun showContentView() {
        setSimulateToolBar("家庭影院")
        // Requires that the presenter's deviceModel and its mediaModes are already non-null when
        // the content is shown. Otherwise the !! throws.
        familyCinemaDialog = SelectFamilyCinemaDialog(thisContext(), R.style.BaseDialog, mPresenter.deviceModel!!.mediaModes!!.toMutableList())
        changeDevice.setOnClickListener {
            familyCinemaDialog.show()
        }
        familyCinemaDialog.dialogItemClickListener = this
        powerSwitch.setOnClickListener {
            playSounds()
            mPresenter.controlPowerSwitch()
        }
        soundOff.setOnClickListener {
            playSounds()
            mPresenter.controlSoundOff()
        }
        menuUp.setOnClickListener {
            playSounds()
            mPresenter.controlMenuUp()
        }
        menuDown.setOnClickListener {
            playSounds()
            mPresenter.controlMenuDown()
        }
        menuLeft.setOnClickListener {
            playSounds()
            mPresenter.controlMenuLeft()
        }
        menuRight.setOnClickListener {
            playSounds()
            mPresenter.controlMenuRight()
        }
        menuCircle.setOnClickListener {
            playSounds()
            mPresenter.controlMenuCircle()
        }
        tvHomePage.setOnClickListener {
            playSounds()
            mPresenter.controlTvHomePage()
        }
        tvHomeMenu.setOnClickListener {
            playSounds()
            mPresenter.controlTvHomeMenu()
        }
        // ACTION_DOWN sends one volume-up command at once and starts a 500 ms ticker. For example,
        // a 1.2 s hold sends commands at 0, 500 and 1000 ms, which is three in total. Only the
        // ticks play the tap sound. Returning true consumes the event, so no click listener fires
        // for this view.
        tvHomeSoundUp.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                soundUp()
                mPresenter.controlSoundUp()
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                // Stops the repeating commands and clears the field so the next press can start a
                // fresh ticker.
                soundUpSubscribe!!.dispose()
                soundUpSubscribe = null
            }
            true
        }
        tvHomeSoundDown.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                soundDown()
                mPresenter.controlSoundDown()
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                soundDownSubscribe!!.dispose()
                soundDownSubscribe = null
            }
            true
        }
        tvVideoSource.setOnClickListener {
            playSounds()
            mPresenter.controlTvVideoSource()
        }
        tvChannelSubtract.setOnClickListener {
            playSounds()
            mPresenter.controlTvChannelSubtract()
        }
        tvHomeBack.setOnClickListener {
            playSounds()
            mPresenter.controlTvHomeBack()
        }
        tvChannelAdd.setOnClickListener {
            playSounds()
            mPresenter.controlTvChannelAdd()
        }
        // The Blu-ray buttons send their command without playing the tap sound.
        bluetrack.setOnClickListener { mPresenter.controlBlueTrack() }
        bluePlay.setOnClickListener {mPresenter.controlBlueVideoPlay()  }
        bluePause.setOnClickListener {  mPresenter.controlBlueVideoPause() }
        blueStop.setOnClickListener {  mPresenter.controlBlueVideoStop() }
        bluetrack.setOnClickListener { mPresenter.controlBlueTrack() }
        blueForward.setOnClickListener { mPresenter.controlBlueVideoForward() }
        blueRewind.setOnClickListener { mPresenter.controlBlueVideoRewind() }
        blueNext.setOnClickListener { mPresenter.controlBlueVideoNext() }
        bluePrev.setOnClickListener { mPresenter.controlBlueVideoPrev() }
        blueDisc.setOnClickListener { mPresenter.controlBlueVideoDisc() }
        blueSubtitle.setOnClickListener { mPresenter.controlBlueSubtitle() }
    }

    /**
     * Created only in showContentView, so it must not be touched before that runs.
     */
    private lateinit var familyCinemaDialog: SelectFamilyCinemaDialog

    override fun thisContext(): Activity {
        return this
    }

    /**
     * Disposes any ticker still running so that no tick calls the presenter after destruction. The
     * pool is then released.
     */
    override fun onDestroy() {
        soundUpSubscribe?.dispose()
        soundUpSubscribe = null
        soundDownSubscribe?.dispose()
        soundDownSubscribe = null
        pool.release()
        super.onDestroy()
    }

    /**
     * The null check keeps a repeated ACTION_DOWN from stacking a second ticker. The first tick
     * comes 500 ms after subscribing, not at once.
     */
    fun soundUp() {
        if (soundUpSubscribe == null) {
            soundUpSubscribe = Observable.interval(500, TimeUnit.MILLISECONDS)
                    .compose(RxUtil.rxSchedulerHelper())
                    .doOnNext {
                        Logger.e("音量变大")
                        playSounds()
                        mPresenter.controlSoundUp()
                    }
                    .subscribeWith(NetDisposable())
        }
    }

    fun soundDown() {
        if (soundDownSubscribe == null) {
            soundDownSubscribe = Observable.interval(500, TimeUnit.MILLISECONDS)
                    .compose(RxUtil.rxSchedulerHelper())
                    .doOnNext {
                        Logger.e("音量变小")
                        playSounds()
                        mPresenter.controlSoundDown()
                    }
                    .subscribeWith(NetDisposable())
        }
    }


    /**
     * Plays the tap once at full left and right volume, with priority 1, no loop and normal rate.
     */
    fun playSounds() {
        pool.play(sampleId, 1f, 1f, 1, 0, 1f)
    }

}
