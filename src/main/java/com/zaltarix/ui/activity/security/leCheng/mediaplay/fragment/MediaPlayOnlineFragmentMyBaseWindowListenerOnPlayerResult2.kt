/*
 * Runnable that, only when the listener's fragment is still added, calls stopPlayOnline with the
 * play-error string resource, so online play ends with that message.
 */
package com.zaltarix.ui.activity.security.leCheng.mediaplay.fragment

import com.zaltarix.R

private class MediaPlayOnlineFragmentMyBaseWindowListenerOnPlayerResult2(private val listener: MediaPlayOnlineFragment.MyBaseWindowListener) : java.lang.Runnable {
    override fun run() {
        if (listener.fragment.isAdded) {
            listener.fragment.stopPlayOnline(R.string.video_monitor_play_error)
        }
    }
}
