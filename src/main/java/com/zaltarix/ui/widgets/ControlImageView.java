/*
 * Image view that turns circular drags into a value, testdegree, that stays between 0 and 267. On
 * each move it reports the old and new value to a CallBack. onMeasure sets mRadius to the larger
 * measured side, and getAngle and getQuadrant treat half of it as the centre on both axes. Moves
 * are consumed here; a release reaches the superclass only when the total turn is small. A static
 * helper, getRotationBetweenLines, gives the clockwise angle from straight up to a point around a
 * centre.
 */
package com.zaltarix.ui.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

@Deprecated
public class ControlImageView extends AppCompatImageView {
    /**
     * Threshold in degrees for the total turn since ACTION_DOWN. Above it, ACTION_UP is consumed.
     */
    private static final int NOCLICK_VALUE = 3;


    public interface CallBack {
        void callBack(double degree,float fromDegree,float toDegree);
    }

    /**
     * When this is null, moves still change testdegree but nothing is reported.
     */
    CallBack mCallBack;


    /**
     * 控球的半径
     */
    int mRadius ;

    /**
     * 计算每次移动的角度
     */
    private float mTmpAngle;
    /**
     * 上次移动的角度
     */
    private float mTmpEndAngle;

    /**
     * 上次触摸时刻y坐标
     */
    private float mLastY;
    /**
     * 上次触摸时刻x坐标
     */
    private float mLastX;


    /**
     * 按下的时间
     */
    private long mDownTime;
    /***
     * 反转角度
     */
    private double mStartAngle = 0;


    /**
     * Starts at 100 and is clamped to 0 to 267 on each move. It is not reset on a press, so it
     * carries over between gestures.
     */
    float testdegree =100f;
    public ControlImageView(Context context) {
        super(context);
    }

    public ControlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The centre becomes (mRadius / 2, mRadius / 2), so a 200 by 100 view is centred at (100,
        // 100).
        mRadius = Math.max(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = x;
                mLastY = y;
                // The press time and the turn totals start afresh for each gesture.
                mDownTime = System.currentTimeMillis();
                mTmpAngle = 0;
                mTmpEndAngle = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // getAngle only measures vertical offset, from -90 to 90, so the quadrant of the
                // current point sets the sign and a clockwise turn adds on either side. On the
                // right side, going from 10 to 30 gives +20; the same downward move on the left
                // side gives -20.
                float start = getAngle(mLastX, mLastY);
                float end = getAngle(x, y);
                // 如果是一、四象限，则直接end-start，角度值都是正值
                if (getQuadrant(x, y) == 1 || getQuadrant(x, y) == 4) {
                    mStartAngle += (end - start);
                    mTmpAngle += (end - start);
                } else
                // 二、三象限，色角度值是付值
                {
                    mStartAngle += (start - end);
                    mTmpAngle += (start - end);
                }
                // mTmpAngle is the total since ACTION_DOWN, so testdegree moves by a tenth of the
                // step since the previous move only.
                float tempFrom = testdegree;
                // For example, with mTmpAngle 50 and mTmpEndAngle 20, testdegree rises by 3.
                testdegree +=(mTmpAngle - mTmpEndAngle)/10;
                mTmpEndAngle = mTmpAngle;
                if(testdegree>267){
                    testdegree = 267;
                    }else if(testdegree<0){
                    testdegree = 0;
                }
                if(mCallBack!=null){
                    // The callback receives the value before the move and the clamped value after
                    // it.
                    mCallBack.callBack(testdegree,tempFrom,testdegree);
                }
                requestLayout();

                mLastX = x;
                mLastY = y;
                // Returning here keeps moves from reaching the superclass.
                return true;
            case MotionEvent.ACTION_UP:
                // 计算，每秒移动角度
                float anglePerSecond = mTmpAngle * 1000
                        / (System.currentTimeMillis() - mDownTime);
                // Only a gesture whose total turn stays within the threshold falls through to the
                // superclass, which handles its own clicks.
                if (Math.abs(mTmpAngle) > NOCLICK_VALUE)
                    return true;
        }
        return super.onTouchEvent(event);
    }

    /***
     * 根据触摸的位置，计算角度
     */
    private float getAngle(float xTouch, float yTouch) {
        double x = xTouch - (mRadius / 2d);
        double y = yTouch - (mRadius / 2d);
        // A touch exactly at the centre has no direction and is treated as 0.
        double h = Math.hypot(x, y);
        if (h == 0) return 0;
        // With mRadius 100, a touch at (50, 100) gives x 0, y 50 and h 50, so asin(1) is 90
        // degrees.
        return (float) (Math.asin(y / h) * 180 / Math.PI);
    }

    /***
     * 根据当前的角度，计算象限
     */
    private int getQuadrant(float x, float y) {
        // Offsets are truncated to int, and a zero offset counts as right of or below the centre.
        int tmpX = (int) (x - mRadius / 2);
        int tmpY = (int) (y - mRadius / 2);
        if (tmpX >= 0) {
            return tmpY >= 0 ? 4 : 1;
        } else {
            return tmpY >= 0 ? 3 : 2;
        }

    }

    public void setCallback(CallBack callback){
        this.mCallBack = callback;
    }

    public void setmOnTouch(MotionEvent event){
        // Passes an event from elsewhere through the same handling, using that event's coordinates
        // unchanged.
        onTouchEvent(event);
    }


    /**
     * 获取两条直线之间的旋转角度以及旋转方向
     * @param centerX 中心点x
     * @param centerY
     * @param xInView
     * @param yInView
     * @return int 需要旋转的角度:向右为正
     */
    public static int getRotationBetweenLines(float centerX, float centerY, float xInView, float yInView){
        double rotation = 0;

        // k1 is zero whenever centerX is not zero, so tmpDegree reduces to atan of the absolute
        // value of k2: the angle between the touch line and the horizontal.
        double k1 = (double)(centerY - centerY) / (centerX * 2 - centerX);
        double k2 = (double)(yInView - centerY) / (xInView - centerX);
        double tmpDegree = Math.atan((Math.abs(k1 - k2)) / (1 + k1 * k2)) / Math.PI * 180;
        // The result is measured clockwise from straight up. For a centre at (100, 100), a touch
        // at (200, 0) gives k2 -1 and tmpDegree 45, which returns 45; a touch at (200, 200)
        // returns 135. A point level with the centre matches no branch and returns 0.
        if(xInView > centerX && yInView < centerY){  //第一象限
            rotation = 90 - tmpDegree;
            Log.e("testhb","xiangxian= 1");
        }else if(xInView > centerX && yInView > centerY){ //第二象限
            rotation = 90 + tmpDegree;
            Log.e("testhb","xiangxian= 2");
        }else if(xInView < centerX && yInView > centerY){ //第三象限
            rotation = 270 - tmpDegree;
            Log.e("testhb","xiangxian= 3");
        }else if(xInView < centerX && yInView < centerY){ //第四象限
            rotation = 270 + tmpDegree;
            Log.e("testhb","xiangxian= 4");
        }else if(xInView == centerX && yInView < centerY){
            rotation = 360  - 360;
            Log.e("testhb","xiangxian= 0000000000000");
        }else if(xInView == centerX && yInView > centerY){
            rotation = 180;
            Log.e("testhb","xiangxian= 180");
        }

        // The cast truncates, so 44.9 degrees becomes 44.
        return (int) rotation;
    }
}
