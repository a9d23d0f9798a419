/*
 * Puts one view in another's place at the same index of the same parent, with the original's
 * layout params, so loading or error screens can stand in for content. init captures parent, index
 * and params lazily on the first showLayout, and every later swap, restoreView included, reuses
 * them.
 */
package com.velvovio.obsessive.library.loading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Swaps a view in its parent for another one (loading, error, ...) at the same place and with the
 * same layout params, and puts the original back on restoreView.
 */
public class VaryViewHelper implements IVaryViewHelper {
    private final View view;
    private ViewGroup parentView;
    private int viewIndex;
    private ViewGroup.LayoutParams params;
    private View currentView;

    public VaryViewHelper(View view) {
        this.view = view;
    }

    /**
     * Without a parent the view falls back to the window's content frame, and when the view is not
     * among that parent's children, viewIndex stays 0.
     */
    private void init() {
        params = view.getLayoutParams();
        parentView = (ViewGroup) view.getParent();
        if (parentView == null) {
            parentView = (ViewGroup) view.getRootView().findViewById(android.R.id.content);
        }
        int count = parentView.getChildCount();
        for (int index = 0; index < count; index++) {
            if (view == parentView.getChildAt(index)) {
                viewIndex = index;
                break;
            }
        }
        currentView = view;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public View inflate(int layoutId) {
        // Inflated without a parent; showLayout gives it the saved params.
        return LayoutInflater.from(view.getContext()).inflate(layoutId, null);
    }

    @Override
    public void showLayout(View view) {
        if (parentView == null) {
            init();
        }
        this.currentView = view;
        // 如果已经是那个view,那就不需要再进行替换操作了
        if (parentView.getChildAt(viewIndex) != view) {
            // A view can have only one parent, so the new one is detached from any old parent
            // before it is added here.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            parentView.removeViewAt(viewIndex);
            parentView.addView(view, viewIndex, params);
        }
    }

    @Override
    public View getCurrentLayout() {
        return currentView;
    }

    @Override
    public void restoreView() {
        showLayout(view);
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }
}
