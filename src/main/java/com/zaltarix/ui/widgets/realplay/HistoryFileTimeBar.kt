/*
 * Draws a 24-hour ruler that can be dragged sideways under a fixed centre line, and reports which
 * recording lies under that line. Each onDraw rebuilds the paints and layout from the current
 * size. It then shades one band per fileTimeList entry, draws hour and ten-minute ticks shifted by
 * the drag offset moveCountX, and labels the centre with the time that offset maps to. Touch moves
 * inside the band change moveCountX and redraw. On release, the screen ranges saved by the last
 * draw are tested against the centre, and matching entries of files go to the listener.
 */
package com.zaltarix.ui.widgets.realplay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 *  历史录像时间条控件
 */
class HistoryFileTimeBar : View {

    private var dialColors: Int = Color.parseColor("#ff118279")
    private var viewWidth: Float = 360f
    private var viewHeight = 360f
    private lateinit var rulerPaint: Paint
    private lateinit var timeLinePaint: Paint
    private var rulerPadLeftOrRight: Float = dp2px(40f).toFloat()
    /**
     * Pixel width of ten minutes, the unit of the whole scale: an hour is dialCount of these and
     * the day is 144 of them.
     */
    private val perTenMinWidths: Int = dp2px(20f)
    /**
     * Number of ten-minute steps per hour; it also sets the hour width as dialCount *
     * perTenMinWidths.
     */
    private val dialCount: Int = 6
    private val hourDialHeight: Float = 20f
    private val tenMinDialHeight: Float = 12f
    /**
     * Y of the band's top edge; textY places the centre time label halfway above it.
     */
    private var topLineY = 120f
    private lateinit var timeTextPaint: TextPaint
    private lateinit var timeTextBackgroundPaint: Paint
    private lateinit var historyBackgroundPaint: Paint
    private lateinit var rulerBackgroundPaint: Paint
    private lateinit var dialTextPaint: TextPaint
    private val dialTextPaddingSize: Float = 10f
    private var textPadLifeAndRight = 20f
    private var textPadTopAndBottom = 10f
    private var bottomLineY: Float = 0f
    private lateinit var dialRect: RectF
    private lateinit var timeRoundRect: RectF
    private var textY: Float = 0f
    private var centerX: Float = 0f
    private var startHourX: Float = 0f
    private var startHourXToCenterXWidth: Float = 0f
    /**
     * Width of the full day in pixels, used as the lower clamp for moveCountX.
     */
    private var endHourXToCenterXWidth: Float = 0f
    private var pointerId: Int = 0
    /**
     * Only its date matters: dawnTime moves this calendar to midnight each time the label is
     * computed.
     */
    private var selectedCalendar: Calendar = Calendar.getInstance()
    /**
     * Each entry becomes one shaded band, and its index picks the matching element of files.
     */
    var fileTimeList: MutableList<HistoryFileTime> = mutableListOf()
    /**
     * Payloads handed to the listener; drawFillColor reads files[index] for every fileTimeList
     * index, so it needs at least as many elements.
     */
    var files: MutableList<Any> = mutableListOf()

    /**
     * needMoveX measures each end from its own midnight, so only the time of day places a band and
     * the date is ignored.
     */
    class HistoryFileTime(var startTime: Calendar, var stopTime: Calendar)



    /**
     * Rebuilt on every frame by initCanvas and drawFillColor, so it always holds the ranges last
     * drawn.
     */
    private var historyRectFData = mutableListOf<HistoryRectFData>()
    /**
     * startX and endX are in view coordinates, with centerX added back, so the touch code can
     * compare them with centerX directly.
     */
    data class HistoryRectFData(var startX: Float? = null, var endX: Float? = null, var historyData: Any? = null)

