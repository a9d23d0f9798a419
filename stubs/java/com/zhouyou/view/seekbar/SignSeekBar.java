/* Stand-in for the sign seek bar library's SignSeekBar: a horizontal seek bar (0 to 100) drawn as a
 * track with a thumb. Dragging reports to OnProgressChangedListener (fromUser true); setProgress reports
 * to OnProgressChangedNoEnventListener (fromUser false). */
package com.zhouyou.view.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SignSeekBar extends View {

    /**
     * The range is fixed at 0 to 100 in this stub, whereas the library's SignSeekBar takes its min
     * and max from XML attributes or its config builder.
     */
    private static final float MIN = 0f;
    private static final float MAX = 100f;

    private float mProgress = MIN;
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSecondTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mThumbRadius;
    private final int mTrackSize;

    private OnProgressChangedListener mProgressListener;
    private OnProgressChangedNoEnventListener mProgressNoEventListener;

    public SignSeekBar(Context context) {
        this(context, null);
    }

    public SignSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mThumbRadius = (int) (8 * density);
        mTrackSize = Math.max(1, (int) (2 * density));
        mTrackPaint.setColor(Color.LTGRAY);
        mTrackPaint.setStrokeWidth(mTrackSize);
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mSecondTrackPaint.setColor(0xff3f51b5);
        mSecondTrackPaint.setStrokeWidth(mTrackSize);
        mSecondTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mThumbPaint.setColor(0xff3f51b5);
    }

    public float getProgress() {
        return mProgress;
    }

    /** Moves the thumb without a user event: only the NoEnvent listener hears of it. */
    public void setProgress(float progress) {
        mProgress = clamp(progress);
        invalidate();
        if (mProgressNoEventListener != null) {
            int value = Math.round(mProgress);
            mProgressNoEventListener.onProgressChangedNoEnvent(this, value, mProgress, false);
            mProgressNoEventListener.getProgressOnFinallyNoEnvent(this, value, mProgress, false);
        }
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        mProgressListener = listener;
    }

    public void setOnProgressChangedNoEnventListener(OnProgressChangedNoEnventListener listener) {
        mProgressNoEventListener = listener;
    }

    private static float clamp(float value) {
        return Math.max(MIN, Math.min(MAX, value));
    }

    private float trackLeft() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - mThumbRadius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = mThumbRadius * 2 + getPaddingTop() + getPaddingBottom();
        int width = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight() + mThumbRadius * 2;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * This stub draws only the track, its filled part and the thumb, with fixed colours and sizes;
     * the library's SignSeekBar also draws the sign above the thumb and takes its colours and
     * sizes from attributes.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = trackLeft();
        float right = trackRight();
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float thumbX = left + (right - left) * (mProgress - MIN) / (MAX - MIN);
        canvas.drawLine(left, y, right, y, mTrackPaint);
        canvas.drawLine(left, y, thumbX, y, mSecondTrackPaint);
        canvas.drawCircle(thumbX, y, mThumbRadius, mThumbPaint);
    }

    private float progressAt(float x) {
        float left = trackLeft();
        float right = trackRight();
        if (right <= left) {
            return mProgress;
        }
        return clamp(MIN + (x - left) / (right - left) * (MAX - MIN));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    moveTo(event.getX());
                }
                if (mProgressListener != null) {
                    int value = Math.round(mProgress);
                    mProgressListener.getProgressOnActionUp(this, value, mProgress);
                    mProgressListener.getProgressOnFinally(this, value, mProgress, true);
                }
                return true;
            default:
                return true;
        }
    }

    private void moveTo(float x) {
        float progress = progressAt(x);
        if (progress == mProgress) {
            return;
        }
        mProgress = progress;
        invalidate();
        if (mProgressListener != null) {
            mProgressListener.onProgressChanged(this, Math.round(mProgress), mProgress, true);
        }
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    public interface OnProgressChangedNoEnventListener {
        void onProgressChangedNoEnvent(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUpNoEnvent(SignSeekBar signSeekBar, int progress, float progressFloat);

        void getProgressOnFinallyNoEnvent(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser);
    }
}
