/*
 * Reserves gaps around the items of a RecyclerView that uses a GridLayoutManager, then paints
 * dividers into those gaps. getItemOffsets sets each item's spacing from the inherited leftRight
 * and topBottom sizes: every item gets a gap on one side and below or to the right, the first row
 * (or first column when horizontal) gets an extra leading gap, and items that fill the last span
 * get an extra trailing one. onDraw reads those decoration sizes back for each visible child and
 * places the divider rectangles relative to them. Both methods cast the layout manager to
 * GridLayoutManager.
 */
package com.zaltarix.ui.adapter.recyclerViewComponent;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * gridview间隔分割线
 */
public class GridEntrust extends SpacesItemDecorationEntrust {
    /**
     * Hands the horizontal gap, vertical gap and colour to the superclass, which holds the
     * leftRight, topBottom and mDivider fields used below.
     */
    public GridEntrust(int leftRight, int topBottom, int color) {
        super(leftRight, topBottom, color);
    }
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
        // Nothing is painted when there is no divider, but the offsets from getItemOffsets still
        // apply.
        if (mDivider == null) {
            return;
        }
        // With no laid-out children there is nothing to decorate.
        if (gridLayoutManager.getChildCount() == 0) {
            return;
        }
        int spanCount = gridLayoutManager.getSpanCount();
        final int childCount = parent.getChildCount();
        // A vertical grid gets a horizontal line at each item's top and a vertical line to the
        // right of each item that does not end its row.
        if (gridLayoutManager.getOrientation() == GridLayoutManager.VERTICAL) {//VERTICAL 竖向
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                child.getLayoutParams();
                final int position = parent.getChildAdapterPosition(child);
                int spanSize = spanSizeLookup.getSpanSize(position);
                int spanIndex = spanSizeLookup.getSpanIndex(position, gridLayoutManager.getSpanCount());
                // This is half the decoration space beyond the divider thickness, computed in
                // integer arithmetic before it becomes a float. A decoration of 10 with leftRight
                // 10 gives (10+1-10)/2 = 0, so the line sits flush; a decoration of 14 gives 5/2 =
                // 2.
                float leftSideGap = (gridLayoutManager.getLeftDecorationWidth(child) + 1 - leftRight) / 2;
                float topSideGap = (gridLayoutManager.getBottomDecorationHeight(child) + 1 - topBottom) / 2;
                // An item is in the first row when it ends within the first spanCount positions.
                // With spanCount 3, position 2 of size 1 gives 3 <= 3 (first row), while position
                // 3 gives 4 (not the first row).
                boolean isFirstCow = position + spanSize <= gridLayoutManager.getSpanCount();
                int left, right, bottom;
                // For the first row the line ends topSideGap above the child and extends upward by
                // topBottom, into the extra top offset that only first-row items receive. Other
                // rows start the line at that same point and extend it downward by topBottom.
                if (isFirstCow) {
                    //第一行，在上方画分割线
                    left = gridLayoutManager.getLeftDecorationWidth(child);
                    right = parent.getWidth() - gridLayoutManager.getLeftDecorationWidth(child);
                    bottom = (int) (child.getTop() - topSideGap);
                    int top = bottom - topBottom;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                } else {
                    //不是第一行，在上方画分割线
                    left = gridLayoutManager.getLeftDecorationWidth(child);
                    right = parent.getWidth() - gridLayoutManager.getLeftDecorationWidth(child);
                    int top = (int) (child.getTop() - topSideGap);
                    bottom = top + topBottom;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
                // Only an item whose span ends exactly at spanCount is skipped. The line starts
                // leftSideGap past the child's right edge and is leftRight wide.
                boolean isLast = spanIndex + spanSize == spanCount;
                if (!isLast) {
                    //不是最后一列，在右边画分割线
                    left = (int) (child.getRight() + leftSideGap);
                    right = left + leftRight;
                    int top = child.getTop();
                    // Items beyond the first row stretch this line upward by topSideGap so that it
                    // reaches into the gap above them.
                    if (position + spanSize - 1 >= spanCount) {
                        top = (int) (top - topSideGap);
                    }
                    bottom = (int) (child.getBottom() + topSideGap);
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }
        } else {//HORIZONTAL 横向
            // A horizontal grid mirrors the scheme: a vertical line running the parent's height
            // sits left of span-0 items after the first column, and a horizontal line sits under
            // each item not in the last span.
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                child.getLayoutParams();
                final int position = parent.getChildAdapterPosition(child);
                int spanSize = spanSizeLookup.getSpanSize(position);
                int spanIndex = spanSizeLookup.getSpanIndex(position, gridLayoutManager.getSpanCount());
                float leftSideGap = (gridLayoutManager.getRightDecorationWidth(child) + 1 - leftRight) / 2;
                float topSideGap = (gridLayoutManager.getTopDecorationHeight(child) + 1 - topBottom) / 2;
                // This is the same positional test as in the vertical case, and here it marks the
                // first column.
                boolean isFirstRow = position + spanSize <= gridLayoutManager.getSpanCount();
                int left, top, right, bottom;
                if (!isFirstRow) {
                    if (spanIndex == 0) {
                        right = (int) (child.getLeft() - leftSideGap);
                        left = right - leftRight;
                        top = gridLayoutManager.getRightDecorationWidth(child);
                        bottom = parent.getHeight() - gridLayoutManager.getTopDecorationHeight(child);
                        mDivider.setBounds(left, top, right, bottom);
                        mDivider.draw(c);
                    }
                }
                boolean isLast = spanIndex + spanSize == spanCount;
                if (!isLast) {
                    left = child.getLeft();
                    // Items after the first column stretch the line leftward by leftSideGap.
                    if (position + spanSize - 1 >= spanCount) {
                        left = (int) (left - leftSideGap);
                    }
                    right = (int) (child.getRight() + leftSideGap);
                    top = (int) (child.getBottom() + topSideGap);
                    bottom = top + topBottom;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }
        }
    }

    /**
     * In a vertical grid every item gets left and bottom gaps, the first row adds a top gap and
     * the last span adds a right gap. With spanCount 3, position 0 gets top, left and bottom, and
     * position 2 (span index 2) gets all four. A horizontal grid swaps the roles of the axes.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        // The span size and index come from the child's layout params here, while onDraw asks the
        // SpanSizeLookup instead.
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int childPosition = parent.getChildAdapterPosition(view);
        int spanCount = layoutManager.getSpanCount();
        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            // This is the first-row test from onDraw, written as size + position - 1 < spanCount.
            if (lp.getSpanSize() + childPosition - 1 < spanCount) {//第一行
                outRect.top = topBottom;
            }
            if ( lp.getSpanIndex() + lp.getSpanSize() == spanCount ){//最后一列
                outRect.right = leftRight;
            }
            outRect.bottom = topBottom;
            outRect.left = leftRight;
        } else {
            if (lp.getSpanSize() + childPosition - 1 < spanCount) {//第一列
                outRect.left = leftRight;
            }
            if ( lp.getSpanIndex() + lp.getSpanSize() == spanCount ){//最后一行
                outRect.bottom = topBottom;
            }
            outRect.right = leftRight;
            outRect.top = topBottom;
        }
    }
}
