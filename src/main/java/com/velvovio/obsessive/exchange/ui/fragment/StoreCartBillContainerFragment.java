/*
 * Sets up a tab strip over a view pager of order lists, one page per entry of TITLES, when the
 * base fragment calls initViewsAndEvents, and selects the starting tab from the static flag on
 * StoreCartBillActivity. The visibility, loading-view and event-bus hooks are empty or return
 * defaults, so this class does no work of its own on later showings.
 */
package com.velvovio.obsessive.exchange.ui.fragment;

import android.view.View;

import com.velvovio.obsessive.exchange.bean.BaseEntity;
import com.velvovio.obsessive.exchange.ui.activity.base.StoreBaseFragment;
import com.velvovio.obsessive.exchange.ui.adpter.ImagesContainerPagerAdapter;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.smartlayout.SmartTabLayout;
import com.velvovio.obsessive.library.widgets.XViewPager;
import com.zaltarix.R;
import com.zaltarix.ui.activity.store.StoreCartBillActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: one tab per order status (its position is the status the page asks for), opened on
 * the status StoreCartBillActivity was started with.
 */
public class StoreCartBillContainerFragment extends StoreBaseFragment {

    /**
     * Indexed by StoreCartBillActivity's FLAG_ values.
     */
    private static final String[] TITLES = {"全部", "待付款", "待发货", "待收货", "待评价"};

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Each title is wrapped in a BaseEntity for the pager adapter; the list order fixes the
        // page order.
        List<BaseEntity> categoryList = new ArrayList<BaseEntity>();
        for (String title : TITLES) {
            categoryList.add(new BaseEntity(title));
        }
        XViewPager viewPager = (XViewPager) getView().findViewById(R.id.store_cart_bill_container_viewpager);
        SmartTabLayout tabLayout = (SmartTabLayout) getView().findViewById(R.id.store_cart_bill_container_tab);
        // Keeps one page on each side of the current one alive, so neighbouring order lists are
        // not rebuilt on every swipe.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new ImagesContainerPagerAdapter(getChildFragmentManager(), categoryList));
        // The tab strip takes its tabs from the pager, so it is attached after setAdapter.
        tabLayout.setViewPager(viewPager);
        // A flag outside 0 to 4 leaves the first tab (全部) selected; flag 2, for example, opens 待发货
        // directly, and false skips the scroll animation.
        if (StoreCartBillActivity.flag >= 0 && StoreCartBillActivity.flag < TITLES.length) {
            viewPager.setCurrentItem(StoreCartBillActivity.flag, false);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_store_cartbill_container;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
