/*
 * Runnable for a failed talk start: while the listener's fragment is still added, it shows the
 * talk-open error toast and then calls stopTalk.
 */
package com.zaltarix.ui.activity.security.leCheng.mediaplay.fragment

import com.zaltarix.R

private class MediaPlayOnlineFragmentAudioTalkerListenerOnTalkResult1(private val listener: MediaPlayOnlineFragment.AudioTalkerListener) : java.lang.Runnable {
    override fun run() {
        if (listener.fragment.isAdded) {
            listener.fragment.toast(R.string.video_monitor_talk_open_error)
            listener.fragment.stopTalk()
        }
    }
}
