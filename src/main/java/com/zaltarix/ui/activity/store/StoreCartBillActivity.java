/*
 * Shows the store's "my orders" screen inside a pager that holds a single order container
 * fragment. initViewsAndEvents reads the requested order category from the launching intent into a
 * static flag and titles the toolbar. It then fills the pager. The base-class hooks for loading,
 * errors, network changes, transitions and translucency are all either empty or answer false or
 * null.
 */
package com.zaltarix.ui.activity.store;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvovio.obsessive.exchange.ui.activity.base.StoreBaseActivity;
import com.velvovio.obsessive.exchange.ui.adpter.StoreVPFragmentAdapter;
import com.velvovio.obsessive.exchange.ui.fragment.StoreCartBillContainerFragment;
import com.velvovio.obsessive.exchange.view.base.StoreBaseView;
import com.velvovio.obsessive.library.base.BaseAppCompatActivity;
import com.velvovio.obsessive.library.base.BaseLazyFragment;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.velvovio.obsessive.library.widgets.XViewPager;
import com.zaltarix.R;
import com.zaltarix.ui.widgets.CompatToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车订单页面
 */

public class StoreCartBillActivity extends StoreBaseActivity implements StoreBaseView{
    /**
     * Intent extra key whose int value is copied into flag when the screen starts.
     */
    public static final String BUNDLE_KEY_BILL_FLAG = "flag";
    public static int FLAG_ALL_BILL=0;
    public static int FLAG_DFK=1;
    public static int FLAG_DFH=2;
    public static int FLAG_DSH=3;
    public static int FLAG_DPJ=4;
    public static int FLAG_SH=5;
    /**
     * Static, so the last value read from an intent is shared by every instance and stays readable
     * from other classes after this screen is gone.
     */
    public static int flag=FLAG_ALL_BILL;
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.cart_leftgo)
    ImageView cart_leftgo;

    @BindView(R.id.toolbar)
    CompatToolbar common_toolbar;


    /**
     * Extras are not read here; the flag is taken from getIntent() in initViewsAndEvents instead.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_store_bill;
    }



    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }



    /**
     * Needs the ButterKnife binding to have run first, otherwise topbarTitle is still null.
     */
    public void setMTitle(String title) {
        topbarTitle.setText(title);
    }

    @Override
    protected void initViewsAndEvents() {
        cart_leftgo.setVisibility(View.VISIBLE);
        common_toolbar.setNavigationIcon(null);//用空防止箭头图标出现
        // The default of 0 is the same as FLAG_ALL_BILL, so a launch without the extra shows all
        // orders.
        flag = getIntent().getIntExtra(BUNDLE_KEY_BILL_FLAG, 0);

        setMTitle("我的订单");

        StoreCartBillContainerFragment firstFragment = new StoreCartBillContainerFragment();

        XViewPager mViewPager = findViewById(R.id.store_cart_bill_viewpage);
        // Swiping is turned off and only one page on either side is kept alive. With one fragment,
        // the pager never changes page.
        mViewPager.setEnableScroll(false);
        mViewPager.setOffscreenPageLimit(1);

        List<BaseLazyFragment> fragments = new ArrayList<>();

        fragments.add(firstFragment);

        // The adapter comes from the library package, which is why the list is typed as
        // BaseLazyFragment.
        mViewPager.setAdapter(new StoreVPFragmentAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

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

    /**
     * Returns null, but toggleOverridePendingTransition returns false.
     */
    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * The StoreBaseView callbacks below do nothing, so loading and error states give no feedback
     * on this screen.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showException(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void hideLoadingDialog() {

    }



    /**
     * The custom back arrow in the top bar closes the screen.
     */
    @OnClick(R.id.cart_leftgo)
    public void onclick(View view){
        finish();
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }
}
