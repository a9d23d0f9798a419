/*
 * Wraps an activity's content view and uses ViewDragHelper to drag it from the left edge.
 * attachToActivity must run first: it sets mContentView and mActivity, which tryCaptureView,
 * scrollToFinishActivity and onViewPositionChanged need. Touches pass to the helper, and its
 * callback clamps and settles the drag. computeScroll drives the settling, and reaching the full
 * width finishes the activity.
 */
package com.velvovio.obsessive.library.swipeback;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds an activity's content and lets the user drag it from the left edge to the right; let go
 * past a third of the width (or flung right) it slides out and the activity finishes, otherwise
 * it slides back.
 */
public class SwipeBackLayout extends FrameLayout {

    private final ViewDragHelper mDragHelper;
    private Activity mActivity;
    private View mContentView;
    private boolean mEnable = true;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new ViewDragCallback());
        // Only drags that start at the left edge can be captured.
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * 是否允许滑动返回
     */
    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    /**
     * Moves the activity's content into this layout, and this layout into the window.
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        // Removed before addView because a view can have only one parent.
        decor.removeView(decorChild);
        addView(decorChild);
        mContentView = decorChild;
        decor.addView(this);
    }

    /**
     * 滑出并关闭页面
     */
    public void scrollToFinishActivity() {
        if (mContentView == null) {
            return;
        }
        // Slides right by the full width; onViewPositionChanged then finishes the activity when
        // the content gets there.
        mDragHelper.smoothSlideViewTo(mContentView, mContentView.getWidth(), 0);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnable) {
            return false;
        }
        // An ArrayIndexOutOfBoundsException from the helper is swallowed, and the touch is not
        // intercepted.
        try {
            return mDragHelper.shouldInterceptTouchEvent(ev);
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return false;
        }
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the later events of the gesture coming to this layout.
        return true;
    }

    @Override
    public void computeScroll() {
        // Called each frame while the helper settles; another invalidate is posted until it is
        // done.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class ViewDragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return mEnable && child == mContentView && mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range lets the helper take over horizontal drags that begin on clickable
            // children.
            return 1;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the content between 0 and its width: left -50 becomes 0, and left 1200 on a
            // 1080-pixel view becomes 1080.
            return Math.min(child.getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int width = releasedChild.getWidth();
            // For example, with width 1080, a release at left 400 goes out to 1080, a release at
            // 300 with no rightward speed returns to 0, and any rightward fling goes out.
            int left = (xvel > 0 || releasedChild.getLeft() > width / 3) ? width : 0;
            mDragHelper.settleCapturedViewAt(left, 0);
            ViewCompat.postInvalidateOnAnimation(SwipeBackLayout.this);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // The isFinishing check stops later callbacks at full width from finishing again; no
            // exit animation is played, since the content has already slid off.
            if (left >= changedView.getWidth() && mActivity != null && !mActivity.isFinishing()) {
                mActivity.finish();
                mActivity.overridePendingTransition(0, 0);
            }
        }
    }
}
