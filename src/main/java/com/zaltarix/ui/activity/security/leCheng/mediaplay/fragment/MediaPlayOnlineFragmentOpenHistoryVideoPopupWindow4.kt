/*
 * Dismiss listener whose onDismiss is empty, so closing the popup triggers no extra work.
 */
package com.zaltarix.ui.activity.security.leCheng.mediaplay.fragment

import android.widget.PopupWindow

private object MediaPlayOnlineFragmentOpenHistoryVideoPopupWindow4 : PopupWindow.OnDismissListener {
    override fun onDismiss() {
    }
}
