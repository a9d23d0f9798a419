/*
 * Maps an animation fraction to a point on one path segment, as a TypeEvaluator that an animator
 * calls each frame with the segment's start and end PathPoint. The end point picks the segment
 * kind through mOperation and carries any control points. Only the start point's mX and mY are
 * read.
 */
package com.zaltarix.ui.widgets.pathAnim;

import android.animation.TypeEvaluator;

/**
 * 绘制贝塞尔曲线的估值器，根据传入的值，计算贝塞尔曲线的坐标
 * PathPoint为一个点对象，mX和mY为坐标
 * mOperation为操作类型, 1为直线 2为二阶贝塞尔曲线 3为三阶贝塞尔曲线
 * 估值算法：
 * 直线：
 * 已知开始坐标(x1,y1)和结束坐标(x2,y2)
 * 路径比例t∈[0,1]
 * x0=(x2-x1)*t+x1
 * y0=(y2-y1)*t+y1
 * 二阶贝塞尔曲线：
 * <p>
 * B(t)= (1 - t)^2 * P0 + 2*t * (1 - t)* P1 + (t^2)*P2
 * <p>
 * 三阶贝塞尔曲线：
 * <p>
 * B(t)= (1 - t)^3 * P0 + 3*t * (1 - t)^2 * P1 + 3*(t^2) * (1 - t) * P2 + (t^3)*P3
 * <p>
 * P0是起点，P3是终点，P1和P2是控制点
 */

public class PathEvaluator implements TypeEvaluator<PathPoint> {

    @Override
    public PathPoint evaluate(float fraction, PathPoint startValue, PathPoint endValue) {
        /**
         * 根据fraction来计算当前运动的坐标点
         */
        float point = 1 - fraction;
        // Every branch below overwrites both defaults; point holds 1-t and is reused in each
        // weighting term.
        float pointX = 0;
        float pointY = 0;
        //三阶贝塞尔曲线
        if (endValue.mOperation == 3) {
            // Cubic case with both control points taken from endValue; at t=0.5 the weights are
            // 1/8, 3/8, 3/8 and 1/8.
            pointX = startValue.mX * point * point * point
                    + 3 * endValue.mContorl0X * fraction * point * point
                    + 3 * endValue.mContorl1X * fraction * fraction * point + endValue.mX * fraction * fraction * fraction;
            pointY = startValue.mY * point * point * point
                    + 3 * endValue.mContorl0Y * fraction * point * point
                    + 3 * endValue.mContorl1Y * fraction * fraction * point + endValue.mY * fraction * fraction * fraction;
        } else {
            //二阶贝塞尔曲线
            if (endValue.mOperation == 2) {
                // Quadratic example with start 0, control 10, end 20 and t=0.5: 0.25*0 +
                // 2*0.5*0.5*10 + 0.25*20 = 10.
                pointX = point * point * startValue.mX
                        + 2 * fraction * point * endValue.mContorl0X
                        + fraction * fraction * endValue.mX;
                pointY = point * point * startValue.mY
                        + 2 * fraction * point * endValue.mContorl0Y
                        + fraction * fraction * endValue.mY;
            } else {
                //直线
                if (endValue.mOperation == 1) {
                    // Line example from (0,0) to (10,20) at t=0.5 gives (5,10).
                    pointX = startValue.mX
                            + (endValue.mX - startValue.mX) * fraction;
                    pointY = startValue.mY
                            + (endValue.mY - startValue.mY) * fraction;
                } else {
                    // Any other mOperation jumps to the end point for every fraction, with no
                    // interpolation.
                    pointX = endValue.mX;
                    pointY = endValue.mY;
                }
            }
        }
        return PathPoint.moveTo(pointX, pointY);

    }
}
