/*
 * Lists exchange goods in pages, filtered by category, brand, seller, price, sort order and
 * keyword. initViewsAndEvents reads these filters from the intent, shows either a title or a
 * search bar depending on flag, and sets up the list. Each onResume goes back to page 1 and
 * requests it, first replacing the filters with a keyword search when the static serch_input holds
 * text. httpPost sends the non-empty filters as JSON with page_no and a page size of 12.
 * getGoodsList adds a header row on the first page, marks the item rows, and turns load-more on
 * only after a full page; later pages are appended. A sort change reported by the adapter restarts
 * at page 1.
 */
package com.velvovio.obsessive.exchange.ui.activity.exshop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvovio.obsessive.exchange.bean.GoodsListEntry;
import com.velvovio.obsessive.exchange.common.JSonUtil;
import com.velvovio.obsessive.exchange.common.ParamUtil;
import com.velvovio.obsessive.exchange.ui.activity.base.StoreBaseActivity;
import com.velvovio.obsessive.exchange.ui.activity.cart.CartActivity;
import com.velvovio.obsessive.exchange.ui.activity.category.SearchActivity;
import com.velvovio.obsessive.exchange.ui.adpter.ExGoodsListAdapter;
import com.velvovio.obsessive.exchange.ui.adpter.GoodsCallBack;
import com.velvovio.obsessive.exchange.utils.NetUtil;
import com.velvovio.obsessive.exchange.view.base.StoreBaseView;
import com.velvovio.obsessive.library.base.BaseAppCompatActivity;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.zaltarix.R;
import com.zy.view.XListView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ExGoodsListActivity extends StoreBaseActivity implements StoreBaseView, XListView.IXListViewListener {

    /**
     * Values compared with the intent's "flag" extra; brand and shop show a fixed title instead of
     * the search bar.
     */
    public static String FLAG_GOODS = "goods";
    public static String FLAG_GOODS_SHOP = "goods_shop";
    public static String FLAG_GOODS_BRAND = "goods_brand";
    /**
     * Static, so it is shared by all instances; when it holds text at onResume, that text becomes
     * the keyword and overrides category, brand and type.
     */
    public static String serch_input;
    @BindView(R.id.tv_topbar_title)
    TextView mTopbarTitle;
    String name;
    /**
     * Sent as "type"; it starts as "1", is cleared by a keyword search, and is replaced by the
     * sort callback.
     */
    String type = "1";

    public String category_id;
    public String brand_id;
    public String order;
    public String favorite;
    public String seller_id;
    public String word;
    public String flag;
    public String min_price;
    public String max_price;

    @BindView(R.id.custom_tab_msg_note)
    TextView custom_tab_msg_note;
    @BindView(R.id.search_tv)
    TextView serch_tv;
    @BindView(R.id.toolbarSearchLayout)
    LinearLayout topbar_serch_ll;

    private XListView mListView = null;
    private ExGoodsListAdapter mAdapter = null;
    /**
     * The next page to request; reset to 1 on resume, sort or refresh, and incremented after each
     * successful list.
     */
    private int page = 1;
    /**
     * Set when a response has no items, so load-more stays off until the next onResume clears it.
     */
    boolean isEmp = false;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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
    protected int getContentViewLayoutID() {
        return R.layout.activity_exgoodslist;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Clearing it here keeps the first onResume on the intent's filters instead of a keyword
        // left over from an earlier screen.
        serch_input = "";
        Intent in = getIntent();
        flag = in.getStringExtra("flag");
        category_id = in.getStringExtra("category_id");
        brand_id = in.getStringExtra("brand_id");
        word = in.getStringExtra("word");
        order = in.getStringExtra("ORDER");
        favorite = in.getStringExtra("favorite");
        min_price = in.getStringExtra("min_price");
        max_price = in.getStringExtra("max_price");
        seller_id = in.getStringExtra("seller_id");
        //非搜索
        if (FLAG_GOODS_BRAND.equals(flag)) {
            //品牌故事
            mTopbarTitle.setText("品牌故事详情");
            mTopbarTitle.setVisibility(View.VISIBLE);
            topbar_serch_ll.setVisibility(View.GONE);
        }
        else if (FLAG_GOODS_SHOP.equals(flag)) {
            //店铺故事
            mTopbarTitle.setText("店铺详情");
            mTopbarTitle.setVisibility(View.VISIBLE);
            topbar_serch_ll.setVisibility(View.GONE);
        } else {
            mTopbarTitle.setVisibility(View.GONE);
            topbar_serch_ll.setVisibility(View.VISIBLE);
        }
        // A keyword from the intent is shown in the search bar and is sent as the "name" filter.
        if (!TextUtils.isEmpty(word)) {
            serch_tv.setText(word);
            name = word;
        }
        initPullList();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume always reloads page 1, so coming back from search or the cart refreshes the
        // list.
        isEmp = false;
        page = 1;
        //搜索输入
        if (!TextUtils.isEmpty(serch_input)) {
            // A keyword search drops the category, brand and type filters, while seller, order and
            // price limits stay in effect.
            category_id = "";
            brand_id = "";
            word = serch_input;
            serch_tv.setText(word);
            type = "";
            name = word;
        }
        httpPost(name, type);
    }

    private void initPullList() {
        mListView = (XListView) findViewById(R.id.activity_bill_mlistview);
        // 隐藏下拉刷新
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setFastScrollEnabled(false);
        // Both pulls start disabled; getGoodsList turns load-more on once a full first page has
        // arrived.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(false);
        mAdapter = new ExGoodsListAdapter(this, mScreenWidth, new GoodsCallBack() {
            @Override
            public void onCallBack(String sortType, String orderKey) {
                page = 1;
                order = orderKey;
                type = sortType;
                name = "";
                httpPost(name, type);
            }

            @Override
            public void onAttention(String flag) {
            }
        });

        mListView.setXListViewListener(this);
        mAdapter.setFlag(flag);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        // Only resets the page number without sending a request; pull-to-refresh is disabled in
        // initPullList.
        page = 1;
    }

    @Override
    public void onLoadMore() {
        // Requests the page held in page with the current name and type; page was already advanced
        // by the last getGoodsList.
        httpPost(name, type);
    }

    @OnClick({R.id.layout_serch_cart_fl, R.id.search_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_serch_cart_fl:
                //购物车
                readyGo(CartActivity.class);
                break;
            case R.id.search_tv:
                //搜索
                Intent in = new Intent(this, SearchActivity.class);
                // The current keyword and a marker flag are passed on to SearchActivity.
                in.putExtra("word", word);
                in.putExtra("flag", "fromgoodslistactivity_ex");//从商品列表点击搜索
                startActivity(in);
                // The pending search is cleared when the search screen opens, so onResume applies
                // only text that is set after this point.
                serch_input = "";
                break;
            default:
                break;
        }
    }

    /**
     * 商品列表
     *
     * @param data
     */
    public void getGoodsList(String state, GoodsListEntry data) {
        try {
            // An empty response only sets isEmp; processing continues so the first page still gets
            // its header row.
            if (data == null || data.mList.isEmpty()) {
                isEmp = true;
            }
            int start = 0;
            // 首次加载
            if (page == 1) {
                start = 1;
                GoodsListEntry en0 = new GoodsListEntry();
                en0.LAYOUT_TAYE = 1;
                data.mList.add(0, en0);
            }
            for (int i = start; i < data.mList.size(); i++) {
                GoodsListEntry en = data.mList.get(i);
                en.LAYOUT_TAYE = 2;
            }
            if (page == 1) {
                mAdapter.setList(data.mList, false);
                // The header is excluded from the count: 12 items plus the header give 13 - 1 =
                // 12, so load-more turns on, while 7 items give 7 and it stays off.
                if (data.mList.size() - start < 12) {
                    mListView.setPullLoadEnable(false);
                } else {
                    mListView.setPullLoadEnable(true);
                }
            } else {
                // Later pages are passed with true, so they are added after the rows already
                // shown.
                mAdapter.setList(data.mList, true);
            }
            // page advances after every handled response, so after the first page the next
            // load-more asks for page 2.
            page++;
            // This runs after the page-size check, so an empty response keeps load-more off
            // regardless of that check.
            if (isEmp) {
                mListView.setPullLoadEnable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setRefreshListViewOver() {
        if (null != mListView) {
            mListView.refreshComplem();
        }
    }

    /**
     * 获取商品列表
     *
     * @param name
     * @param type
     */
    public void httpPost(String name, String type) {
        try {
            this.showLoadingDialog("加载中...");
            NetUtil netUtils = NetUtil.getInstance();
            Map<String, String> params = new HashMap<String, String>();
            // page_no is the current page, and page_size is fixed at 12 to match the threshold in
            // getGoodsList.
            params.put("page_no", page + "");
            params.put("page_size", "12");
            // Only non-empty filters go into the JSON; for example, name "tea" and type "1" with
            // all other filters empty give an object with just those two keys.
            JSONObject jo = new JSONObject();
            if (!TextUtils.isEmpty(name)) {
                jo.put("name", name);
            }
            if (!TextUtils.isEmpty(type)) {
                jo.put("type", type);
            }
            if (!TextUtils.isEmpty(category_id)) {
                jo.put("category_id", category_id);
            }
            if (!TextUtils.isEmpty(brand_id)) {
                jo.put("brand_id", brand_id);
            }
            if (!TextUtils.isEmpty(seller_id)) {
                jo.put("seller_id", seller_id);
            }
            if (!TextUtils.isEmpty(order)) {
                jo.put("ORDER", order);
            }
            if (!TextUtils.isEmpty(min_price)) {
                jo.put("min_price", min_price);
            }
            if (!TextUtils.isEmpty(max_price)) {
                jo.put("max_price", max_price);
            }
            params.put("search", jo.toString());
            // The search JSON is written to the log under the tag "pp".
            Log.i("pp", jo.toString());
            netUtils.httpPost("exg", "http://203.0.113.1/exchange/goodslist.html", params, new NetUtil.NetCallBack() {
                @Override
                public void success(String res) {
                    GoodsListEntry en = JSonUtil.pramExGoodsListSerchJson(res);
                    if (ParamUtil.STATUS_NET.equals(en.mComm.statusStr)) {
                        onRes(null);
                        // The state argument is always null here; getGoodsList does not read it.
                        getGoodsList(null, en);
                    } else {
                        onRes(en.mComm.msg);
                    }
                }

                @Override
                public void failure(String res) {
                    onRes("网络异常");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Besides closing the dialog, it ends the list's refresh or load-more indicator on success, on
     * error and on failure alike.
     */
    public void onRes(String msg) {
        hideLoadingDialog();
        setRefreshListViewOver();
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

}
