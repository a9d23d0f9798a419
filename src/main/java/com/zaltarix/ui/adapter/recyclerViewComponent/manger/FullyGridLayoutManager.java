package com.zaltarix.ui.adapter.recyclerViewComponent.manger;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * GridLayoutManager for grids that sit inside a scrolling page: a wrap_content RecyclerView is
 * measured over all of its rows, so the whole grid shows and the page does the scrolling.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Auto-measure lays the rows out while measuring and sizes the RecyclerView to them;
        // with an unbounded height from a scrolling parent this takes in every row.
        return true;
    }
}
