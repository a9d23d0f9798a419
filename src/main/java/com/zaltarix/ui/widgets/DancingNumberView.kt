/*
 * Animates a text view by counting every number in its text up from zero to its final value, while
 * the words between the numbers stay fixed. dance() splits the current text into literal pieces
 * and (value, fraction digits) pairs, and a ValueAnimator rebuilds the string from them on each
 * frame. Calling dance() again, or detaching the view, cancels the running animation.
 */
package com.zaltarix.ui.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import java.util.Locale
import java.util.regex.Pattern

/**
 * 数字跳动的TextView：dance() 让文本中的每个数字从0增长到它的值，其余文字不变。
 */
class DancingNumberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var duration: Long = 1000
    private var animator: ValueAnimator? = null

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    /**
     * Takes the current text as the end state, so set the text first. Integers stay integers,
     * and a decimal keeps its number of fraction digits.
     */
    fun dance() {
        animator?.cancel()
        val finalText = text.toString()
        val matcher = Pattern.compile("\\d+(\\.\\d+)?").matcher(finalText)
        val parts = mutableListOf<Any>()
        var last = 0
        while (matcher.find()) {
            parts.add(finalText.substring(last, matcher.start()))
            // group(1) is the dot plus its fraction digits, so its length minus one is the number
            // of digits to keep: "3.50" gives 3.5 with 2.
            parts.add(matcher.group().toDouble() to (matcher.group(1)?.length?.minus(1) ?: 0))
            last = matcher.end()
        }
        // With no number in the text, nothing is animated and the text stays as it is.
        if (parts.isEmpty()) return
        parts.add(finalText.substring(last))
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = this@DancingNumberView.duration
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                val fraction = animation.animatedValue as Float
                val builder = StringBuilder()
                for (part in parts) {
                    if (part is Pair<*, *>) {
                        val value = part.first as Double * fraction
                        val decimals = part.second as Int
                        // Integers are truncated toward zero, so 120 at fraction 0.5 shows 60;
                        // decimals use the root locale so the separator stays a dot.
                        builder.append(if (decimals == 0) value.toLong().toString() else String.format(Locale.ROOT, "%.${decimals}f", value))
                    } else {
                        builder.append(part)
                    }
                }
                // The last frame puts back the exact original text, which keeps digits that
                // formatting would change, such as the leading zeros of "007".
                text = if (fraction >= 1f) finalText else builder.toString()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