    //限速监听
    private var velocityTracker: VelocityTracker? = null
    /**
     * Cap passed to computeCurrentVelocity; only the two-argument constructor sets it, otherwise
     * it stays 0.
     */
    private var maxVelocity = 0f
    private var moveX = 0f
    /**
     * Accumulated drag in pixels: 0 puts midnight under the centre line, and
     * -endHourXToCenterXWidth puts the end of the day there.
     */
    private var moveCountX = 0f
    /**
     * X of the previous touch event, or NaN when the gesture began outside dialRect.
     */
    private var lastMoveX = 0f

    //接口
    var historyFileTimeBarListen: HistoryFileTimeBarListen? = null



    /**
     * selectedRecordFile fires on release over a band; stopPlayRecordFile fires on every move
     * event.
     */
    interface HistoryFileTimeBarListen {
        fun selectedRecordFile(recordFile: Any)
        fun stopPlayRecordFile()
    }

    constructor(context: Context) : super(context)

    /**
     * This is the constructor layout inflation uses, and the only one that reads the system fling
     * velocity limit.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val configuration: ViewConfiguration = ViewConfiguration.get(context)
        maxVelocity = configuration.scaledMaximumFlingVelocity.toFloat()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    /**
     * Order matters: size and paints must exist before initViewData, and later draws paint over
     * earlier ones.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        initCanvas()
        initRulePaint()
        initTimeLinePaint()
        initDialTextPaint()
        initTimeTextPaint()
        initRuleBackPaint()
        initTimeTextBackgroundPaint()
        initHistoryBackgroundPaint()

        // Needs viewWidth and viewHeight from initCanvas and the text size from timeTextPaint.
        initViewData()

        drawTimeBarBackgroundCanvas(canvas)
        // Bands are drawn before the ruler and ticks, so the lines stay visible on top of them.
        drawFillColor(canvas)
        drawRulerCanvas(canvas)
        drawDialCanvas(canvas)
        // Drawn last so it sits above everything; it reads moveCountX after drawDialCanvas has
        // clamped it.
        drawTimeLine(canvas)


    }



    /**
     * Shades each recording's span on the band and records the same span in view coordinates for
     * hit testing on release.
     */
    private fun drawFillColor(canvas: Canvas) {
        if (fileTimeList.isNullOrEmpty()){
            return
        }
        canvas.save()
        // After this shift x = 0 is the centre line, which is where midnight sits when moveCountX
        // is 0.
        canvas.translate(centerX, 0f)

        fileTimeList.forEachIndexed { index, historyFileTime ->
            val rectF = RectF(
                needMoveX(historyFileTime.startTime) + moveCountX,
                topLineY, needMoveX(historyFileTime.stopTime) + moveCountX,
                bottomLineY
            )

            // centerX is added because onTouchEvent works in untranslated view coordinates.
            historyRectFData.add(
                HistoryRectFData(
                    needMoveX(historyFileTime.startTime) + moveCountX + centerX,
                    needMoveX(historyFileTime.stopTime) + moveCountX + centerX,
                    files[index]
                )
            )
            canvas.drawRect(rectF, historyBackgroundPaint)
        }
        canvas.restore()
    }


    /**
     * Converts a calendar to its pixel offset from its own midnight. The clone keeps dawnTime from
     * zeroing the caller's calendar. Integer division drops seconds, so 09:30:45 counts as 570
     * minutes.
     */
    private fun needMoveX(startTime: Calendar): Float {
        val dateTime = startTime.time
        val startDataMills = dateTime.time
        val dawnDateTime = dawnTime(startTime.clone() as Calendar)
        val dawnTimeDateMills = dawnDateTime.time
        val minute: Int = ((startDataMills - dawnTimeDateMills) / 60 / 1000).toInt()
            // Float division, so pixels per minute keep their fraction. With perTenMinWidths at 60 px
            // this gives 6 px per minute, and 09:30 (570 minutes) lands at 3420 px right of
            // midnight.
            val needMoveX = perTenMinWidths / 10f * minute
        return needMoveX
    }


