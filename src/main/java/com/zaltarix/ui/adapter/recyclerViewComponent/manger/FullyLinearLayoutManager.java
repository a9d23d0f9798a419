package com.zaltarix.ui.adapter.recyclerViewComponent.manger;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager for lists that sit inside a scrolling page: a wrap_content RecyclerView is
 * measured over all of its items, so every item shows and the page does the scrolling.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Auto-measure lays the items out while measuring and sizes the RecyclerView to them;
        // with an unbounded height from a scrolling parent this takes in every item.
        return true;
    }
}
