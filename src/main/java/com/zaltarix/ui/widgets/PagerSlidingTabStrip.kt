/*
 * Draws a horizontally scrollable row of text tabs for a ViewPager, one per adapter page, with an
 * indicator bar under the current tab, an underline along the bottom and short vertical dividers
 * between tabs. setViewPager registers a page-change listener whose scroll callbacks store the
 * position and offset that onDraw uses to slide the indicator between neighbouring tabs.
 * notifyDataSetChanged rebuilds the tab views from the adapter's titles. updateTabStyles then
 * reapplies background, gravity, size, typeface and colour to every tab.
 */
package com.zaltarix.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * ViewPager的标签栏：每页一个文字标签，选中页下方画指示线，底部画一条分隔线。
 * Setters only store the value and redraw; the tabs are built from the pager's titles in
 * setViewPager, so call that last.
 */
class PagerSlidingTabStrip @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val tabsContainer = LinearLayout(context)
    private var pager: ViewPager? = null
    /**
     * Page the indicator starts from while scrolling; onDraw clamps it to the last tab.
     */
    private var currentPosition = 0
    /**
     * How far, from 0 to 1, the pager has moved from currentPosition toward the next page; reset
     * to 0 when scrolling stops.
     */
    private var currentPositionOffset = 0f

    private val rectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var indicatorColor = Color.parseColor("#FF666666")
    private var underlineColor = Color.parseColor("#1A000000")
    private var dividerColor = Color.parseColor("#1A000000")
    private var tabTextColor = Color.parseColor("#FF666666")
    /**
     * Same as the unselected colour by default, so the selected tab only stands out once
     * tabTextSelectColorResource is set.
     */
    private var tabTextSelectColor = Color.parseColor("#FF666666")
    private var tabBackgroundResId = 0
    private var textCentered = false
    private var tabTypeface: Typeface? = null
    private var tabTypefaceStyle = Typeface.BOLD

    /**
     * Stores the resource id; the resolved colour goes to indicatorColor, which onDraw reads.
     */
    var indicatorColorResource: Int = 0
        set(value) {
            field = value
            indicatorColor = ContextCompat.getColor(context, value)
            invalidate()
        }
    /** In pixels. */
    var indicatorHeight: Int = 8
        set(value) {
            field = value
            invalidate()
        }
    var underlineColorResource: Int = 0
        set(value) {
            field = value
            underlineColor = ContextCompat.getColor(context, value)
            invalidate()
        }
    /** In pixels. */
    var underlineHeight: Int = 2
        set(value) {
            field = value
            invalidate()
        }
    var dividerColorResource: Int = 0
        set(value) {
            field = value
            dividerColor = ContextCompat.getColor(context, value)
            invalidate()
        }
    var textColorResource: Int = 0
        set(value) {
            field = value
            tabTextColor = ContextCompat.getColor(context, value)
            updateTabStyles()
        }
    var tabTextSelectColorResource: Int = 0
        set(value) {
            field = value
            tabTextSelectColor = ContextCompat.getColor(context, value)
            updateTabStyles()
        }
    /** Tabs share the strip's width equally when true; otherwise each tab wraps its title. */
    var shouldExpand: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /** In pixels. */
    var textSize: Int = 12
        set(value) {
            field = value
            updateTabStyles()
        }

    init {
        // Stretches the tab row to the strip's width when the tabs are narrower, which the
        // weighted tabs of shouldExpand need to share that width.
        isFillViewport = true
        // ViewGroups skip onDraw by default; clearing this flag lets the indicator, underline and
        // dividers be painted.
        setWillNotDraw(false)
        tabsContainer.orientation = LinearLayout.HORIZONTAL
        tabsContainer.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(tabsContainer)
        // Dividers are 1dp wide whatever the screen density.
        dividerPaint.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
    }

    fun setTabBackground(resId: Int) {
        tabBackgroundResId = resId
        updateTabStyles()
    }

    /** true centres each title inside its tab. */
    fun setTextAlignment(centered: Boolean) {
        textCentered = centered
        updateTabStyles()
    }

    fun setTypeface(typeface: Typeface?, style: Int) {
        tabTypeface = typeface
        tabTypefaceStyle = style
        updateTabStyles()
    }

    fun setViewPager(pager: ViewPager) {
        // The pager must hold its adapter already, since the tab titles come from it.
        this.pager = pager
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Scroll callbacks only move the indicator; tab text colours change in
                // onPageSelected.
                currentPosition = position
                currentPositionOffset = positionOffset
                invalidate()
            }

            override fun onPageSelected(position: Int) {
                updateTabStyles()
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // When scrolling stops, the indicator snaps to the pager's current item with
                    // no leftover offset.
                    currentPosition = pager.currentItem
                    currentPositionOffset = 0f
                    invalidate()
                }
            }
        })
        notifyDataSetChanged()
    }

    fun notifyDataSetChanged() {
        // Old tabs are removed first, so with no pager or no adapter the strip ends up empty.
        tabsContainer.removeAllViews()
        val adapter = pager?.adapter ?: return
        for (i in 0 until adapter.count) {
            val tab = TextView(context)
            tab.text = adapter.getPageTitle(i)
            tab.isSingleLine = true
            tab.isFocusable = true
            // Each click listener keeps its own index i; the pager is looked up when the tab is
            // tapped.
            tab.setOnClickListener { pager?.currentItem = i }
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt()
            tab.setPadding(padding, 0, padding, 0)
            // Expanded tabs get zero width and equal weight, so LinearLayout splits the width
            // evenly; otherwise each tab wraps its title and the scroll view scrolls when the row
            // overflows.
            tabsContainer.addView(tab, if (shouldExpand) LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            else LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        currentPosition = pager?.currentItem ?: 0
        updateTabStyles()
    }

    private fun updateTabStyles() {
        // The selected colour follows the pager's current item rather than currentPosition, so it
        // changes when a page is selected, not during a drag.
        val selected = pager?.currentItem ?: 0
        for (i in 0 until tabsContainer.childCount) {
            val tab = tabsContainer.getChildAt(i) as TextView
            // A resource id of 0 means no background, so any earlier background is cleared.
            if (tabBackgroundResId != 0) tab.setBackgroundResource(tabBackgroundResId) else tab.background = null
            // Expanded tabs are wider than their titles, so their text is centred whatever
            // setTextAlignment says.
            tab.gravity = if (textCentered || shouldExpand) Gravity.CENTER else Gravity.CENTER_VERTICAL
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            tab.setTypeface(tabTypeface, tabTypefaceStyle)
            tab.setTextColor(if (i == selected) tabTextSelectColor else tabTextColor)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn in the layout editor or before any tab exists.
        if (isInEditMode || tabsContainer.childCount == 0) return
        val height = height.toFloat()

        // 选中标签下的指示线，滑动时向下一个标签过渡
        rectPaint.color = indicatorColor
        // Clamping keeps the index valid after the adapter has shrunk.
        val currentTab: View = tabsContainer.getChildAt(Math.min(currentPosition, tabsContainer.childCount - 1))
        var lineLeft = currentTab.left.toFloat()
        var lineRight = currentTab.right.toFloat()
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.childCount - 1) {
            val nextTab = tabsContainer.getChildAt(currentPosition + 1)
            // Linear blend by the offset: at offset 0.25, with the current tab's left at 0 and the
            // next tab's at 200, the line starts at 50.
            lineLeft = currentPositionOffset * nextTab.left + (1f - currentPositionOffset) * lineLeft
            lineRight = currentPositionOffset * nextTab.right + (1f - currentPositionOffset) * lineRight
        }
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint)

        // 底部分隔线
        rectPaint.color = underlineColor
        // Spans the whole tab row, which can be wider than the visible part of the strip.
        canvas.drawRect(0f, height - underlineHeight, tabsContainer.width.toFloat(), height, rectPaint)

        // 标签之间的竖线
        dividerPaint.color = dividerColor
        // Dividers cover the middle half of the height: on a 48px strip they run from 12 to 36.
        val dividerPadding = height / 4
        for (i in 0 until tabsContainer.childCount - 1) {
            val tab = tabsContainer.getChildAt(i)
            canvas.drawLine(tab.right.toFloat(), dividerPadding, tab.right.toFloat(), height - dividerPadding, dividerPaint)
        }
    }
}
