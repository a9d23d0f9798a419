/*
 * Draws a 270-degree dial: a faint background ring, plus a coloured arc covering circlePercent of
 * the sweep when haveImpression is true. Every change of percent goes through setCirclePercent,
 * which clamps and redraws. When touch is enabled, a finger on the dial maps its angle to a
 * percent through that same setter. maxDialValue is only reported to callers and never affects
 * drawing. The ring is centred in the content area, sized to its shorter side and inset by half
 * the stroke so the rounded ends stay inside the view.
 */
package com.zaltarix.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * 圆环进度表盘：灰色底环上按百分比画出彩色进度（空气质量、净水率等）。
 * The percent is 0..100; the dial stands for 0..getMaxDialValue(), so a caller showing a raw value
 * divides it by getMaxDialValue() / 100 first.
 */
class ColorfulCircleProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 表盘起始角度与扫过的角度（底部留出缺口）
    private val startAngle = 135f
    /**
     * Canvas angles run clockwise from three o'clock, so the dial runs from 135° round to 405°
     * (45°), leaving the 90° below the centre open.
     */
    private val sweepAngle = 270f
    // 表盘代表的最大值
    private val maxDialValue = 500
    // 当前百分比 0..100
    private var circlePercent = 0
    // 是否画出彩色进度
    private var haveImpression = false
    // 是否允许手指拖动改变进度
    private var touch = true

    /**
     * The same width is used for both paints and for the inset of the oval in onDraw.
     */
    private val ringWidth = dp2px(8f)
    private val oval = RectF()
    private val backPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = ringWidth
        color = Color.parseColor("#33FFFFFF")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = ringWidth
        color = Color.parseColor("#00FFF6")
    }

    /**
     * Clamped to 0..100, so an out-of-range value fills the dial or leaves it empty.
     */
    fun setCirclePercent(percent: Int) {
        // For example, 130 becomes 100 (a full arc) and -5 becomes 0 (no coloured arc).
        circlePercent = Math.max(0, Math.min(100, percent))
        invalidate()
    }

    fun setHaveImpression(haveImpression: Boolean) {
        this.haveImpression = haveImpression
        invalidate()
    }

    fun setTouch(touch: Boolean) {
        // Only read in onTouchEvent, so no redraw is needed.
        this.touch = touch
    }

    fun getMaxDialValue(): Int {
        return maxDialValue
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Worked example: a 200 x 160 content area with a 16 px ring gives size 160, left = 20 + 8
        // = 28 and top = 0 + 8 = 8, so the oval spans 28..172 by 8..152.
        val size = Math.min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        // Too small to hold the stroke, so nothing is drawn.
        if (size <= ringWidth) return
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2 + ringWidth / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2 + ringWidth / 2
        oval.set(left, top, left + size - ringWidth, top + size - ringWidth)
        canvas.drawArc(oval, startAngle, sweepAngle, false, backPaint)
        if (haveImpression && circlePercent > 0) {
            // For example, 50 percent sweeps 270 * 50 / 100 = 135 degrees from the start.
            canvas.drawArc(oval, startAngle, sweepAngle * circlePercent / 100, false, progressPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touch) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // The touch angle, measured from the start of the dial, picks the percent.
                val dx = event.x - width / 2f
                val dy = event.y - height / 2f
                // atan2 in screen coordinates, where y points down, turns clockwise like drawArc.
                // A touch straight above the centre gives -90 - 135 = -225, lifted to 135, which
                // is 50 percent.
                var angle = Math.toDegrees(Math.atan2(dy.toDouble(), dx.toDouble())).toFloat() - startAngle
                while (angle < 0) angle += 360f
                // Angles in the open gap are ignored. A touch straight below the centre gives 90 -
                // 135 = -45, lifted to 315, which is beyond 270.
                if (angle <= sweepAngle) {
                    setCirclePercent((angle / sweepAngle * 100).toInt())
                }
                // Down and move events are consumed even in the gap, so a drag keeps being
                // delivered to this view.
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun dp2px(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
    }
}
