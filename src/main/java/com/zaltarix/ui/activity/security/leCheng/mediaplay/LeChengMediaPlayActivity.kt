/*
 * Hosts a video playback screen built from the launching intent. It sets the toolbar title from
 * MEDIA_TITLE and, unless that title equals the literal checked below, shows a settings button
 * that opens DeviceSettingActivity with the device's UUID and info. It then puts either an
 * online-play or a record-playback fragment into frame_content, chosen by TYPE. A fragment
 * registers itself through setSelectedFragment so that back presses reach it first, and it can
 * hide the toolbar with toggleTitle.
 */
package com.zaltarix.ui.activity.security.leCheng.mediaplay

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.Fragment
import android.view.View
import android.widget.ImageView
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.model.message.LeChengBackDataModel
import com.zaltarix.presenter.LeChengMediaPresenter
import com.zaltarix.presenter.contract.LeChengMediaContract
import com.zaltarix.ui.activity.security.DeviceSettingActivity
import com.zaltarix.ui.activity.security.leCheng.mediaplay.fragment.MediaPlayBackFragment
import com.zaltarix.ui.activity.security.leCheng.mediaplay.fragment.MediaPlayFragment
import com.zaltarix.ui.activity.security.leCheng.mediaplay.fragment.MediaPlayOnlineFragment
import com.zaltarix.ui.widgets.CompatToolbar
import com.jakewharton.rxbinding2.view.RxView

class LeChengMediaPlayActivity : BaseActivity<LeChengMediaPresenter>(), LeChengMediaContract.View, MediaPlayFragment.BackHandlerInterface {
    private var mMediaPlayFragment: MediaPlayFragment? = null

    /**
     * Only 1 and 2 select a fragment in initEventAndData; any other TYPE, including the default 0,
     * leaves frame_content empty.
     */
    companion object {
        val IS_VIDEO_ONLINE      = 1
        val IS_VIDEO_REMOTE_RECORD = 2
        val IS_VIDEO_REMOTE_CLOUD_RECORD = 3

    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout() = R.layout.le_cheng_activity_media_video

    override fun initEventAndData() {
        setSimulateToolBar(intent.getStringExtra("MEDIA_TITLE"))
        // The settings button stays hidden for the record-playback title, so that screen offers no
        // route to device settings.
        if(intent.getStringExtra("MEDIA_TITLE") != "录像播放"){
            findViewById<ImageView>(R.id.toolbarRightImageView).setImageResource(R.mipmap.gh_me_set)
            findViewById<ImageView>(R.id.toolbarRightImageView).visibility = View.VISIBLE
            // The navigation runs inside doOnNext, so each emitted click opens
            // DeviceSettingActivity with the UUID and device-info extras copied into a new Bundle.
            RxView.clicks(findViewById<ImageView>(R.id.toolbarRightImageView)).doOnNext {
                val b = Bundle()
                b.putString("UUID",intent.getStringExtra("UUID"))
                b.putParcelable("go.home.EXTRA_DEVICE_INFO", intent.getParcelableExtra<Parcelable>("go.home.EXTRA_DEVICE_INFO"))
                navigator.navigateTo(this, DeviceSettingActivity::class.java, b)
            }.subscribe()
        }
        val b = Bundle()
        // A missing TYPE extra reads as 0 and matches neither branch.
        val type = intent.getIntExtra("TYPE", 0)
        if (type == IS_VIDEO_ONLINE) {
            val mediaPlayFragment : MediaPlayFragment = MediaPlayOnlineFragment()
            val resId: String = intent.getStringExtra("UUID")
            b.putString("RESID", resId)

            mediaPlayFragment.arguments = b
            // Passing false replaces the fragment without a back-stack entry, so back leaves the
            // activity rather than popping to an empty frame.
            changeFragment(mediaPlayFragment, false)
        } else if(type == IS_VIDEO_REMOTE_RECORD) {
            val mediaPlayFragment : MediaPlayFragment = MediaPlayBackFragment()
            val res = intent.getParcelableExtra<LeChengBackDataModel>("RES")
            b.putParcelable("RES", res)
            mediaPlayFragment.arguments = b
            changeFragment(mediaPlayFragment, false)
        }
    }

    override fun showContentView() {}

    /**
     * Replace swaps out whatever fragment is in frame_content. commitAllowingStateLoss does not
     * throw when called after the state has been saved, but that change can be lost if the
     * activity is restored.
     */
    fun changeFragment(targetFragment: Fragment, isAddToStack: Boolean) {
        if (isAddToStack) {
            supportFragmentManager.beginTransaction().replace(R.id.frame_content, targetFragment)
                    .addToBackStack(null).commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction().replace(R.id.frame_content, targetFragment)
                    .commitAllowingStateLoss()
        }
    }

    /**
     * Example: with no fragment registered, or with a registered fragment whose onBackPressed
     * returns false, the default back handling runs; if it returns true, the press is consumed
     * there.
     */
    override fun onBackPressedSupport() {
        if (mMediaPlayFragment == null || !mMediaPlayFragment!!.onBackPressed()) {
            super.onBackPressedSupport()
        }
    }

    /**
     * Fragments call this through BackHandlerInterface; the last caller wins and receives back
     * presses from then on.
     */
    override fun setSelectedFragment(backHandledFragment: MediaPlayFragment) {
        this.mMediaPlayFragment = backHandledFragment
    }

    /**
     * GONE rather than INVISIBLE frees the toolbar's space so the video can fill it.
     */
    fun toggleTitle(isShow : Boolean){
        findViewById<CompatToolbar>(R.id.toolbar).visibility = if(isShow) View.VISIBLE else View.GONE
    }

    override fun thisContext() : Activity {
        return this
    }
}