    private fun drawTimeLine(canvas: Canvas) {
        val curTime = curHourAndMinuteString()
        canvas.save()

        val tempFlagWidth = timeTextPaint.measureText(curTime)
        timeRoundRect = RectF()
        // The label box is the text width plus horizontal padding, and spans from one text size
        // above the baseline to padding below it.
        timeRoundRect.set(
            centerX - tempFlagWidth / 2 - textPadLifeAndRight,
            textY - timeTextPaint.textSize - textPadTopAndBottom,
            centerX + tempFlagWidth / 2 + textPadLifeAndRight,
            textY + textPadTopAndBottom
        )

        canvas.drawRoundRect(
            timeRoundRect, 20f, 20f,
            timeTextBackgroundPaint
        )

        canvas.drawText(
            curTime,
            centerX - tempFlagWidth / 2,
            textY,
            timeTextPaint
        )

        canvas.drawLine(
            centerX,
            topLineY,
            centerX,
            bottomLineY,
            timeLinePaint
        )

        // A 3 px dot 10 px above the band marks the top of the centre line.
        canvas.drawCircle(
            centerX,
            topLineY - 10,
            3f,
            timeLinePaint
        )
        canvas.restore()

    }

    /**
     * 当前选中时间的时分字符串
     */
    private fun curHourAndMinuteString(): String {
        val timeLongs = selectedDataStartTIme()
        return TimeUtils.millis2String(
            timeLongs, SimpleDateFormat(
                "HH:mm",
                Locale.getDefault()
            )
        )
    }

    /**
     * 当前选中时间（毫秒）
     */
    private fun selectedDataStartTIme(): Long {
        // Turns the drag distance back into time. With perTenMinWidths 60 and moveCountX -120: 120
        // * 60000 = 7,200,000, divided by 60 gives 120,000, times 10 gives 1,200,000 ms, so the
        // label reads 00:20.
        val dataTime = dawnTime(selectedCalendar)

        // 凌晨时间 + 拖动距离对应的毫秒数
        return dataTime.time + ((-moveCountX * 60 * 1000).toLong() / perTenMinWidths) * 10

    }

    /**
     * Mutates the given calendar in place; the millisecond field is not reset.
     */
    private fun dawnTime(selectedCalendar: Calendar): Date {
        selectedCalendar.set(Calendar.HOUR_OF_DAY, 0)
        selectedCalendar.set(Calendar.MINUTE, 0)
        selectedCalendar.set(Calendar.SECOND, 0)
        return selectedCalendar.time
    }

    private fun midnightTime(selectedCalendar: Calendar): Date {
        selectedCalendar.set(Calendar.HOUR_OF_DAY, 23)
        selectedCalendar.set(Calendar.MINUTE, 59)
        selectedCalendar.set(Calendar.SECOND, 59)
        return selectedCalendar.time
    }

    /**
     * The two horizontal lines span the whole width and do not move with the drag.
     */
    private fun drawRulerCanvas(canvas: Canvas) {
        canvas.save()
        //上横线
        canvas.drawLine(
            0f,
            topLineY,
            viewWidth,
            topLineY,
            rulerPaint
        )
        //下横线
        canvas.drawLine(
            0f,
            bottomLineY,
            viewWidth,
            bottomLineY,
            rulerPaint
        )
        canvas.restore()
    }


    /**
     * The fill is transparent, so this mainly sets dialRect, the band onTouchEvent uses as its
     * touch area.
     */
    private fun drawTimeBarBackgroundCanvas(canvas: Canvas) {
        canvas.save()
        dialRect = RectF()
        dialRect.set(
            0f,
            topLineY,
            viewWidth,
            bottomLineY
        )
        canvas.drawRect(dialRect, rulerBackgroundPaint)
        canvas.restore()
    }

