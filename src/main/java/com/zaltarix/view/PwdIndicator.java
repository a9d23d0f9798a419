/*
 * Draws mCount circles of one radius in a row, the first mFilled filled and the rest outlined, and
 * measures itself from that count. initIndicator sets the count and resets the filled number. add
 * and remove move mFilled by one within 0..mCount and return false at a bound, and clear resets
 * it. Each change calls invalidate so onDraw repaints. Only initIndicator also requests layout,
 * since only the count changes the measured size.
 */
package com.zaltarix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zaltarix.R;

/**
 * Row of PIN slots drawn as circles: filled ones for the digits entered so far, outlined ones for
 * the rest. add() and remove() report whether a slot was actually filled or emptied.
 */
public class PwdIndicator extends View {
    private final Paint mFilledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * An 8dp radius in pixels, used both for drawing and for measuring.
     */
    private final float mDotRadius;
    private int mCount;
    private int mFilled;

    public PwdIndicator(Context context) {
        this(context, null);
    }

    public PwdIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PwdIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDotRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        mFilledPaint.setColor(getResources().getColor(R.color.black));
        mFilledPaint.setStyle(Paint.Style.FILL);
        mEmptyPaint.setColor(getResources().getColor(R.color.gray_9));
        mEmptyPaint.setStyle(Paint.Style.STROKE);
        mEmptyPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
    }

    /**
     * Sets the number of slots and empties them all.
     */
    public void initIndicator(int count) {
        // A negative count becomes 0, which draws nothing.
        mCount = Math.max(0, count);
        mFilled = 0;
        requestLayout();
        invalidate();
    }

    public boolean add() {
        // When every slot is full, a further digit is refused and the caller learns this from the
        // false return.
        if (mFilled >= mCount) {
            return false;
        }
        mFilled++;
        invalidate();
        return true;
    }

    public boolean remove() {
        if (mFilled <= 0) {
            return false;
        }
        mFilled--;
        invalidate();
        return true;
    }

    public void clear() {
        mFilled = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for two diameters of width per slot and one and a half diameters of height, plus
        // padding; at density 2 (radius 16 px), 6 slots ask 384 by 48 px before padding.
        int wanted = (int) (mCount * mDotRadius * 4) + getPaddingLeft() + getPaddingRight();
        int height = (int) (mDotRadius * 3) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no slots nothing is drawn, which also keeps the slot width below from dividing by
        // zero.
        if (mCount == 0) {
            return;
        }
        // The content width is split evenly among the slots and each circle is centred in its
        // slot, so a wider view spreads the circles apart.
        float slotWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) mCount;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < mCount; i++) {
            float cx = getPaddingLeft() + slotWidth * (i + 0.5f);
            canvas.drawCircle(cx, cy, mDotRadius, i < mFilled ? mFilledPaint : mEmptyPaint);
        }
    }
}
