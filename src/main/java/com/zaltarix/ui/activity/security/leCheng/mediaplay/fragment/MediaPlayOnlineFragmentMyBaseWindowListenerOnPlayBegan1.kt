/*
 * Runnable for the start of playback: if the fragment is still added, it passes mLiveSound to the
 * fragment's onClick; mLiveSound must be non-null or !! throws.
 */
package com.zaltarix.ui.activity.security.leCheng.mediaplay.fragment

private class MediaPlayOnlineFragmentMyBaseWindowListenerOnPlayBegan1(private val listener: MediaPlayOnlineFragment.MyBaseWindowListener) : java.lang.Runnable {
    override fun run() {
        if (listener.fragment.isAdded) {
            listener.fragment.onClick(listener.fragment.mLiveSound!!)
        }
    }
}
