/* Stand-in for the pull-to-refresh layout library's SmartRefreshLayout: a ViewGroup that lays out its
 * content child, shows a refresh header above it when pulled down (or on autoRefresh), calls the
 * OnRefreshListener, and hides the header again on finishRefresh. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private View mHeaderView;
    private View mFooterView;
    private View mContentView;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mEnablePureScrollMode = false;
    private boolean mEnableHeaderTranslationContent = true;
    private boolean mRefreshing = false;
    private OnRefreshListener mRefreshListener;

    /** How far the header is pulled into view, in pixels. */
    private int mOffset;
    private float mDownY;
    private boolean mDragging;
    private final int mTouchSlop;

    private final Runnable mFinishRunnable = new Runnable() {
        @Override
        public void run() {
            endRefresh();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    // ---- settings ----

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public boolean isEnableRefresh() {
        return mEnableRefresh;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        // Only stored; no code here reads it, so no footer or pull-up loading ever appears, unlike
        // the library, where this turns on loading more by pulling up.
        mEnableLoadMore = enabled;
        return this;
    }

    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }

    /** Pure scroll mode: the content can be pulled and springs back, but no refresh is started. */
    public SmartRefreshLayout setEnablePureScrollMode(boolean enabled) {
        mEnablePureScrollMode = enabled;
        if (mHeaderView != null) {
            mHeaderView.setVisibility(enabled ? GONE : VISIBLE);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        mEnableHeaderTranslationContent = enabled;
        requestLayout();
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    // ---- refresh state ----

    /** Starts a refresh as if the user had pulled the header down. */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mEnablePureScrollMode || mRefreshing) {
            return false;
        }
        startRefresh();
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /** Ends the refresh; success false marks it failed, which this header shows no differently. */
    public SmartRefreshLayout finishRefresh(boolean success) {
        removeCallbacks(mFinishRunnable);
        endRefresh();
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        removeCallbacks(mFinishRunnable);
        if (delayed <= 0) {
            endRefresh();
        } else {
            postDelayed(mFinishRunnable, delayed);
        }
        return this;
    }

    private void startRefresh() {
        ensureHeaderAndFooter();
        mRefreshing = true;
        // The header jumps straight to its full height in one layout pass, unlike the library,
        // which animates it open before the refresh starts.
        mOffset = headerHeight();
        requestLayout();
        // Posted, as a pull would first animate the header into place.
        post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshing && mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void endRefresh() {
        mRefreshing = false;
        mOffset = 0;
        // The header and content snap back in a single layout pass, unlike the library, which
        // animates them back to rest.
        requestLayout();
    }

    // ---- children ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureHeaderAndFooter();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureHeaderAndFooter();
    }

    private void ensureHeaderAndFooter() {
        if (mContentView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof RefreshHeader) {
                    mHeaderView = child;
                } else if (child instanceof RefreshFooter) {
                    mFooterView = child;
                } else if (mContentView == null) {
                    mContentView = child;
                }
            }
        }
        if (mHeaderView == null && sHeaderCreator != null) {
            RefreshHeader header = sHeaderCreator.createRefreshHeader(getContext(), this);
            if (header instanceof View) {
                mHeaderView = (View) header;
                addView(mHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
        if (mFooterView == null && sFooterCreator != null) {
            RefreshFooter footer = sFooterCreator.createRefreshFooter(getContext(), this);
            if (footer instanceof View) {
                mFooterView = (View) footer;
                addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
        if (mHeaderView != null) {
            mHeaderView.setVisibility(mEnablePureScrollMode ? GONE : VISIBLE);
            // Drawn above the content when it does not move the content down.
            mHeaderView.bringToFront();
        }
        if (mFooterView != null) {
            // This layout has no load-more listener, so the footer is never pulled into view.
            mFooterView.setVisibility(GONE);
        }
    }

    private int headerHeight() {
        if (mHeaderView == null || mHeaderView.getVisibility() == GONE) {
            return 0;
        }
        int height = mHeaderView.getMeasuredHeight();
        if (height == 0) {
            height = (int) (60 * getResources().getDisplayMetrics().density);
        }
        return height;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxChildWidth = 0;
        int maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == mHeaderView || child == mFooterView) {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                maxChildWidth = Math.max(maxChildWidth, child.getMeasuredWidth());
                maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
            }
        }
        int width = maxChildWidth + getPaddingLeft() + getPaddingRight();
        int height = maxChildHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(
                resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentShift = (mEnableHeaderTranslationContent || mEnablePureScrollMode || mHeaderView == null) ? mOffset : 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == mHeaderView) {
                int headerTop = top + mOffset - h;
                child.layout(left, headerTop, left + w, headerTop + h);
            } else if (child == mFooterView) {
                int footerTop = b - t - getPaddingBottom();
                child.layout(left, footerTop, left + w, footerTop + h);
            } else {
                child.layout(left, top + contentShift, left + w, top + contentShift + h);
            }
        }
    }

    // ---- pulling ----

    private boolean canContentScrollUp() {
        return mContentView != null && mContentView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if ((!mEnableRefresh && !mEnablePureScrollMode) || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && ev.getY() - mDownY > mTouchSlop && !canContentScrollUp()) {
                    mDragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int limit = Math.max(headerHeight(), 1) * 2;
                // The pull is half the finger travel, capped at twice the header height. For
                // example, with a 60 px header, a 300 px drag gives 150 px, which is capped at
                // 120. The library applies its own drag damping instead.
                mOffset = (int) Math.max(0, Math.min(limit, (ev.getY() - mDownY) / 2));
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
                mDragging = false;
                int header = headerHeight();
                if (!mEnablePureScrollMode && mEnableRefresh && header > 0 && mOffset >= header) {
                    startRefresh();
                } else {
                    // A pull shorter than the header returns to 0 at once. The library springs the
                    // content back with an animation.
                    mOffset = 0;
                    requestLayout();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                mOffset = 0;
                requestLayout();
                return true;
            default:
                return true;
        }
    }
}
