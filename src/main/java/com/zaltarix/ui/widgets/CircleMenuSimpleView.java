/*
 * Circular dial view: the outer drawable is drawn rotated by rotateAngle, and an index marker is
 * drawn unrotated near the top so that it stays fixed over the turning dial. On ACTION_DOWN the
 * view records the touch point and its angle about the centre. Each ACTION_MOVE adds the change in
 * angle to rotateAngle and redraws. On ACTION_UP or ACTION_CANCEL a real drag snaps the dial to 0,
 * 120 or 240 degrees and reports index 0, 1 or 2 to the listener, while a tap goes to
 * performClick. Sizes and paints are rebuilt at the start of every onDraw.
 */
package com.zaltarix.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.zaltarix.R;

@Deprecated
public class CircleMenuSimpleView extends View {

    /**
     * Angle of the last touch point in degrees, as returned by calcAngle. Each move adds the
     * difference from this value to rotateAngle and then replaces it.
     */
    private float currentAngle;//当前所在的角度
    private Drawable mIndexDrawable;
    private Drawable mWithOutCircleDrawable;
    private Drawable mWithInCircleDrawable;
    /**
     * Dial rotation in degrees. calculateRotateAngle wraps it by one turn, and correctDegree snaps
     * it to 0, 120 or 240 after a drag.
     */
    private float rotateAngle;//旋转的角度
    private Paint mDrawablePaint;
    private Paint mMenuTextPaint;
    /**
     * Only calcAngle uses this, taking mRealSide / 2 as both centre coordinates; a 300 by 200 view
     * gives a centre of (150, 150).
     */
    private float mRealSide;//绘制的圆的直径（控件宽高的最大值）
    /**
     * Serves as the right and bottom bound of the drawables and, halved, as the marker's
     * horizontal centre.
     */
    private int mMaxSide;//绘制的圆的直径（控件宽和高各减去padding值后的较大值）
    /**
     * Only correctDegree sets this, and the listener receives it after a drag.
     */
    private int curIndex = 0;//当前位于哪项

    public CircleMenuSimpleView(Context context) {
        this(context, null);
    }

