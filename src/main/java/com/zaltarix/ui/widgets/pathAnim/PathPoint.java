package com.zaltarix.ui.widgets.pathAnim;

/**
 * One point of an animation path for PathEvaluator: the position (mX, mY), how the path reaches
 * it (mOperation: 1 straight line, 2 quadratic Bezier, 3 cubic Bezier, anything else a jump) and
 * the control points the curves use.
 */
public class PathPoint {
    private static final int MOVE = 0;

    public float mX;
    public float mY;
    public float mContorl0X;
    public float mContorl0Y;
    public float mContorl1X;
    public float mContorl1Y;
    public int mOperation;

    private PathPoint(int operation, float x, float y) {
        mOperation = operation;
        mX = x;
        mY = y;
    }

    /**
     * A point reached by jumping straight to it.
     */
    public static PathPoint moveTo(float x, float y) {
        return new PathPoint(MOVE, x, y);
    }
}
