/*
 * Shows the shopping cart and handles select-all, the total line, checkout, deletion and quantity
 * changes, reloading the cart from CartPresenterImpl in both visibility callbacks. setCartData
 * carries selection flags over from the previous list by matching goods_id and id, switches
 * between the empty and non-empty layouts, recomputes the total and then requests recommendation
 * data, which arrives in getGoodsSeeAndSeeSucc. Quantity edits from CartAdapter are queued in
 * pendingCountChanges and sent through MainDetailPresenterImpl; each addToCartSucc applies the
 * oldest queued change to the adapter. Checkout copies the selected entries into CartJsActivity's
 * static list before starting that activity.
 */
package com.velvovio.obsessive.exchange.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvovio.obsessive.exchange.bean.CartEntry;
import com.velvovio.obsessive.exchange.bean.GoodsDetailEntry;
import com.velvovio.obsessive.exchange.bean.GoodsEntry;
import com.velvovio.obsessive.exchange.bean.main.Pmdata;
import com.velvovio.obsessive.exchange.presenter.impl.CartPresenterImpl;
import com.velvovio.obsessive.exchange.presenter.impl.MainDetailPresenterImpl;
import com.velvovio.obsessive.exchange.ui.activity.base.StoreBaseFragment;
import com.velvovio.obsessive.exchange.ui.activity.cart.CartActivity;
import com.velvovio.obsessive.exchange.ui.activity.cart.CartJsActivity;
import com.velvovio.obsessive.exchange.ui.adpter.CartAdapter;
import com.velvovio.obsessive.exchange.utils.CommUtil;
import com.velvovio.obsessive.exchange.view.CartViewStore;
import com.velvovio.obsessive.exchange.view.MainDetailViewStore;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.zaltarix.R;
import com.zy.util.code.StringUtils;
import com.zy.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class CartFragment extends StoreBaseFragment implements CartViewStore, MainDetailViewStore {


    @BindView(R.id.cart_leftgo)
    ImageView cart_leftgo;
    @BindView(R.id.topbarTitle)
    TextView topbarTitle;
    @BindView(R.id.toolbarRightText)
    TextView topbarRightText;
    @BindView(R.id.cart_allchioce_img)
    ImageView cartAllchioceImg;
    @BindView(R.id.cart_allmoney_note)
    TextView cartAllmoneyNote;
    @BindView(R.id.cart_go_ok)
    TextView cartGoOk;
    @BindView(R.id.cart_allchioce)
    LinearLayout cartAllchioce;
    @BindView(R.id.cart_nogoods_ll)
    LinearLayout cart_nogoods_ll;
    @BindView(R.id.cart_yesgoods_rl)
    RelativeLayout cart_yesgoods_rl;
    @BindView(R.id.fragment_cart_list)
    XListView fragmentCartList;
    @BindView(R.id.cart_note)
    TextView cartNote;
    @BindView(R.id.cart_go_gg)
    TextView cart_go_gg;
    CartAdapter mCartAdapter;
    CartPresenterImpl mCartPresenterImpl;
    MainDetailPresenterImpl mainDetailPresenter;
    /**
     * Static, so shared by every instance; setCartData reassigns it to the adapter's current list
     * before new data is applied, and onDestroy clears it.
     */
    public static List<CartEntry> selectStatus = new ArrayList<>();//用于保存选择状态
    /**
     * Holds the pending quantity changes until the server confirms each in addToCartSucc, in
     * request order: each entry is {position, count change}.
     */
    List<int[]> pendingCountChanges = new ArrayList<>();

    @Override
    protected void onFirstUserVisible() {
        // The first time the fragment is shown, the cart is fetched from the server.
        mCartPresenterImpl.getCartList(null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    protected void onUserVisible() {
        // Each later return to visibility fetches the cart again, so quantities and selections are
        // rebuilt from fresh data.
        mCartPresenterImpl.getCartList(null);
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initViewsAndEvents() {
        // The back arrow is shown only when the fragment was given arguments; tapping it finishes
        // the host activity.
        if (getArguments() == null) {
            cart_leftgo.setVisibility(View.GONE);
        } else {
            cart_leftgo.setVisibility(View.VISIBLE);
            cart_leftgo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });
        }
        topbarTitle.setText("购物车");
        topbarRightText.setText("删除");
        topbarRightText.setVisibility(View.VISIBLE);
        mCartPresenterImpl = new CartPresenterImpl(getActivity(), this);
        mainDetailPresenter = new MainDetailPresenterImpl(getActivity(), this);
        fragmentCartList.setPullRefreshEnable(false);
        fragmentCartList.setPullLoadEnable(false);
        mCartAdapter = new CartAdapter(mContext, mScreenWidth, new CartAdapter.CartCallBack() {
            @Override
            public void isSelectFalse(boolean isAllSelect) {
                // The flag is used inverted as it stands: true clears the select-all state and
                // false sets it.
                if (isAllSelect) {
                    cartAllchioce.setSelected(false);
                } else {
                    cartAllchioce.setSelected(true);
                }
            }

            @Override
            public void getTotallMoney(float totallMoney) {
                CartFragment.this.setTotalMoneyNote("" + totallMoney);
            }

            @Override
            public void getCoupons(String points) {

            }

            @Override
            public void initCountAddOrReduce(CartEntry entry, int pos, int count) {
                // The change is queued before the request so addToCartSucc can apply it; this
                // matches responses to requests only if they return in request order.
                pendingCountChanges.add(new int[]{pos, count});
                mainDetailPresenter.addToChart(entry.id, "" + count, entry.type);
            }

        });
        fragmentCartList.setAdapter(mCartAdapter);
    }

    public void setTotalMoneyNote(String money) {

        int num = mCartAdapter.getTotalPoints();
        String label = "合计:";
        String unit = "元";
        String amount = StringUtils.floatTo2(CommUtil.stringToFloat(money));
        // With num = 30 the text after the label is amount + "元+30积分"; with num = 0 the points
        // part is dropped.
        String total = (num != 0 ? amount + unit + "+" + num + "积分" : amount + unit);
        SpannableString spannableString = new SpannableString(label + total);
        int color_red = mContext.getResources().getColor(R.color.bg_red);
        int color_black = mContext.getResources().getColor(R.color.pure_black);
        // The label is red and everything after it black, so the first label.length() characters
        // get one colour and the rest the other.
        spannableString.setSpan(new ForegroundColorSpan(color_red), 0, label.length(), 0);
        spannableString.setSpan(new ForegroundColorSpan(color_black), label.length(), spannableString.length(), 0);
        cartAllmoneyNote.setText(spannableString);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cart;
    }

    @Override
    public void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void showError(String msg) {
        toggleShowError(true, msg, null);
    }

    @OnClick({R.id.toolbarRightText, R.id.cart_allchioce, R.id.cart_go_ok, R.id.cart_go_gg})
    public void onClick(View view) {
        switch (view.getId()) {
            //全选
            case R.id.cart_allchioce:
                // Does nothing when the cart is empty, so the select-all state cannot change on an
                // empty list.
                if (mCartAdapter.getList().size() > 0) {
                    //全选 操作
                    if (cartAllchioce.isSelected()) {
                        cartAllchioce.setSelected(false);
                        mCartAdapter.setAllSelect(false);

                    } else {
                        cartAllchioce.setSelected(true);
                        mCartAdapter.setAllSelect(true);
                        float money = mCartAdapter.getTotalMoney();
                    }
                    // The total is recomputed after every toggle, whether selecting or clearing
                    // all.
                    setTotalMoneyNote("" + mCartAdapter.getTotalMoney());
                }
                break;
            //结算
            case R.id.cart_go_ok:
                // Cleared first so selections from an earlier checkout do not carry into this one.
                CartJsActivity.mJsList.clear();
                List<CartEntry> listCart = mCartAdapter.getList();
                int size = listCart.size();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        if (listCart.get(i).isSelect) {
                            CartJsActivity.mJsList.add(listCart.get(i));
                        }
                    }
                    // Nothing selected: a toast is shown and no activity starts.
                    if (CartJsActivity.mJsList.isEmpty()) {
                        showToast("请先选择商品");
                        return;
                    }
                    Intent intent = new Intent(mContext, CartJsActivity.class);

                    intent.putExtra("total_points", "" + mCartAdapter.getTotalPoints());
                    startActivity(intent);
                }
                break;
            //删除
            case R.id.toolbarRightText:
                // The adapter's full list is passed; on success deleteCartListSucc reloads the
                // cart.
                mCartPresenterImpl.deleteCartList(null, mCartAdapter.getList());
                break;
            //去逛逛
            case R.id.cart_go_gg:
                // The cast requires the host to be a CartActivity and throws ClassCastException
                // otherwise.
                CartActivity ha = (CartActivity) getActivity();
                ha.finish();
                break;
        }
    }

    @Override
    public void setCartData(String event_tag, CartEntry data) {
        try {
            // The previous list is captured before setList replaces it, so its selection flags can
            // be copied.
            selectStatus = mCartAdapter.getList();

            //遍历 选择
            if (selectStatus != null && !selectStatus.isEmpty() && data != null && data.mGoodsList != null) {
                for (int i = 0; i < data.mGoodsList.size(); i++) {
                    CartEntry en = data.mGoodsList.get(i);
                    for (int j = 0; j < selectStatus.size(); j++) {
                        CartEntry seleEn = selectStatus.get(j);
                        // An entry is selected only if an old entry with the same goods_id and id
                        // was selected; if none matches, the last comparison leaves it false. With
                        // an empty old list this loop is skipped and entries keep the flag they
                        // arrived with.
                        if (en.goods_id.equals(seleEn.goods_id) && en.id.equals(seleEn.id) && seleEn.isSelect) {
                            en.isSelect = true;
                            break;
                        } else {
                            en.isSelect = false;
                        }
                    }
                }
            }

            // A missing or empty goods list shows the empty-cart layout and clears select-all.
            if (data == null || (data.mGoodsList == null || data.mGoodsList.isEmpty())) {
                cartAllchioce.setSelected(false);
                cart_nogoods_ll.setVisibility(View.VISIBLE);
                cart_yesgoods_rl.setVisibility(View.GONE);
            } else {
                cart_nogoods_ll.setVisibility(View.GONE);
                cart_yesgoods_rl.setVisibility(View.VISIBLE);
            }
            mCartAdapter.setList(data.mGoodsList);
            //设置全选样式
            if (mCartAdapter.isAllSelect()) {
                cartAllchioce.setSelected(true);
            } else {
                cartAllchioce.setSelected(false);
            }
            //合计金钱
            setTotalMoneyNote("" + mCartAdapter.getTotalMoney());
            // Recommendations are requested after every cart load; the result is handed to the
            // adapter in getGoodsSeeAndSeeSucc.
            mainDetailPresenter.getGoodsSeeAndSee(null);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void deleteCartListSucc(String event_tag) {        //删除
        showToast("删除成功");
        // Reloads the cart so removed rows disappear and the total is recomputed.
        mCartPresenterImpl.getCartList(null);
    }

    @Override
    public void getGoodsInfoSucc(GoodsEntry goodsEntry) {

    }

    @Override
    public void getGoodsSeeAndSeeSucc(Pmdata pm) {
        mCartAdapter.setPmData(pm);
        mCartAdapter.notifyDataSetChanged();
    }

    @Override
    public void getGoodsInfoDetailSucc(GoodsDetailEntry goodsDetailEntry) {

    }

    @Override
    public void addToCartSucc() {
        // Example: taps of +1 then -1 on row 2 queue {2,1} and {2,-1}; the first success applies
        // +1. A success with an empty queue is ignored.
        if (!pendingCountChanges.isEmpty()) {
            int[] change = pendingCountChanges.remove(0);
            mCartAdapter.setCountAddOrReduce(change[0], change[1]);
        }
    }

    @Override
    public void addToCollectSucc() {

    }

    @Override
    public void deleteToCollectSucc() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared selection list when the fragment is destroyed.
        selectStatus.clear();
    }
}