    public CircleMenuSimpleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleMenuSimpleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads theme attributes from the CircleMenuView styleable with no default style. The
        // array is recycled once the loop is done.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.CircleMenuView, 0, 0);
        int n = a.getIndexCount();
        for (int i = 0; i < n; ++i) {
            int attr = a.getIndex(i);
            // Each drawable is chosen by its index within the styleable, and indices other than 0,
            // 1 and 3 are ignored. An absent attribute leaves its drawable null, and the draw
            // methods skip null drawables.
            switch (attr) {
                case 1:
                    mIndexDrawable = a.getDrawable(attr);
                    break;
                case 0:
                    mWithInCircleDrawable = a.getDrawable(attr);
                    break;
                case 3:
                    mWithOutCircleDrawable = a.getDrawable(attr);
                    break;
            }
        }
        a.recycle();
    }

    /**
     * 绘制文字的画笔
     */
    private void setMenuTextPaint() {
        mMenuTextPaint = new Paint();
        mMenuTextPaint.setAntiAlias(true);//是否开启抗锯齿
        mMenuTextPaint.setStyle(Paint.Style.STROKE);
        // Paint.setTextSize takes raw pixels, so 15 is not scaled by density here.
        mMenuTextPaint.setTextSize(15);
    }

    /**
     * 绘制Drawable的画笔
     */
    private void setDrawablePaint() {
        mDrawablePaint = new Paint();
        mDrawablePaint.setAntiAlias(true);//是否开启抗锯齿
    }

    /**
     * 最外层的可旋转的圆盘
     */
    private void drawOutCircle(Canvas canvas) {
        // Saving and restoring confines the rotation to this drawable, so the marker drawn
        // afterwards is not turned.
        canvas.save();
        int dx = getPaddingLeft();
        int dy = getPaddingTop();
        if (mWithOutCircleDrawable != null) {
            mWithOutCircleDrawable.setBounds(dx, dy, mMaxSide, mMaxSide);
            // The pivot is the midpoint of the bounds: with padding 10 and mMaxSide 210 it is
            // (110, 110).
            canvas.rotate(rotateAngle, (mMaxSide + dx) / 2f, (mMaxSide + dy) / 2f);
            mWithOutCircleDrawable.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Sizes are read first because every draw step uses mMaxSide. The outer disc is drawn
        // before the marker so that the marker lies on top.
        initCanvas();
        setMenuTextPaint();
        setDrawablePaint();
        drawOutCircle(canvas);
        drawInCircle(canvas);
        drawIndexCircle(canvas);
    }
    /**
     * 绘制上方的小标志
     * @param canvas
     */
    private void drawIndexCircle(Canvas canvas) {
        canvas.save();
        int dy = getPaddingTop();
        if (mIndexDrawable != null) {
            // The marker is centred at mMaxSide / 2 at its intrinsic size, 22 dp below the top
            // padding.
            mIndexDrawable.setBounds(mMaxSide / 2 - mIndexDrawable.getIntrinsicWidth() / 2,
                    dp2px(22) + dy,
                    mMaxSide / 2 + mIndexDrawable.getIntrinsicWidth() / 2,
                    mIndexDrawable.getIntrinsicHeight() + dy + dp2px(22));
            mIndexDrawable.draw(canvas);
        }
        canvas.restore();
    }

    /**
     * 内部的圆盘
     * @param canvas
     */
    private void drawInCircle(Canvas canvas) {
        canvas.save();
        int dx = getPaddingLeft();
        int dy = getPaddingTop();
        if (mWithInCircleDrawable != null) {}
        canvas.restore();
    }

    private void initCanvas() {
        // Reads the current width and height on each draw, so the sizes follow any relayout.
        mRealSide = Math.max(getWidth(), getHeight());//实际边长
        mMaxSide = Math.max(getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
    }

    private void correctDegree() {
        // Snaps to the nearest of 0, 120 and 240, with the boundaries at the midpoints 60, 180 and
        // 300. For example, 100 becomes 120 with index 1, and 310 becomes 0 with index 0.
        if (rotateAngle >= 0f && rotateAngle < 60f
                || rotateAngle >= 300 && rotateAngle < 360f) {
            rotateAngle = 0f;
            curIndex = 0;
        } else if (rotateAngle >= 60 && rotateAngle < 180) {
            rotateAngle = 120f;
            curIndex = 1;
        } else if (rotateAngle >= 180 && rotateAngle < 300) {
            rotateAngle = 240f;
            curIndex = 2;
        }
    }

    /**
     * 转换dp为px，适配不同分辨率
     *
     * @param dpValue
     * @return int
     */
    public int dp2px(float dpValue) {
        // applyDimension scales by display density and the cast truncates; 22 dp at density 2.0
        // gives 44 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }


    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px
     */
    private int sp2px(float spValue) {
        // Uses the scaled density, so the result also follows the user's font-size setting.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getResources().getDisplayMetrics());
    }

    /**
     * These coordinates carry the press position to ACTION_UP so that a drag can be told apart
     * from a tap.
     */
    float downX = 0;
    float downY = 0;
    float lastX = 0;
    float lastY = 0;


    /**
     * 逻辑上，将onTouchEvent中的performClick方法放在MotionEvent.ACTION_CANCEL或MotionEvent.ACTION_UP中调用.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // The first move then measures its step from the press, not from the previous
                // gesture.
                currentAngle = calcAngle(downX, downY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastX = event.getX();
                lastY = event.getY();
                // The gesture counts as a drag if either axis moved past the system touch slop;
                // with a slop of 16, a 20 px horizontal move is a drag.
                if ((Math.abs(downX - lastX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) ||
                        (Math.abs(downY - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
                    correctDegree();
                    if (mOnTouchEventFinishListener != null) {
                        mOnTouchEventFinishListener.onTouchFinish(curIndex);
                    }
                } else {
                    //当调用onTouchEvent过程中返回false时，说明onTouchEvent没有消费事件,实则不是.
                    performClick();
                    return false;
                }
                // Redraws so the snapped angle is shown.
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                float touchX = event.getX();
                float touchY = event.getY();
                float angle = calcAngle(touchX, touchY);
                // A step across the 0/360 seam is repaired by the wrap: with currentAngle 355 and
                // angle 5 the step is -350, and 10 - 350 = -340 wraps to 20, the same as turning
                // +10.
                float increasedAngle = angle - currentAngle;
                calculateRotateAngle(increasedAngle);
                currentAngle = angle;
                invalidate();
                break;
        }
        return true;
    }

    /**
     * 计算旋转的角度
     *
     * @param increasedAngle
     */
    private void calculateRotateAngle(float increasedAngle) {
        // Adds one turn or removes one turn per call; for example 350 + 20 = 370 becomes 10.
        rotateAngle += increasedAngle;
        if (rotateAngle < 0) {
            rotateAngle += 360f;
        }
        if (rotateAngle > 360f) {
            rotateAngle -= 360f;
        }
    }

    private float calcAngle(float touchX, float touchY) {
        double angle = 0;
        // Screen y grows downward, so a positive relateY means the touch is below the centre.
        float relateX = touchX - mRealSide / 2;
        float relateY = touchY - mRealSide / 2;
        // Angles run clockwise on screen from the positive x axis: right is 0 and below is 90.
        // With mRealSide 200, a touch at (150, 50) gives relateX 50, relateY -50 and splitY 1, and
        // the above-right branch returns 2π - π/4, which is 315 degrees.
        if (relateX != 0) {
            float splitY = Math.abs(relateY / relateX);
            if (relateX > 0) {
                if (relateY >= 0) {//第四象限
                    angle = Math.atan(splitY);
                } else {//第一象限
                    angle = Math.PI * 2 - Math.atan(splitY);
                }
            } else {
                if (relateY >= 0) {//第三象限
                    angle = Math.PI - Math.atan(splitY);
                } else {//第二象限
                    angle = Math.atan(splitY) + Math.PI;
                }
            }
        } else {
            // A touch straight below the centre gives 90. A touch straight above it, or at the
            // centre, gives -90, which names the same direction as 270.
            if (relateY > 0) {
                angle = Math.PI / 2;
            } else {
                angle = -Math.PI / 2;
            }
        }
        return (float) (angle * 180 / Math.PI);
    }

    /**
     * Receives the snapped index 0, 1 or 2 when a drag ends; taps do not call it.
     */
    public interface OnTouchEventFinishListener {
        void onTouchFinish(int index);
    }

    private OnTouchEventFinishListener mOnTouchEventFinishListener;

    public OnTouchEventFinishListener getOnTouchEventFinishListener() {
        return mOnTouchEventFinishListener;
    }

    public void setOnTouchEventFinishListener(OnTouchEventFinishListener onTouchEventFinishListener) {
        mOnTouchEventFinishListener = onTouchEventFinishListener;
    }
}
