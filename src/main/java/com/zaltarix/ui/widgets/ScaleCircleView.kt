/*
 * Draws a square dial of 270 degrees: evenly spaced outer ticks, 0%, 50% and 100% labels, a ring
 * of shorter inner ticks, and then the share of outer ticks set by the current value, redrawn over
 * the base ticks in a plain or blended color. Style values are read once from the TempControlView
 * attributes when the view is built. Each onDraw first recomputes the radius from the view's
 * current size, then draws all three passes on one rotated canvas. setCurTemp stores a new value
 * and asks for a redraw.
 */
package com.zaltarix.ui.widgets

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.zaltarix.R
import com.zhouyou.view.seekbar.SignUtils

class ScaleCircleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnValueChangedListener {
        fun changeValue(value: Int)
    }

    // 最小值
    private var minValue = 0
    // 最大值
    private var maxValue = 100
    // 当前值
    private var curValue = 0
    /**
     * Width and height are both set to the shorter view side, so the dial stays round inside a
     * non-square view.
     */
    private var mWidgetHeight: Int = 0
    private var mWidgetWidth: Int = 0
    // 刻度圆盘距离边缘的距离
    private val mDialPadding: Float
    // 刻度圆盘半径
    private var mDialRadius: Float = 0.0F
    // 刻度圆盘未选中刻度颜色
    private val mDialColor: Int
    // 刻度圆盘已选中刻度颜色
    private val mDialSelectColor: Int
    // 刻度圆盘已选刻度颜色是否为渐变
    private var isGradientSelectedColor: Boolean
    // 渐变起始颜色
    private var dialSelectedColorStart: Int? = null
    // 渐变结束颜色
    private var dialSelectedColorEnd: Int? = null
    // 角度
    private var countDegree = 270
    // 刻度比例
    private var scaleCountFactor = 0.2f
    // 刻度数量
    private var scaleCount: Float = countDegree * scaleCountFactor
    // 按钮宽度
    private var mButtonWidth = 0f
    // 按钮高度
    private var mButtonHeight = 0f
    // 刻度线高度
    private val scaleHeight: Float
    // 刻度画笔
    private val mDialPaint = Paint()
    // 文字画笔
    private val textDialPaint = Paint()


    private val argbEvaluator = ArgbEvaluator()

    private lateinit var mPaintFlagsDrawFilter: PaintFlagsDrawFilter

    init {

        val theme = getContext().theme
        // Any attribute missing from the XML falls back to the default passed with each getter
        // below.
        val ta = theme.obtainStyledAttributes(attrs, R.styleable.TempControlView, 0, 0)
        mDialColor = ta.getColor(R.styleable.TempControlView_dialColor, 0xFFEAF6F5.toInt())
        mDialPadding = ta.getDimension(R.styleable.TempControlView_dialPadding, dp2px(5f).toFloat())
        mDialSelectColor = ta.getColor(R.styleable.TempControlView_dialSelectedColor, 0xFF08FDF1.toInt())
        dialSelectedColorStart = ta.getColor(R.styleable.TempControlView_dialSelectedColorStart, 0)
        dialSelectedColorEnd = ta.getColor(R.styleable.TempControlView_dialSelectedColorEnd, 0);
        isGradientSelectedColor = ta.getBoolean(R.styleable.TempControlView_isGradientSelectedColor, false)
        scaleHeight = ta.getDimension(R.styleable.TempControlView_scaleHeight, dp2px(10f).toFloat())
        // The TypedArray is recycled only after all reads, since it cannot be read once recycled.
        ta.recycle()

        mDialPaint.isAntiAlias = true
        mDialPaint.strokeWidth = SignUtils.dp2px(1).toFloat()
        mDialPaint.style = Paint.Style.STROKE

        textDialPaint.isAntiAlias = true
        textDialPaint.strokeWidth = SignUtils.dp2px(1).toFloat()
        textDialPaint.textSize = dp2px(8f).toFloat()

        mPaintFlagsDrawFilter =
            PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    }

    // 初始化画布
    private fun initCanvas() {
        // This runs on every draw, so the dial follows size changes without a separate size
        // callback.
        mWidgetHeight = Math.min(width, height)
        mWidgetWidth = mWidgetHeight
        // 刻度圆盘宽度
        mButtonWidth = (mWidgetWidth - (mDialPadding + scaleHeight) * 2 - paddingLeft - paddingRight).toFloat()
        // 刻度圆盘高度
        mButtonHeight = (mWidgetHeight - (mDialPadding + scaleHeight) * 2 - paddingTop - paddingBottom).toFloat()
        // 刻度圆盘半径（外圆半径）
        mDialRadius = (scaleHeight + mButtonHeight / 2 + mDialPadding).toInt().toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        initCanvas()
        drawDial(canvas)
    }

    /**
     * 画刻度圆盘
     */
    private fun drawDial(canvas: Canvas) {
        canvas.save()
        canvas.translate((width / 2).toFloat(), (height / 2).toFloat())
        // 旋转画布为刻度圆盘的起始位置
        canvas.rotate((-countDegree / 2).toFloat())
        mDialPaint.color = mDialColor
        textDialPaint.color = mDialColor

        // 画刻度圆盘
        for (i in 0 until scaleCount.toInt()) {
            // Each tick runs from the outer radius inward by scaleHeight, drawn straight up and
            // placed by the canvas rotation.
            canvas.drawLine(0f, -mDialRadius, 0f, -mDialRadius + scaleHeight, mDialPaint)


            // 画刻度圆盘上的文字
            if (i == 0) {
                val tempFlagWidth = textDialPaint.measureText("0%")
                // Labels sit 73 px inside the tick base, past the inner ring that starts 65 px in,
                // and are centered by subtracting half their measured width.
                canvas.drawText("0%", (0 - tempFlagWidth / 2), -mDialRadius + scaleHeight + 65 + 8, textDialPaint)
            }
            if (i == scaleCount.toInt() / 2) {
                val tempFlagWidth = textDialPaint.measureText("50%")
                canvas.drawText("50%", (0 - tempFlagWidth / 2), -mDialRadius + scaleHeight + 65 + 8, textDialPaint)
            }
            if (i == scaleCount.toInt() - 1) {
                val tempFlagWidth = textDialPaint.measureText("100%")
                canvas.drawText("100%", (0 - tempFlagWidth / 2), -mDialRadius + scaleHeight + 65 + 8, textDialPaint)
            }
            // 270 / 54 gives a 5-degree step, so the last of the 54 ticks lands at +130 and the
            // canvas ends at +135.
            canvas.rotate((countDegree / scaleCount))
        }

        // 画内圈短刻度
        canvas.rotate(90f)
        for (i in 0 until scaleCount.toInt()) {
            // Inner ticks are half as long and start 65 px inside the outer radius.
            canvas.drawLine(0f, -mDialRadius + 65, 0f, -mDialRadius + 65 + scaleHeight / 2, mDialPaint)
            canvas.rotate((countDegree / scaleCount))
        }

        // 画已选刻度
        canvas.rotate(90f)
        if (curValue <= (maxValue - minValue) && curValue >= 0) {
            val countSelected =
                (curValue.toFloat() / (maxValue - minValue) * scaleCount).toInt()
            for (i in 0 until countSelected) {
                // 是否渐变
                if (isGradientSelectedColor) {
                    // The blend fraction is i / 54, so it runs from 0 up to just below 1 over the
                    // full dial.
                    mDialPaint.color = argbEvaluator.evaluate(i / scaleCount, dialSelectedColorStart, dialSelectedColorEnd) as Int
                } else {
                    mDialPaint.color = mDialSelectColor
                }
                canvas.drawLine(0f, -mDialRadius, 0f, -mDialRadius + scaleHeight, mDialPaint)
                canvas.rotate((countDegree.toFloat() / scaleCount))
            }
        }
        // restore undoes the translation and every rotation, keeping any later drawing on this
        // canvas unrotated.
        canvas.restore()
    }

    /**
     * 将dp转换成px
     */
    fun dp2px(dp: Float): Int {
        // applyDimension multiplies by the display density and toInt truncates, so 5 dp at density
        // 2.0 gives 10 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp,
            resources.displayMetrics
        ).toInt()
    }

    /**
     * 将sp转换成px
     */
    private fun sp2px(sp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)
            .toInt()
    }

    fun setCurTemp(value: Int) {
        // invalidate schedules onDraw, which recomputes the selected tick count from this value.
        curValue = value
        invalidate()
    }

}
