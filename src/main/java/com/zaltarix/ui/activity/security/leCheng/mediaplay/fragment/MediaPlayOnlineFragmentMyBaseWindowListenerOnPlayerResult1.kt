/*
 * Runnable that, while the listener's fragment is added, ends online playback by calling
 * stopPlayOnline with the play-error string resource.
 */
package com.zaltarix.ui.activity.security.leCheng.mediaplay.fragment

import com.zaltarix.R

private class MediaPlayOnlineFragmentMyBaseWindowListenerOnPlayerResult1(private val listener: MediaPlayOnlineFragment.MyBaseWindowListener) : java.lang.Runnable {
    override fun run() {
        if (listener.fragment.isAdded) {
            listener.fragment.stopPlayOnline(R.string.video_monitor_play_error)
        }
    }
}
