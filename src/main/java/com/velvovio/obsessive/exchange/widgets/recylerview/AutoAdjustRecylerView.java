package com.velvovio.obsessive.exchange.widgets.recylerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * A horizontal RecyclerView that, when a scroll stops between two items, slides on to the nearest
 * item so that it starts at the left edge. setPxPerMillsec sets the speed of that slide.
 */
public class AutoAdjustRecylerView extends RecyclerView {

    /**
     * 自动调整时的滑动速度(像素/毫秒)
     */
    private float mPxPerMillsec = 1.0f;

    public AutoAdjustRecylerView(Context context) {
        super(context);
    }

    public AutoAdjustRecylerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoAdjustRecylerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPxPerMillsec(float pxPerMillsec) {
        if (pxPerMillsec > 0) {
            mPxPerMillsec = pxPerMillsec;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            adjust();
        }
    }

    private void adjust() {
        if (!(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
        // Past the end the first item cannot reach the left edge any more.
        if (lm.getOrientation() != LinearLayoutManager.HORIZONTAL || !canScrollHorizontally(1)) {
            return;
        }
        int first = lm.findFirstVisibleItemPosition();
        View firstView = lm.findViewByPosition(first);
        if (firstView == null || firstView.getLeft() == 0) {
            return;
        }
        int target = -firstView.getLeft() > firstView.getWidth() / 2 ? first + 1 : first;
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 1f / mPxPerMillsec;
            }
        };
        scroller.setTargetPosition(target);
        lm.startSmoothScroll(scroller);
    }

    /**
     * Holder of an item of this list; initView finds the item's views.
     */
    public abstract class AbstractAutoAdjustViewHolder extends RecyclerView.ViewHolder {

        public AbstractAutoAdjustViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        protected abstract void initView(View rootView);
    }
}
