/*
 * Click listener that switches panels: it hides the playback calendar layout and shows the
 * calendar view, both passed in as views it holds.
 */
package com.zaltarix.ui.activity.security.leCheng.mediaplay.fragment

import android.view.View
import android.widget.CalendarView
import android.widget.LinearLayout

private class MediaPlayOnlineFragmentOpenHistoryVideoPopupWindow2(private val playBackCalendarLayout: LinearLayout, private val calendarView: CalendarView) : View.OnClickListener {
    override fun onClick(v: View?) {
        playBackCalendarLayout.visibility = View.GONE
        calendarView.visibility = View.VISIBLE
    }
}
