/*
 * Runnable that shows the talk-ready toast, but only while the listener's fragment is still
 * attached, so a detached fragment is never touched.
 */
package com.zaltarix.ui.activity.security.leCheng.mediaplay.fragment

import com.zaltarix.R

private class MediaPlayOnlineFragmentAudioTalkerListenerOnTalkResult2(private val listener: MediaPlayOnlineFragment.AudioTalkerListener) : java.lang.Runnable {
    override fun run() {
        if (listener.fragment.isAdded) {
            listener.fragment.toast(R.string.video_monitor_media_talk_ready)
        }
    }
}
