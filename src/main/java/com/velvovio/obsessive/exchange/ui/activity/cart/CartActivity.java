/*
 * A screen that only hosts a CartFragment in its layout's container. Every other
 * BaseAppCompatActivity hook is answered with an empty body, false or null, so it reads no extras,
 * handles no events, ignores network changes and asks for no translucency, event-bus binding or
 * custom transition.
 */
package com.velvovio.obsessive.exchange.ui.activity.cart;

import android.os.Bundle;
import android.view.View;

import com.velvovio.obsessive.exchange.ui.activity.base.StoreBaseActivity;
import com.velvovio.obsessive.exchange.ui.fragment.CartFragment;
import com.velvovio.obsessive.library.base.BaseAppCompatActivity;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.zaltarix.R;

/**
 * 购物车页面: holds the cart fragment, given arguments so that it shows its back arrow.
 */
public class CartActivity extends StoreBaseActivity {

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_store_cart;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        // No loading target view is given to the base class.
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // After a configuration change the fragment manager restores the fragment into the
        // container, so this check keeps a second copy from being added.
        if (getSupportFragmentManager().findFragmentById(R.id.store_cart_container) == null) {
            CartFragment fragment = new CartFragment();
            // An empty Bundle rather than none, so getArguments() in the fragment returns a Bundle
            // instead of null.
            fragment.setArguments(new Bundle());
            getSupportFragmentManager().beginTransaction().add(R.id.store_cart_container, fragment).commit();
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        // Null is returned along with toggleOverridePendingTransition() returning false.
        return null;
    }
}
