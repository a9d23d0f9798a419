package com.zaltarix.ui.adapter.recyclerViewComponent;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;

/**
 * Shared state of the spacing decorations that SpacesItemDecoration hands its work to: the gap
 * between columns (leftRight), the gap between rows (topBottom) and the divider painted into the
 * gaps. A fully transparent colour (0) paints nothing, so the gaps stay plain spacing.
 */
public abstract class SpacesItemDecorationEntrust extends RecyclerView.ItemDecoration {
    protected int leftRight;
    protected int topBottom;
    protected Drawable mDivider;

    public SpacesItemDecorationEntrust(int leftRight, int topBottom, int color) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        if (color != 0) {
            mDivider = new ColorDrawable(color);
        }
    }
}
