/*
 * Reserves a gap after each item of a LinearLayoutManager list except the last, and paints
 * mDivider into that gap when a colour was given. getItemOffsets sizes the gap as topBottom below
 * a row or leftRight to the right of an item. onDraw places the divider in the same strip for each
 * attached child. SpacesItemDecoration picks this class whenever the layout manager is not a
 * GridLayoutManager.
 */
package com.zaltarix.ui.adapter.recyclerViewComponent;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a LinearLayoutManager list: topBottom between the rows of a vertical list,
 * leftRight between the items of a horizontal one. No gap follows the last item.
 */
public class LinearEntrust extends SpacesItemDecorationEntrust {
    public LinearEntrust(int leftRight, int topBottom, int color) {
        super(leftRight, topBottom, color);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A colour of 0 leaves no divider, so only the empty gaps from getItemOffsets remain.
        if (mDivider == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int itemCount = state.getItemCount();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Skips children being removed (no adapter position) and the last item, which has no
            // gap. With 5 items, position 4 gets no divider.
            if (position == RecyclerView.NO_POSITION || position == itemCount - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
                // The strip starts below the child's bottom margin and is topBottom tall, the same
                // space getItemOffsets reserved, and spans the list's width inside its padding.
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + topBottom);
            } else {
                // Horizontal case: a leftRight-wide strip right of the child's margin, spanning
                // the height inside the padding.
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(),
                        left + leftRight, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);
        // The comparison uses the layout's item count, so the item just added at the end loses its
        // gap and the one before it gains one.
        boolean isLast = position == state.getItemCount() - 1;
        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, isLast ? 0 : topBottom);
        } else {
            outRect.set(0, 0, isLast ? 0 : leftRight, 0);
        }
    }
}
