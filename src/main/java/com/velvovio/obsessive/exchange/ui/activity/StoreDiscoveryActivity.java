/*
 * A screen that only hosts the store discovery fragment in its layout's container. Every other
 * BaseAppCompatActivity hook is answered with an empty body, false or null, so it reads no extras,
 * handles no events, ignores network changes and asks for no translucency, event-bus binding or
 * custom transition.
 */
package com.velvovio.obsessive.exchange.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.velvovio.obsessive.exchange.ui.activity.base.StoreBaseActivity;
import com.velvovio.obsessive.exchange.ui.fragment.StoreDiscoveryFragment;
import com.velvovio.obsessive.library.base.BaseAppCompatActivity;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.zaltarix.R;

/**
 * 发现(周边商家)页面: holds the discovery fragment.
 */
public class StoreDiscoveryActivity extends StoreBaseActivity {

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_store_discovery;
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
        // container, so this check keeps a second copy from being added on top.
        if (getSupportFragmentManager().findFragmentById(R.id.store_discovery_container) == null) {
            StoreDiscoveryFragment fragment = new StoreDiscoveryFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.store_discovery_container, fragment).commit();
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
