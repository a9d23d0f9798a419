/*
 * Builds one tab view per page of a ViewPager's adapter into a horizontal LinearLayout inside this
 * scroll view. A page-change listener keeps the tabs' selected state matching the pager's current
 * page. setViewPager is the entry point: it clears old tabs, moves the listener from the old pager
 * to the new one and builds the strip. setCustomTabView must come before it to affect the tabs,
 * while the click listener is read at each tap.
 */
package com.velvovio.obsessive.library.smartlayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A strip of tabs for the pages of a ViewPager. The tabs share the width equally, the one of the
 * current page is selected, and a tap either goes to the OnTabClickListener (when set, which
 * decides itself whether to change page) or selects the tab's page.
 */
public class SmartTabLayout extends HorizontalScrollView {

    /**
     * 自定义 tab 的 view
     */
    public interface TabProvider {
        /**
         * The returned view must not already be in container, since populateTabStrip adds it
         * there.
         */
        View createTabView(ViewGroup container, int position, PagerAdapter adapter);
    }

    /**
     * tab 点击
     */
    public interface OnTabClickListener {
        void onTabClicked(int position);
    }

    private final LinearLayout tabStrip;
    private ViewPager viewPager;
    private TabProvider tabProvider;
    private OnTabClickListener onTabClickListener;
    /**
     * Keeps the selected tab in step when the page changes, whether by swipe or by setCurrentItem.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to the full width when the tabs fit, so the weighted
        // tabs share that width.
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCustomTabView(TabProvider provider) {
        tabProvider = provider;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
    }

    public void setViewPager(ViewPager pager) {
        tabStrip.removeAllViews();
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager = pager;
        // A pager without an adapter gets no tabs and no listener, so the adapter must be set
        // before this call; a later change in the page count needs another call.
        if (pager != null && pager.getAdapter() != null) {
            pager.addOnPageChangeListener(pageChangeListener);
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        final PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final View tabView;
            if (tabProvider != null) {
                tabView = tabProvider.createTabView(tabStrip, i, adapter);
            } else {
                TextView textView = new TextView(getContext());
                textView.setGravity(Gravity.CENTER);
                textView.setText(adapter.getPageTitle(i));
                tabView = textView;
            }
            // Width 0 with weight 1: for example, 4 tabs in a 1080-pixel strip get 270 pixels
            // each.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTabClickListener != null) {
                        onTabClickListener.onTabClicked(position);
                    } else {
                        viewPager.setCurrentItem(position);
                    }
                }
            });
            tabStrip.addView(tabView, lp);
        }
        // Marks the pager's current page, since onPageSelected fires only on later changes.
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            // For example, position 2 of 4 selects the third tab only; a position out of range
            // leaves every tab unselected.
            tabStrip.getChildAt(i).setSelected(i == position);
        }
    }
}
