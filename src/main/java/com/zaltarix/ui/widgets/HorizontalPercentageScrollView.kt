/*
 * Fills a descendant LinearLayout with a row of large labels from 0% to 100% in steps of 5 the
 * first time the scroll view is attached, padded by blank views at both ends. Widths come from the
 * display width in pixels, half the screen per label and a quarter per spacer, so with a
 * full-width scroll view the first or last label sits centered at either scroll end.
 */
package com.zaltarix.ui.widgets

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.WindowManager
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import com.zaltarix.R
import com.zhouyou.view.seekbar.SignUtils

class HorizontalPercentageScrollView : HorizontalScrollView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var contentAdded = false

    /**
     * Requires a descendant with id contentLayout. Views are appended on the first attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The flag keeps a later reattach from appending a second set of 23 views.
        if (contentAdded) return
        contentAdded = true
        findViewById<LinearLayout>(R.id.contentLayout).addView(createFillView())
        for (i in 0..20){
            findViewById<LinearLayout>(R.id.contentLayout).addView(createNumberTextView("${i*5}%"))
        }
        findViewById<LinearLayout>(R.id.contentLayout).addView(createFillView())

    }

    private fun createNumberTextView(textString:String): TextView {
        val textView = TextView(context)
        textView.textSize = 75F

        textView.gravity = Gravity.CENTER
        val styleSpan = SpannableStringBuilder(textString)
        // Only the last character, the percent sign, gets the smaller absolute size; for "35%" the
        // span covers index 2 to 3.
        styleSpan.setSpan(AbsoluteSizeSpan(SignUtils.sp2px(20)),textString.length - 1, textString.length, Gravity.CENTER )
        textView.text =styleSpan
        textView.isSingleLine = true
        textView.width = getScreenSize(context)[0] /2
        textView.setTextColor(Color.WHITE)
        return textView
    }

    private fun createFillView(): TextView {
        val textView = TextView(context)
        textView.width = getScreenSize(context)[0]/4
        return textView
    }

    /**
     * Returns the default display's width then height in pixels; only the width is read here.
     */
    fun getScreenSize(context: Context): IntArray {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        return intArrayOf(outMetrics.widthPixels, outMetrics.heightPixels)
    }
}
