/*
 * A circular temperature dial view. It draws a ring of ticks, a highlighted arc, a knob drawable
 * that turns with the arc, and an optional knob shadow that does not turn. The shared state is
 * rotateAngle, which runs from 0 to 360. Dragging changes rotateAngle through calcAngle and
 * increaseAngle, and mIndex is derived from it. On release, correctDegree snaps the angle to a
 * whole degree, sets mTemperature and reports it to the listener. setTemp and setCurTemp set the
 * range and angleRate. Each onDraw call first recomputes the layout, then draws the dial, the
 * button and the shadow in that order.
 */
package com.zaltarix.ui.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.zaltarix.R
import com.orhanobut.logger.Logger

class TempControlView360 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var mDialPadding:Float = 0f

    private var mDialSelectColor:Int = 0

    private var mDialColor:Int = 0

    private var mScaleHeight:Float = 0f

    /**
     * Scale from the knob drawable's intrinsic width to its drawn width. drawButton sets it and
     * drawShadow reads it, so the shadow is scaled like the knob.
     */
    private var mRatio: Float = 0f

    companion object {
        /**
         * Companion vars are shared by every instance. 160 ticks times 2.25 degrees makes exactly
         * one 360 degree ring.
         */
        private var SCALE_COUNT = 160
        private var PER_TEMP_SCALE = 10
        private var PER_SCALE_DEGREE = 2.25f
    }

    /**
     * Fixed offset added to the knob's rotation in drawButton. Nothing in this class changes it
     * from 0.
     */
    private var mInitAngle: Int = 0

    private var mDialRadius: Float = 0f

    private var mButtonDrawable: Drawable? = null

    private var mButtonDrawableShadow: Drawable? = null

    private var mDialPaint: Paint? = null

    private var mButtonPaint: Paint? = null

    private var mPaintFlagsDrawFilter: PaintFlagsDrawFilter? = null

    private var widgetWidth: Int = 0

    private var mButtonWidth: Float = 0f

    private var mButtonHeight: Float = 0f

    private var mWidgetHeight: Int = 0

    /**
     * Touch angle from calcAngle at the last DOWN or MOVE. The next MOVE subtracts it to get how
     * far the finger turned.
     */
    private var currentAngle: Float = 0f
    /**
     * mIndex 的范围为 0 到 maxTemp - minTemp
     */
    private var mIndex: Int = 0
    /**
     * The release branch acts only when both flags are set, so a plain tap changes nothing.
     */
    private var isDown: Boolean = false
    private var isMove: Boolean = false

    /**
     * The value passed to the listener. correctDegree sets it to -1 when the angle has gone past
     * 360.
     */
    private var mTemperature: Int = 16
    /**
     * 支持根据 最大值和最小值 设置可调温度
     */
    private var minTemp: Int = 16
    private var maxTemp: Int = 32
    /**
     * 为 false 时不处理触摸事件
     */
    var isTouch: Boolean = true
    /**
     * 每一摄氏度对应的刻度数
     */
    private var angleRate: Int  = PER_TEMP_SCALE


    /**
     * rotateAngle 的范围为  0-360度
     */
    private var rotateAngle:Float = mIndex * angleRate * PER_SCALE_DEGREE


    init {
        // Dimension defaults are in px, converted with dp2px. The two drawables are read only when
        // their attribute is present, so otherwise they stay null.
        val typedArray: TypedArray =context!!.theme.obtainStyledAttributes(
                attrs,
                R.styleable.TempControlView, 0, 0)
        mDialPadding = typedArray.getDimension(R.styleable.TempControlView_dialPadding, dp2px(5f).toFloat())
        mDialSelectColor = typedArray.getColor(R.styleable.TempControlView_dialSelectColor, -0xf7020f)
        mDialColor = typedArray.getColor(R.styleable.TempControlView_dialColor, -0x15090b)
        mScaleHeight = typedArray.getDimension(R.styleable.TempControlView_mScaleHeight, dp2px(10f).toFloat())
        val n = typedArray.indexCount
        for (i in 0..(n-1)) {
            val attr: Int = typedArray.getIndex(i)
            when (attr) {

                R.styleable.TempControlView_shadowBtnDrawable -> {
                    mButtonDrawableShadow = typedArray.getDrawable(attr)
                }

                R.styleable.TempControlView_mButtonDrawable -> {
                    mButtonDrawable = typedArray.getDrawable(attr)
                }
            }
        }
        typedArray.recycle()
        init()
    }

    /**
     * Truncates toward zero, so 1.5 px becomes 1.
     */
    fun dp2px(dp: Float): Int {
        val r = resources
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.displayMetrics)
        return px.toInt()
    }

    private fun sp2px(sp: Float): Int {
        val r = resources
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, r.displayMetrics)
        return px.toInt()
    }


    private fun init() {
        mDialPaint = Paint()
        mDialPaint!!.isAntiAlias = true
        mDialPaint!!.strokeWidth = dp2px(1f).toFloat()
        mDialPaint!!.style = Paint.Style.STROKE
        mButtonPaint = Paint()
        mButtonPaint!!.isAntiAlias = true
        mPaintFlagsDrawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Passes the smaller spec as both width and height, which makes the view square.
        if (widthSize < heightSize) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        } else {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec)
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Geometry is recomputed on every draw so it follows the current size. drawButton must run
        // before drawShadow because it sets mRatio.
        initCanvas()
        drawDial(canvas)
        drawButton(canvas)
        drawShadow(canvas)
    }

    private fun initCanvas() {
        mWidgetHeight = Math.min(width, height)
        widgetWidth = mWidgetHeight
        // The space left inside the tick ring and padding. The radius below adds the ring and
        // padding back.
        val mDialButtonWidth = widgetWidth - 2 * (mDialPadding + mScaleHeight) - paddingLeft - paddingRight
        val mDialButtonHeight = mWidgetHeight - 2 * (mDialPadding + mScaleHeight) - paddingTop - paddingBottom


        /**
        取宽高中较小的那个计算表盘半径
         */
        val minValue = if (mDialButtonWidth > mDialButtonHeight) {
            mDialButtonHeight
        } else {
            mDialButtonWidth
        }

        // Example: side 400, mDialPadding 10 and mScaleHeight 20, with no view padding. The inner
        // space is 340, so the radius is 170 + 30 = 200.
        mDialRadius = (minValue / 2 + mScaleHeight + mDialPadding).toInt().toFloat()
        // The knob spans the full dial diameter plus one tick height, so with radius 200 and
        // mScaleHeight 20 it is 420 px wide.
        mButtonWidth = mDialRadius * 2 + mScaleHeight
        mButtonHeight = mButtonWidth
    }

    /**
     * 绘制表盘
     */
    private fun drawDial(canvas: Canvas) {
        canvas.save()
        //转换画布中心
        canvas.translate((width / 2).toFloat(), (height / 2).toFloat())



        //画灰色刻度线
        mDialPaint!!.color = mDialColor
        // Each tick runs inward from the rim at the top. After 160 turns of 2.25 degrees the
        // canvas is back at its start.
        for (i in 0 until SCALE_COUNT) {
            canvas.drawLine(0f, -mDialRadius, 0f, -mDialRadius + mScaleHeight, mDialPaint!!)
            canvas.rotate(PER_SCALE_DEGREE)
        }


        //画已绘制刻度线
        canvas.rotate(180f)
        mDialPaint!!.color = mDialSelectColor
        if(mIndex <=maxTemp - minTemp && mIndex>=0) {
            var i = 0
            // The number of highlighted ticks is rotateAngle / 2.25. For example, 90 degrees gives
            // 40 ticks.
            while (i < (rotateAngle / PER_SCALE_DEGREE).toInt()) {
                canvas.drawLine(0f, -mDialRadius, 0f, -mDialRadius + mScaleHeight, mDialPaint!!)
                canvas.rotate(PER_SCALE_DEGREE)
                i++
            }
        }

        canvas.restore()
    }

    private fun drawButton(canvas: Canvas) {
        canvas.save()
        canvas.drawFilter = mPaintFlagsDrawFilter
        //获得旋转按钮的坐标
        val mButtonLeftTopX = (widgetWidth / 2 - mButtonWidth / 2).toInt()
        val mButtonLeftTopY = (mWidgetHeight / 2 - mButtonHeight / 2).toInt()
        // The knob drawable must come from the mButtonDrawable attribute, because the !! here
        // throws if it is null.
        this.mRatio = mButtonWidth / mButtonDrawable!!.intrinsicWidth
        mButtonDrawable!!.setBounds(mButtonLeftTopX, mButtonLeftTopY, (mButtonLeftTopX + mButtonWidth).toInt(), (mButtonLeftTopY + mButtonHeight).toInt())
        // The knob turns about the view centre by the same angle as the highlighted arc.
        canvas.rotate(mInitAngle + rotateAngle, (widgetWidth / 2).toFloat(), (mWidgetHeight / 2).toFloat())
        mButtonDrawable!!.draw(canvas)
        canvas.restore()
    }

    private fun drawShadow(canvas: Canvas) {
        if (mButtonDrawableShadow != null) {
            canvas.save()
            // The shadow keeps its own aspect ratio but uses the knob's scale. It is centred and
            // never rotated.
            val btnShadowWidth = (mButtonDrawableShadow!!.intrinsicWidth * mRatio).toInt()
            val btnShadowHeight = (mButtonDrawableShadow!!.intrinsicHeight * mRatio).toInt()
            val mButtonLeftTopX = widgetWidth / 2 - btnShadowWidth / 2
            val mButtonLeftTopY = mWidgetHeight / 2 - btnShadowHeight / 2
            mButtonDrawableShadow!!.setBounds(mButtonLeftTopX, mButtonLeftTopY, mButtonLeftTopX + btnShadowWidth, mButtonLeftTopY + btnShadowHeight)
            mButtonDrawableShadow!!.draw(canvas)
            canvas.restore()
        }
    }


    private var mOnTempChangedListener: OnTempChangedListener? = null

    interface OnTempChangedListener {
        fun change(temp: Int)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isTouch){
            // Still returns true when touch is off, so gestures are consumed and not passed to
            // parents.
            return true
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isDown = true

                currentAngle = calcAngle(event.x, event.y)
            }
            MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL -> {
                // State is committed and the listener called only after a drag. A tap leaves
                // isDown set until the next drag ends.
                if (isDown) {
                    if (isMove) {
                        correctDegree()
                        invalidate()
                        mOnTempChangedListener?.change(mTemperature)
                        isDown = false
                        isMove = false
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                isMove = true
                val lastX = event.x
                val lastY = event.y
                val angle = calcAngle(lastX, lastY)
                // The turn since the last event. Differences beyond plus or minus 360 are brought
                // back by one full turn.
                var increasedAngle = angle - currentAngle
                if (increasedAngle < -360) {
                    Logger.e("angleIncreased angleIncreased < -270   $increasedAngle")
                    increasedAngle += 360
                } else if (increasedAngle > 360) {
                    Logger.e("angleIncreased angleIncreased > 270   $increasedAngle")
                    increasedAngle -= 360
                }
                increaseAngle(increasedAngle)
                currentAngle = angle
                invalidate()

            }
            else -> {

            }
        }
        return true
    }

    private fun correctDegree() {
        if (rotateAngle in 0f..360f) {
            rotateAngle = mIndex.toFloat() * angleRate * PER_SCALE_DEGREE
            // Example with angleRate 10: rotateAngle 50 gives mIndex 2 (22 ticks / 10). The angle
            // snaps to 45, and the temperature is 20 / 10 + 16 = 18.
            mTemperature = ((rotateAngle / PER_SCALE_DEGREE).toInt() / angleRate) + minTemp
        } else if (rotateAngle > 360) {
            rotateAngle = 360f
            mIndex = maxTemp-minTemp
            // Past the top of the range, the angle and index are clamped to the maximum and -1 is
            // reported as the temperature.
            mTemperature = -1
        } else if (rotateAngle < 0) {
            rotateAngle = 0f
            mIndex = 0
            mTemperature = minTemp

        }
    }

    /**
     * 根据touch的坐标计算角度
     * 起始的位置点为 0  顺时针到 360 度
     * 表盘的每一度间隔为 2.25 度
     * |
     * |
     * |第二象限  |第一象限
     * ----------------
     * |第三象限  |第四象限
     */
    private fun calcAngle(touchX: Float, touchY: Float): Float {
        val x = touchX - widgetWidth / 2
        val y = touchY - mWidgetHeight / 2
        // The result is in degrees, measured clockwise from the right-hand side on screen, where y
        // grows downward. A touch directly left of the centre gives pi - 0, which is 180.
        val tempAngle = if(x != 0f){
            var baseAngle = Math.atan(Math.abs(y / x).toDouble())
            when {
                x > 0 -> {
                    if (y >= 0) {// 第四象限
                        baseAngle
                    } else {// 第一象限
                        Math.PI * 2 - baseAngle
                    }
                }
                y >= 0 -> {// 第三象限
                    Math.PI - baseAngle
                }
                else -> {// 第二象限
                    Math.PI + baseAngle
                }
            }
        }else{
            // Straight below the centre gives 90. Straight above, or the exact centre, gives -90.
            if (y>0){
                Math.PI/2
            }else{
                -Math.PI/2
            }
        }
        return (180 * tempAngle / Math.PI).toFloat()
    }

    /**
     * angle  范围
     * -360  ~~ 360 之间
     */
    private fun increaseAngle(angle: Float) {
        // Wraps only once, which is enough while the turn stays within plus or minus 360.
        rotateAngle += angle
        if (rotateAngle < 0) {
            rotateAngle += 360
        }
        if (rotateAngle > 360) {
            rotateAngle -= 360
        }
        // Whole degrees turned. Example: 100 degrees is 44 ticks, and 44 / 10 gives mIndex 4.
        mIndex = ((rotateAngle / PER_SCALE_DEGREE).toInt() / angleRate)
    }

    fun setCurTemp(curTemp: Int) {
        this.mTemperature = curTemp
        mIndex = mTemperature - minTemp
        // Ticks per degree Celsius. For 16 to 32 this is 160 / 16 = 10. maxTemp must differ from
        // minTemp, or the integer division throws.
        angleRate = SCALE_COUNT/(maxTemp-minTemp)
        // Example: temperature 20 in 16 to 32 gives 4 * 10 * 2.25 = 90 degrees.
        rotateAngle = mIndex * angleRate * PER_SCALE_DEGREE
        invalidate()
    }

    fun setTemp(minTemp: Int, maxTemp: Int, curTemp: Int) {

        this.minTemp = minTemp
        this.maxTemp = maxTemp
        this.mTemperature = curTemp
        mIndex = mTemperature - minTemp
        // Uses the new range, so with 18 to 26 each degree Celsius becomes 20 ticks.
        angleRate = SCALE_COUNT/(maxTemp-minTemp)
        rotateAngle = mIndex * angleRate * PER_SCALE_DEGREE
        invalidate()
    }

    fun setOnTempChangedListener(onTempChangedListener: OnTempChangedListener) {
        this.mOnTempChangedListener = onTempChangedListener
    }

    fun setRotateAngle(rotate: Float) {
        // Changes the angle only. mIndex is not updated and no redraw is requested.
        this.rotateAngle = rotate
    }
}
