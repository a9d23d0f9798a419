/* Stand-in for the card-stack view switcher library's ViewSwitcher: lays its children out as a stack of
 * cards with one child in front, reports horizontal swipes to a GestureListener, and moves the front
 * card forward or back on request. */
package com.yashoid.viewswitcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class ViewSwitcher extends ViewGroup {

    private static final int MAX_VISIBLE_DEPTH = 3;

    private int mFrontChildIndex = 0;
    private float mStackAlpha = 0.5f;
    private GestureListener mGestureListener;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mSwiping;

    public ViewSwitcher(Context context) {
        this(context, null);
    }

    public ViewSwitcher(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewSwitcher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setChildrenDrawingOrderEnabled(true);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setFrontChildIndex(int index) {
        mFrontChildIndex = Math.max(0, index);
        applyStack();
    }

    /** Alpha of the cards behind the front one. */
    public void setStackAlpha(float alpha) {
        mStackAlpha = alpha;
        applyStack();
    }

    public void setGestureListener(GestureListener listener) {
        mGestureListener = listener;
    }

    /** Brings the next card to the front (after the last comes the first). */
    public void switchForward() {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        mFrontChildIndex = (frontIndex() + 1) % count;
        applyStack();
        notifyFrontChanged();
    }

    /** Brings the previous card to the front (before the first comes the last). */
    public void switchBack() {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        mFrontChildIndex = (frontIndex() - 1 + count) % count;
        applyStack();
        notifyFrontChanged();
    }

    private void notifyFrontChanged() {
        if (mGestureListener != null) {
            mGestureListener.changeIndicator(mFrontChildIndex);
        }
    }

    private int frontIndex() {
        int count = getChildCount();
        return count == 0 ? 0 : Math.min(mFrontChildIndex, count - 1);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        applyStack();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        applyStack();
    }

    /** Sets each card's scale, offset and alpha by its depth behind the front card. */
    private void applyStack() {
        int count = getChildCount();
        int front = frontIndex();
        float step = 8 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int depth = (i - front + count) % count;
            int shown = Math.min(depth, MAX_VISIBLE_DEPTH);
            child.setScaleX(1f - 0.05f * shown);
            child.setScaleY(1f - 0.05f * shown);
            child.setTranslationY(step * shown);
            if (depth == 0) {
                child.setAlpha(1f);
            } else {
                child.setAlpha(depth > MAX_VISIBLE_DEPTH ? 0f : mStackAlpha);
            }
        }
        invalidate();
    }

    /** Deepest card first, the front card last (so it is drawn on top and touched first). */
    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        int front = Math.min(mFrontChildIndex, childCount - 1);
        return (front + (childCount - 1 - drawingPosition)) % childCount;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        int width = maxWidth + getPaddingLeft() + getPaddingRight();
        int height = maxHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int innerWidth = r - l - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int left = getPaddingLeft() + (innerWidth - w) / 2;
            int top = getPaddingTop();
            child.layout(left, top, left + w, top + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mSwiping = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return mSwiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - mDownX;
                mSwiping = false;
                float threshold = Math.max(mTouchSlop * 3, getWidth() / 6f);
                if (mGestureListener != null) {
                    if (dx <= -threshold) {
                        mGestureListener.toNextView();
                    } else if (dx >= threshold) {
                        mGestureListener.toPreView();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mSwiping = false;
                return true;
            default:
                return true;
        }
    }

    /** Told about a swipe to the left (next card) or to the right (previous card), and about the
     * index of the card that a switch brought to the front. */
    public interface GestureListener {
        void toNextView();

        void toPreView();

        void changeIndicator(int indicator);
    }
}
