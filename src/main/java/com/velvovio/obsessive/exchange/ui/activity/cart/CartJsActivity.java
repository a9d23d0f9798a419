/*
 * Shows the checkout list held in the static mJsList, picks a delivery address and sends the order
 * to the server. On each resume the address presenter is asked for the address list.
 * getAddressListSucc keeps the first entry and calls updataAddress, which shows that address in
 * the adapter and asks the cart presenter for the carriage fee for its province; the fee comes
 * back through setCarrayFree. A coupon code typed in the list goes out through the adapter
 * callback and comes back through getCounpons. The confirm button calls createBill with the stored
 * address, and createBillSucc opens StoreCartPayActivity with the order details, then closes this
 * screen.
 */
package com.velvovio.obsessive.exchange.ui.activity.cart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvovio.obsessive.exchange.bean.AddressListEntity;
import com.velvovio.obsessive.exchange.bean.AreaEntity;
import com.velvovio.obsessive.exchange.bean.CartEntry;
import com.velvovio.obsessive.exchange.presenter.impl.AddAddressPresenterImpl;
import com.velvovio.obsessive.exchange.presenter.impl.CartJsPresenterImpl;
import com.velvovio.obsessive.exchange.ui.activity.base.StoreBaseActivity;
import com.velvovio.obsessive.exchange.ui.adpter.CartAdapter;
import com.velvovio.obsessive.exchange.view.AddAddressViewStore;
import com.velvovio.obsessive.exchange.view.base.CartJsViewStore;
import com.velvovio.obsessive.library.base.BaseAppCompatActivity;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.zaltarix.R;
import com.zy.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class CartJsActivity extends StoreBaseActivity implements AddAddressViewStore, CartJsViewStore {

    @BindView(R.id.toolbarTitle)
    TextView topbarTitle;
    @BindView(R.id.fragment_cart_list)
    XListView fragmentCartList;
    /**
     * These are the values buy_type takes; when the "buy_type" extra is absent, buy_type falls
     * back to 0, the value of TYPE_BUY_CART.
     */
    public static int TYPE_BUY_CART = 0;
    public static int TYPE_BUY_MS = 1;
    public int buy_type;//0购物车购买 1秒杀
    /**
     * Sent as is to createBill; nothing in this class changes it.
     */
    public String payment = "alipay";
    public String paymentNote = "支付宝";
    /**
     * Static, so the list is shared by every instance and outlives this activity. The adapter and
     * both presenter calls read this list directly, not a copy from intent extras.
     */
    public static List<CartEntry> mJsList = new ArrayList<>();
    CartAdapter mCartAdapter;
    AddAddressPresenterImpl addressPresenter;
    CartJsPresenterImpl cartJsPresenterImpl;
    /**
     * Stays null until an address list with at least one entry arrives, and Onclick refuses to
     * create an order while it is null.
     */
    AddressListEntity mAddressEn;
    /**
     * Not used on this screen; it is passed unchanged to the payment screen in createBillSucc.
     */
    String total_points;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cartjs;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        total_points = getIntent().getStringExtra("total_points");
        // The adapter's coupon state is static, so it is cleared here so that a coupon from an
        // earlier checkout does not carry into this one.
        CartAdapter.counpsIsSelete = false;
        CartAdapter.mCouponsFree = null;
        // A missing extra gives 0, which is a cart purchase.
        buy_type = getIntent().getIntExtra("buy_type", 0);
        topbarTitle.setText("购买物品");
        // Pull-to-refresh and load-more are both off because the list only shows the fixed
        // contents of mJsList.
        fragmentCartList.setPullRefreshEnable(false);
        fragmentCartList.setPullLoadEnable(false);
        // Only the coupon callback does anything here: a code entered in the list is sent to the
        // presenter, and the reply arrives in getCounpons.
        mCartAdapter = new CartAdapter(mContext, mScreenWidth, new CartAdapter.CartCallBack() {
            @Override
            public void getTotallMoney(float totalMoney) {

            }

            @Override
            public void initCountAddOrReduce(CartEntry en, int position, int count) {

            }

            @Override
            public void isSelectFalse(boolean isSelect) {

            }

            @Override
            public void getCoupons(String coupons_pwd) {
                cartJsPresenterImpl.getCoupons(coupons_pwd);
            }
        });
        mCartAdapter.setFlag(true);
        fragmentCartList.setAdapter(mCartAdapter);
        mCartAdapter.setList(mJsList);
        // Both presenters take this activity as their view, so their results come back through the
        // callback methods below.
        addressPresenter = new AddAddressPresenterImpl(this, this);
        cartJsPresenterImpl = new CartJsPresenterImpl(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again on every resume, so an address added on another screen shows
        // up when the user returns.
        addressPresenter.getAddressList("1");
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
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @OnClick({R.id.cartjs_go_ok})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.cartjs_go_ok:
                // Without an address there is nothing to fill the order's receiver fields, so the
                // order request is never sent.
                if (mAddressEn == null) {
                    showToast("请先添加收货人信息");
                    return;
                }
                //生成订单
				String coupon_pwd = mCartAdapter.getCouPonCode();
				// buy_type is sent as text, for example 1 becomes "1".
				cartJsPresenterImpl.createBill(coupon_pwd, mJsList, mAddressEn.accept_name, mAddressEn.province, mAddressEn.city, mAddressEn.area, mAddressEn.address, mAddressEn.mobile, buy_type + "", payment);
                break;
            default:
                showToast("请先添加收货人信息");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * In the code shown, this is only called from getAddressListSucc after mAddressEn has been
     * set, and getGoodsFree depends on that for the province.
     */
    public void updataAddress(String adressShow) {
        if (mCartAdapter != null) {
            mCartAdapter.setAddress(adressShow);
            mCartAdapter.notifyDataSetChanged();
            // Every address refresh asks for the carriage fee again, so the fee follows the newly
            // chosen province.
            cartJsPresenterImpl.getGoodsFree(null, mJsList, mAddressEn.province);
        }
    }

    @Override
    public void setAreas(String event_tag, AreaEntity data) {
    }

    @Override
    public void saveAreaSucc() {

    }

    @Override
    public void deleteAddressSucc() {

    }

    @Override
    public void setAddressDefaultSucc() {

    }

    @Override
    public void getAddressListSucc(AddressListEntity data) {
        // A null or empty list leaves mAddressEn unchanged, so any address picked earlier is kept.
        if (data.mList != null && !data.mList.isEmpty()) {
            mAddressEn = data.mList.get(0);
            // The display string joins the parts with no separators: province "A", city "B", area
            // "C" and address "D" give "ABCD".
            updataAddress(mAddressEn.province_val + mAddressEn.city_val + mAddressEn.area_val + mAddressEn.address);
        }
    }

    @Override
    public void setCarrayFree(String event_tag, int carryFree) {
        // The fee is stored in the adapter and the list is redrawn so that it shows the new fee.
        mCartAdapter.setCarryFree(carryFree);
        mCartAdapter.notifyDataSetChanged();
    }

    @Override
    public void createBillSucc(String order_id) {
        // The pay screen gets whatever amount the adapter reports at the moment the order comes
        // back.
        String money = mCartAdapter.getRealMoney();
        Intent intent = new Intent(mContext, StoreCartPayActivity.class);
        intent.putExtra("total_points", total_points);
        intent.putExtra("from", "cart");
        intent.putExtra("order_id", order_id);
        intent.putExtra("money", money);
        intent.putExtra("accept_name", mAddressEn.accept_name);
        intent.putExtra("mobile", mAddressEn.mobile);
        intent.putExtra("address", mAddressEn.province_val + mAddressEn.city_val + mAddressEn.area_val + mAddressEn.address);
        startActivity(intent);
        // Closing this screen means Back from the payment screen does not return to a checkout
        // whose order already exists.
        finish();
    }

    @Override
    public void getCounpons(String counpons) {
        // An empty reply is ignored, so any coupon value applied earlier stays.
        if (!TextUtils.isEmpty(counpons))
            mCartAdapter.setCouPonsFree(counpons);
    }
}
