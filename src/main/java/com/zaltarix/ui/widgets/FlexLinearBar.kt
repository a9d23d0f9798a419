/*
 * Draws a gray round-capped bar across the view with a cyan segment growing from its center, whose
 * length is the openWidth property. onDraw recomputes sizes and paints from the current width and
 * height on every frame, and the two animators drive openWidth between 0 and the full inner length
 * over three seconds.
 */
package com.zaltarix.ui.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

class FlexLinearBar : View {

    private var openWidth: Float = 0f

    private var paintStrokeWidth: Float = 30f

    private var viewHeight: Float = 0f

    private var viewWidth: Float = 0f

    private var centerX: Float = 0f

    private var paint: Paint? = null

    private var centerPaint: Paint? = null

    var startOpenAnimator:ObjectAnimator? =null

    var startCLoseAnimator:ObjectAnimator? =null

    /**
     * Reached by the ObjectAnimator through the "openWidth" property name; invalidate makes each
     * animated value trigger a redraw.
     */
    private fun setOpenWidth(value: Float) {
        openWidth = value
        invalidate()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun initBar() {
        viewWidth = width.toFloat()
        viewHeight = height.toFloat()
        // The stroke equals the height, so round caps reach half the height past each line end and
        // the bar fills the view vertically.
        paintStrokeWidth = viewHeight
        centerX = viewWidth / 2
        paint = Paint()
        paint!!.color = Color.GRAY
        paint!!.isAntiAlias = true
        paint!!.style = Paint.Style.STROKE
        paint!!.strokeWidth = paintStrokeWidth
        paint!!.strokeCap = Paint.Cap.ROUND
        centerPaint = Paint()
        centerPaint!!.color = Color.parseColor("#00fff6")
        centerPaint!!.strokeWidth= paintStrokeWidth
        centerPaint!!.strokeCap=Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        initBar()
        //绘制底部长线
        canvas.drawLine(paintStrokeWidth / 2, paintStrokeWidth / 2, viewWidth - paintStrokeWidth / 2, paintStrokeWidth / 2,paint!!)
        //中间长度

        if (openWidth != 0f) {
            // With width 600 and height 30, openWidth 570 draws from 15 to 585 and the caps reach
            // 0 and 600, covering the gray line.
            canvas.drawLine(centerX - openWidth / 2,paintStrokeWidth/2, centerX + openWidth / 2, paintStrokeWidth/2,centerPaint!!)
        }else {
            // At 0 a short segment one stroke long stays visible at the center, from 285 to 315 in
            // the same example.
            canvas.drawLine(centerX - paintStrokeWidth / 2,paintStrokeWidth/2, centerX + paintStrokeWidth / 2,  paintStrokeWidth/2, centerPaint!!)
        }
    }

    fun startOpenAnim() {
        // Uses sizes saved by the last onDraw, so call it after the view has been drawn; before
        // that viewWidth is 0.
        startOpenAnimator = ObjectAnimator.ofFloat(this, "openWidth", 0f, viewWidth - paintStrokeWidth)
        startOpenAnimator!!.interpolator = LinearInterpolator()
        startOpenAnimator!!.duration = 3000
        startOpenAnimator!!.start()
    }

    fun startCloseAnim() {
        startCLoseAnimator = ObjectAnimator.ofFloat(this, "openWidth", viewWidth - paintStrokeWidth, 0f)
        startCLoseAnimator!!.interpolator = LinearInterpolator()
        startCLoseAnimator!!.duration = 3000
        startCLoseAnimator!!.start()
    }

    fun pauseAnim(){
        startOpenAnimator?.pause()
        startCLoseAnimator?.pause()
    }

}
