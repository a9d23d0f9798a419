/*
 * Adds to AdapterView a listener type that receives the PLAAdapterView itself, and routes item
 * clicks to it through performItemClick.
 */
package com.velvovio.obsessive.library.pla;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * Base of the multi-column (staggered) list views: an AdapterView with its own item-click
 * callback.
 */
public abstract class PLAAdapterView<T extends Adapter> extends AdapterView<T> {

    /**
     * 条目点击
     */
    public interface OnItemClickListener {
        void onItemClick(PLAAdapterView<?> parent, View view, int position, long id);
    }

    /**
     * Separate from AdapterView's own listener; setOnItemClickListener here is an overload that
     * takes this interface.
     */
    private OnItemClickListener mOnItemClickListener;

    public PLAAdapterView(Context context) {
        super(context);
    }

    public PLAAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLAAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        // With this listener set, the click sound plays and true is returned, and AdapterView's
        // own listener gets nothing; without it, the AdapterView default handles the click.
        if (mOnItemClickListener != null) {
            playSoundEffect(android.view.SoundEffectConstants.CLICK);
            mOnItemClickListener.onItemClick(this, view, position, id);
            return true;
        }
        return super.performItemClick(view, position, id);
    }
}