    /**
     * Draws 24 hour ticks with labels and the ten-minute ticks between them, all shifted by
     * moveCountX.
     */
    private fun drawDialCanvas(canvas: Canvas) {
        canvas.save()
        canvas.translate(
            centerX,
            0f
        )

        for (i in 0..23) {
            // Keeps moveCountX between minus the day width and 0, so the centre line never leaves
            // 00:00 to 24:00.
            if (moveCountX < -endHourXToCenterXWidth) {
                moveCountX = -endHourXToCenterXWidth
            }
            if (moveCountX > 0) {
                moveCountX = 0f
            }
            val hours = i
            //获取每小时校正Xx轴+拖动距离
            val hourX = i * (dialCount * perTenMinWidths) + startHourX + moveCountX
            //画每小时刻度线
            //上顶对称
            canvas.drawLine(
                hourX,
                topLineY,
                hourX,
                topLineY + hourDialHeight,
                rulerPaint
            )
            //下底对称
            canvas.drawLine(
                hourX,
                bottomLineY,
                hourX,
                bottomLineY - hourDialHeight,
                rulerPaint
            )

            //整点时标注文字
            var hourText = "$hours:00"
            // Centres the label horizontally on its hour tick.
            val tempW = dialTextPaint.measureText(hourText)
            canvas.drawText(
                hourText,
                hourX - tempW / 2,
                topLineY + hourDialHeight +
                        dialTextPaddingSize +
                        dialTextPaint.textSize,
                dialTextPaint
            )

            //画每小时内其他刻度线
            for (x in 1..dialCount) {
                // x runs up to dialCount, so the last minor tick falls on the next hour; for i =
                // 23 it marks the end of the day.
                canvas.drawLine(
                    hourX + perTenMinWidths * x,
                    topLineY,
                    hourX + perTenMinWidths * x,
                    topLineY + tenMinDialHeight,
                    rulerPaint
                )

                //画每小时内刻度线（下底）
                canvas.drawLine(
                    hourX + perTenMinWidths * x,
                    bottomLineY,
                    hourX + perTenMinWidths * x,
                    bottomLineY - tenMinDialHeight,
                    rulerPaint
                )
            }
        }
        canvas.restore()
    }

    private fun initDialTextPaint() {
        dialTextPaint = TextPaint()
        dialTextPaint.isAntiAlias = true
        dialTextPaint.style = Paint.Style.STROKE
        // Size in raw pixels, not dp.
        dialTextPaint.textSize = 20f
        dialTextPaint.color = Color.parseColor("#FF0C6E63")
    }

    private fun initTimeTextPaint() {
        timeTextPaint = TextPaint()
        timeTextPaint.isAntiAlias = true
        timeTextPaint.style = Paint.Style.STROKE
        timeTextPaint.textSize = 20f
        timeTextPaint.color = Color.WHITE
    }

    private fun initTimeTextBackgroundPaint() {
        timeTextBackgroundPaint = Paint()
        timeTextBackgroundPaint.isAntiAlias = true
        timeTextBackgroundPaint.style = Paint.Style.FILL
        timeTextBackgroundPaint.textSize = 20f
        timeTextBackgroundPaint.color = Color.parseColor("#FF119182")
    }

    private fun initRuleBackPaint() {
        rulerBackgroundPaint = Paint()
        rulerBackgroundPaint.isAntiAlias = true
        rulerBackgroundPaint.style = Paint.Style.FILL
        rulerBackgroundPaint.textSize = 20f
        // Transparent, so the band background draws nothing visible.
        rulerBackgroundPaint.color = Color.TRANSPARENT
    }

    private fun initHistoryBackgroundPaint() {
        historyBackgroundPaint = Paint()
        historyBackgroundPaint.isAntiAlias = true
        historyBackgroundPaint.style = Paint.Style.FILL
        historyBackgroundPaint.textSize = 20f
        historyBackgroundPaint.color = Color.parseColor("#FF119182")
    }

