package com.velvovio.obsessive.exchange.widgets.mlistview;

import android.content.Context;
import android.util.AttributeSet;

import com.zy.view.XListView;

/**
 * The pull-down-to-refresh / pull-up-to-load list of the goods detail screens (its listener is
 * XListView's IXListViewListener).
 */
public class MListView extends XListView {

    public MListView(Context context) {
        super(context);
    }

    public MListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
