/* Stand-in for the private UI library's XListView: a ListView with pull-down-to-refresh (a header that
 * grows as it is pulled), load-more at the end of the list (a footer row), and pinned section rows for
 * adapters that implement PinnedSectionListAdapter. */
package com.zy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView {

    private static final float PULL_RATIO = 1.8f;

    private IXListViewListener mListener;
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable = false;
    private boolean mRefreshing = false;
    private boolean mLoading = false;

    private LinearLayout mHeaderView;
    private TextView mHeaderText;
    private final int mRefreshHeight;
    private TextView mFooterView;
    private boolean mFooterAdded = false;

    private float mLastY = -1;
    private int mTotalItemCount;

    private View mPinnedView;
    private int mPinnedPosition = -1;
    private int mPinnedViewType = -1;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public XListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mRefreshHeight = (int) (60 * density);

        mHeaderView = new LinearLayout(context);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderText = new TextView(context);
        mHeaderView.addView(mHeaderText);
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // ListView measures a header of height 0 as wrap_content: it shows only while pulled or refreshing
        mHeaderText.setVisibility(GONE);
        addHeaderView(mHeaderView, null, false);

        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        int pad = (int) (14 * density);
        mFooterView.setPadding(0, pad, 0, pad);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });

        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && mFooterAdded
                        && getLastVisiblePosition() >= mTotalItemCount - 1
                        && mTotalItemCount > getHeaderViewsCount() + 1) {
                    startLoadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                mTotalItemCount = totalItemCount;
            }
        });
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        if (enable && !mFooterAdded) {
            addFooterView(mFooterView, null, false);
            mFooterAdded = true;
        } else if (!enable && mFooterAdded) {
            removeFooterView(mFooterView);
            mFooterAdded = false;
        }
        mLoading = false;
        mFooterView.setText("Load more");
    }

    /** Ends a refresh and a load-more in progress. */
    public void refreshComplem() {
        mRefreshing = false;
        setHeaderHeight(0);
        mLoading = false;
        mFooterView.setText("Load more");
    }

    // ---- pull to refresh ----

    private int headerHeight() {
        return mHeaderView.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
        lp.height = Math.max(0, height);
        mHeaderView.setLayoutParams(lp);
        mHeaderText.setVisibility(lp.height > 0 ? VISIBLE : GONE);
        if (mRefreshing) {
            mHeaderText.setText("Refreshing…");
        } else if (lp.height >= mRefreshHeight) {
            mHeaderText.setText("Release to refresh");
        } else {
            mHeaderText.setText("Pull to refresh");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastY < 0) {
                    mLastY = ev.getRawY();
                }
                float delta = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (mPullRefreshEnable && !mRefreshing && getFirstVisiblePosition() == 0
                        && (headerHeight() > 0 || delta > 0)) {
                    setHeaderHeight((int) (headerHeight() + delta / PULL_RATIO));
                    setSelection(0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (mPullRefreshEnable && !mRefreshing && getFirstVisiblePosition() == 0) {
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && headerHeight() >= mRefreshHeight) {
                        mRefreshing = true;
                        setHeaderHeight(mRefreshHeight);
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else if (headerHeight() > 0) {
                        setHeaderHeight(0);
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    // ---- load more ----

    private void startLoadMore() {
        if (!mPullLoadEnable || mLoading || mRefreshing) {
            return;
        }
        mLoading = true;
        mFooterView.setText("Loading…");
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    // ---- pinned sections ----

    private PinnedSectionListAdapter pinnedAdapter() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof PinnedSectionListAdapter ? (PinnedSectionListAdapter) adapter : null;
    }

    private boolean isPinned(PinnedSectionListAdapter adapter, int position) {
        return position >= 0 && position < adapter.getCount()
                && adapter.isItemViewTypePinned(adapter.getItemViewType(position));
    }

    /** Draws the section row that the first visible rows belong to at the top, pushed up by the next one. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        PinnedSectionListAdapter adapter = pinnedAdapter();
        if (adapter == null || getChildCount() == 0) {
            return;
        }
        int headers = getHeaderViewsCount();
        int firstData = getFirstVisiblePosition() - headers;
        if (firstData < 0) {
            return;
        }
        int section = -1;
        for (int i = Math.min(firstData, adapter.getCount() - 1); i >= 0; i--) {
            if (isPinned(adapter, i)) {
                section = i;
                break;
            }
        }
        if (section < 0 || (section == firstData && getChildAt(0).getTop() >= getPaddingTop())) {
            return;
        }
        int type = adapter.getItemViewType(section);
        View recycled = (mPinnedView != null && mPinnedViewType == type) ? mPinnedView : null;
        if (mPinnedPosition != section || recycled == null) {
            mPinnedView = adapter.getView(section, recycled, this);
            mPinnedViewType = type;
            mPinnedPosition = section;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        mPinnedView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = mPinnedView.getMeasuredHeight();
        mPinnedView.layout(0, 0, width, height);

        int offset = 0;
        for (int c = 1; c < getChildCount(); c++) {
            int data = getFirstVisiblePosition() + c - headers;
            if (isPinned(adapter, data)) {
                int top = getChildAt(c).getTop() - getPaddingTop();
                if (top < height) {
                    offset = top - height;
                }
                break;
            }
        }
        int save = canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        canvas.clipRect(0, 0, width, height);
        mPinnedView.draw(canvas);
        canvas.restoreToCount(save);
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /** An adapter whose rows of some view types stay pinned at the top while their section scrolls. */
    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }
}