    /**
     * With topLineY 120 and text size 20, textY = 60 + 10 = 70.
     */
    private fun initViewData() {
        //刻度底部横线Y轴
        bottomLineY = viewHeight - 20f
        //时间时线文字绘制基线Y轴
        textY = topLineY / 2 + timeTextPaint.textSize / 2
        //宽度中间X轴
        centerX = viewWidth / 2
        //凌晨开始的X轴
        startHourX = 0f
        //中间时标与凌晨距离
        startHourXToCenterXWidth = centerX - startHourX
        //零点到零点结束时标距离
        endHourXToCenterXWidth = dialCount * 24 * perTenMinWidths.toFloat()


    }


    private fun initRulePaint() {
        rulerPaint = Paint()
        rulerPaint.isAntiAlias = true
        rulerPaint.strokeWidth = dp2px(1f).toFloat()
        rulerPaint.style = Paint.Style.STROKE
        rulerPaint.color = dialColors
    }

    private fun initTimeLinePaint() {
        timeLinePaint = Paint()
        timeLinePaint.isAntiAlias = true
        timeLinePaint.strokeWidth = dp2px(1f).toFloat()
        timeLinePaint.style = Paint.Style.FILL
        timeLinePaint.color = Color.parseColor("#FF00FFFB")
    }

    private fun initCanvas() {
        // Both are 0 until the view has been laid out.
        viewWidth = width.toFloat()
        viewHeight = height.toFloat()
        // Cleared here so drawFillColor adds each band only once per frame.
        historyRectFData = mutableListOf<HistoryRectFData>()
    }


    /**
     * Converts dp to pixels and truncates; at density 3, 20 dp gives 60.
     */
    fun dp2px(dpValue: Float): Int {

        return (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue, resources.displayMetrics
        )).toInt()
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A tracker is obtained once per gesture. The velocity it reports only feeds the log.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(event)

        val verTracker = velocityTracker!!
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                pointerId = event.getPointerId(0)
                // Scrolling is allowed only for gestures that start inside the band.
                if (dialRect.contains(event.x, event.y)) {
                    lastMoveX = event.x
                } else {
                    // NaN blocks the move branch for the rest of this gesture.
                    lastMoveX = Float.NaN
                }

            }

            MotionEvent.ACTION_MOVE -> {
                // Called on every move event, even when the finger is outside the band.
                historyFileTimeBarListen?.stopPlayRecordFile()
                verTracker.computeCurrentVelocity(1000, maxVelocity)
                val velocityX = verTracker.getXVelocity(pointerId)
                val velocityY = verTracker.getYVelocity(pointerId)
                recodeInfo(velocityX, velocityY)
                if (!lastMoveX.isNaN() && dialRect.contains(event.x, event.y)) {
                    // For example, moving from x 300 to 280 gives -20, which pushes the ruler left
                    // and the selected time later.
                    moveX = event.x - lastMoveX
                    moveCountX += moveX
                    lastMoveX = event.x
                }
                // Triggers onDraw, which clamps moveCountX and redraws the label.
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                releaseVelocityTracker()

                // Every range covering the centre line is reported, so overlapping bands cause one
                // callback each.
                historyRectFData.forEach { rectData ->
                    if (centerX >= rectData.startX!! && centerX <= rectData.endX!!) {
                        LogUtils.e("有历史纪录哟")
                        historyFileTimeBarListen?.selectedRecordFile(rectData.historyData!!)
                    }

                }
            }
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }

    /**
     * Clears and recycles the tracker, then nulls it so the next gesture obtains a fresh one.
     */
    private fun releaseVelocityTracker() {
        if (null != velocityTracker) {
            velocityTracker!!.clear()
            velocityTracker!!.recycle()
            velocityTracker = null
        }
    }


    /**
     * Writes both velocities through LogUtils at error level.
     */
    private fun recodeInfo(velocityX: Float, velocityY: Float) {
        val info = "velocityX= $velocityX\nvelocityY= $velocityY"
        LogUtils.e(info)
    }


}
