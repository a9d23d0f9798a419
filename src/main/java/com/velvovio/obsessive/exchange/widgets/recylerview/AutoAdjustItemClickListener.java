/*
 * Callback invoked with the clicked item's view and its list position.
 */
package com.velvovio.obsessive.exchange.widgets.recylerview;

import android.view.View;

public interface AutoAdjustItemClickListener {
    void onItemClick(View view, int position);
}
