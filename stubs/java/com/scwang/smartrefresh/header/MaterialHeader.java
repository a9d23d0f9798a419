/* Stand-in for the pull-to-refresh header library's MaterialHeader: a refresh header showing a round
 * progress spinner, optionally over a curved (bezier) backdrop. */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends FrameLayout implements RefreshHeader {

    private boolean mShowBezierWave = false;
    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mWavePath = new Path();

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (36 * density);
        int padding = (int) (12 * density);
        setPadding(0, padding, 0, padding);
        // This is a stock indeterminate ProgressBar that spins all the time. The library's
        // Material spinner instead grows with the pull before it starts spinning.
        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        addView(spinner, new LayoutParams(size, size, Gravity.CENTER));
        mWavePaint.setColor(0xff3f51b5);
    }

    /** true: a curved wave is drawn behind the spinner. */
    public MaterialHeader setShowBezierWave(boolean show) {
        mShowBezierWave = show;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mShowBezierWave) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        mWavePath.reset();
        mWavePath.moveTo(0, 0);
        mWavePath.lineTo(w, 0);
        mWavePath.lineTo(w, h / 2f);
        mWavePath.quadTo(w / 2f, h * 1.5f, 0, h / 2f);
        mWavePath.close();
        canvas.drawPath(mWavePath, mWavePaint);
    }
}
