/*
 * Draws a pill-shaped track, a filled bar whose length follows mProgress out of mMax, and the
 * rounded percentage. setProgress clamps the value and redraws. onDraw works out all geometry from
 * the current padded size on each draw, so no measurement state is kept between frames.
 */
package com.zaltarix.ui.widgets.roundcornerprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zaltarix.R;

/**
 * Horizontal progress bar with round ends and the percentage written inside it. progress runs
 * from 0 to 100; values outside are clamped.
 */
public class TextRoundCornerProgressBar extends View {
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Fixed scale, so progress 40 means 40%.
     */
    private final float mMax = 100f;
    private float mProgress = 0f;

    public TextRoundCornerProgressBar(Context context) {
        this(context, null);
    }

    public TextRoundCornerProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextRoundCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackgroundPaint.setColor(context.getResources().getColor(R.color.div_gray));
        mProgressPaint.setColor(context.getResources().getColor(R.color.main_blue));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float progress) {
        mProgress = Math.max(0f, Math.min(progress, mMax));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Padding leaves no room to draw.
        if (right <= left || bottom <= top) {
            return;
        }
        // Half the height makes the ends full semicircles.
        float radius = (bottom - top) / 2;
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mBackgroundPaint);

        // On a 200px-wide track, progress 25 puts the bar's right edge 50px past left.
        float progressRight = left + (right - left) * (mProgress / mMax);
        if (progressRight > left) {
            // A short bar still keeps its round ends.
            mRect.set(left, top, Math.max(progressRight, left + 2 * radius), bottom);
            canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
        }

        // Rounds to a whole percent: 33.4 shows 33%.
        String text = Math.round(mProgress / mMax * 100) + "%";
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // until the text is centred vertically.
        float baseline = (top + bottom) / 2 - (fm.ascent + fm.descent) / 2;
        float textWidth = mTextPaint.measureText(text);
        // White inside the end of the bar when it fits there, grey just after the bar otherwise.
        if (progressRight - left >= textWidth + radius) {
            mTextPaint.setColor(Color.WHITE);
            // Right-aligns the text half a radius inside the bar's end.
            canvas.drawText(text, progressRight - radius / 2 - textWidth, baseline, mTextPaint);
        } else {
            mTextPaint.setColor(getResources().getColor(R.color.gray_2));
            // Starts half a radius past the drawn bar, which is at least one full circle wide.
            canvas.drawText(text, Math.max(progressRight, left + 2 * radius) + radius / 2, baseline, mTextPaint);
        }
    }
}
