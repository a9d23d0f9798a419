/*
 * Shows one goods item, chosen by the goods_id intent extra, in two stacked list panels, and lets
 * the user buy it, add it to the cart, open the cart or toggle it as a favourite.
 * MainDetailPresenterImpl answers through the MainDetailViewStore callbacks. CartPresenterImpl
 * answers through setCartData, which reads the cart count from FileUtil into the badge. Pulling to
 * load more on the first panel swaps in a second panel with the HTML description in a WebView, and
 * pulling to refresh there swaps back. The isCollect flag decides whether a click on the favourite
 * row adds or deletes, and the success callbacks keep it matched to the icon.
 */
package com.velvovio.obsessive.exchange.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvovio.obsessive.exchange.bean.CartEntry;
import com.velvovio.obsessive.exchange.bean.GoodsDetailEntry;
import com.velvovio.obsessive.exchange.bean.GoodsEntry;
import com.velvovio.obsessive.exchange.bean.main.Pmdata;
import com.velvovio.obsessive.exchange.presenter.impl.CartPresenterImpl;
import com.velvovio.obsessive.exchange.presenter.impl.MainDetailPresenterImpl;
import com.velvovio.obsessive.exchange.ui.activity.base.StoreBaseActivity;
import com.velvovio.obsessive.exchange.ui.activity.cart.CartActivity;
import com.velvovio.obsessive.exchange.ui.activity.cart.CartJsActivity;
import com.velvovio.obsessive.exchange.ui.adpter.MainDetailAdapter;
import com.velvovio.obsessive.exchange.ui.dialog.MDialog;
import com.velvovio.obsessive.exchange.utils.CommUtil;
import com.velvovio.obsessive.exchange.utils.FileUtil;
import com.velvovio.obsessive.exchange.utils.MLog;
import com.velvovio.obsessive.exchange.view.CartViewStore;
import com.velvovio.obsessive.exchange.view.MainDetailViewStore;
import com.velvovio.obsessive.exchange.widgets.mlistview.MListView;
import com.velvovio.obsessive.library.base.BaseAppCompatActivity;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.zaltarix.R;

/**
 * Implements both view interfaces so that the two presenters created in initViewsAndEvents can
 * call back into this screen.
 */
public class MainDetailActivity extends StoreBaseActivity implements MainDetailViewStore, CartViewStore {
    /**
     * First panel; it gets a MainDetailAdapter in getGoodsInfoSucc, and its load-more gesture
     * opens the second panel.
     */
    @BindView(R.id.main_detail_xlistview)
    MListView mXlistView;

    /**
     * Second panel inside main_detail_layout2; it holds one WebView row showing mDescription, and
     * its pull-to-refresh returns to the first panel.
     */
    @BindView(R.id.main_detail_xlistview2)
    MListView mXlistView2;

    @BindView(R.id.toolbarTitle)
    TextView mTopbarTitle;

    @BindView(R.id.toolbarRightView2)
    ImageView mTopbarRightIv2;

    @BindView(R.id.toolbarRightView1)
    ImageView mTopbarRightIv1;

    MainDetailAdapter mMainAdapter;
    Pmdata mSeeAndSeeData;

    @BindView(R.id.main_detail_layout2)
    LinearLayout main_detail_layout2;

    /**
     * HTML description taken from the goods entry; it is read each time the second panel's row is
     * drawn, and null is shown as empty text.
     */
    String mDescription;
    @BindView(R.id.main_detail_addcart_tv)
    TextView main_detail_addcart_tv;

    @BindView(R.id.main_detail_addcollect_tv)
    TextView main_detail_addcollect_tv;

    @BindView(R.id.maindetail_collect_iv)
    ImageView maindetail_collect_iv;

    @BindView(R.id.maindetail_collect_ll)
    LinearLayout maindetail_collect_ll;

    @BindView(R.id.main_detail_msg_note_tv)
    TextView main_detail_msg_note_tv;

    @BindView(R.id.maindetail_bottom_ll)
    LinearLayout maindetail_bottom_ll;


    private String mGoods_id;
    /**
     * Null until getGoodsInfoSucc runs; isCanGoSelectDialog and the buy callback both read it.
     */
    GoodsEntry mGoodsEntry;
    MainDetailPresenterImpl mainDetailPresenter;
    /**
     * Replaced by a new MDialog on every click in Onclick, so getGoodsInfoDetailSucc and
     * addToCartSucc act on the latest one.
     */
    MDialog mdialog;
    CartPresenterImpl mCartPresenterImpl;

    /**
     * True when the goods is a favourite; only the string "0" in entry.favorite makes it false at
     * load time.
     */
    boolean isCollect = false;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_maindetail;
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
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Details and the see-and-see list are requested with the same goods_id extra.
     * getGoodsSeeAndSeeSucc only applies its data once mMainAdapter exists, so a see-and-see reply
     * that arrives before the details is kept and applied when the adapter is created.
     */
    @Override
    protected void initViewsAndEvents() {
        mCartPresenterImpl = new CartPresenterImpl(this, this);
        // A missing extra gives a null id, and that null is passed unchanged to both requests.
        mGoods_id = getIntent().getStringExtra("goods_id");
        mainDetailPresenter = new MainDetailPresenterImpl(this, this);
        mainDetailPresenter.getGoodsInfo(mGoods_id);
        mainDetailPresenter.getGoodsSeeAndSee(mGoods_id);

        mTopbarRightIv1.setImageResource(R.mipmap.cart_iocn2);
        mTopbarTitle.setText("商品详情");
    }

    @Override
    protected void onResume() {
        // Refreshes the cart badge on every return to this screen, for example after the cart or
        // checkout activity; the guard skips the request while the presenter does not yet exist.
        super.onResume();
        if (mCartPresenterImpl != null) {
            mCartPresenterImpl.getCartList(null);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {
        MLog.e("=======onPubEvent========");
        // Only the cart-count event is handled, and the count comes from FileUtil, not from the
        // event: 0 hides the badge, while 3 shows "3".
        if (EventCenter.EVENT_CODE_CART_COUNT == eventCenter.getEventCode()) {
            int num = FileUtil.getCartCount(MainDetailActivity.this);
            main_detail_msg_note_tv.setText("" + num);
            if (num == 0) {
                main_detail_msg_note_tv.setVisibility(View.GONE);
            } else {
                main_detail_msg_note_tv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    /**
     * Returns from the description panel to the first panel: both toolbar icons are hidden, the
     * panels animate in the opposite direction, and the second list is scrolled to its top so the
     * next visit starts there.
     */
    public void initLayout1() {
        mTopbarRightIv1.setVisibility(View.GONE);
        mTopbarRightIv2.setVisibility(View.GONE);

        Animation out1 = AnimationUtils.loadAnimation(MainDetailActivity.this, R.anim.bottom_out);
        main_detail_layout2.startAnimation(out1);
        Animation in2 = AnimationUtils.loadAnimation(MainDetailActivity.this, R.anim.top_in);
        mXlistView.startAnimation(in2);
        main_detail_layout2.setVisibility(View.GONE);

        mXlistView2.smoothScrollToPosition(0);
        mXlistView2.setSelectionAfterHeaderView();

        mXlistView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the description panel and scrolls the first list back to its top. Every call installs
     * a new listener and a new one-row adapter on the second list, so the WebView reloads
     * mDescription each time.
     */
    public void initLayout2() {
        mTopbarRightIv1.setVisibility(View.GONE);
        mTopbarRightIv2.setVisibility(View.GONE);
        Animation in1 = AnimationUtils.loadAnimation(MainDetailActivity.this, R.anim.bottom_in);
        main_detail_layout2.startAnimation(in1);
        Animation out2 = AnimationUtils.loadAnimation(MainDetailActivity.this, R.anim.top_out);
        mXlistView.startAnimation(out2);
        main_detail_layout2.setVisibility(View.VISIBLE);
        mXlistView.setVisibility(View.GONE);

        mXlistView.smoothScrollToPosition(0);
        mXlistView.setSelectionAfterHeaderView();

        // Only pull-to-refresh is on, because it is the gesture that leads back; refreshComplem
        // ends the refresh before initLayout1 runs.
        mXlistView2.setPullRefreshEnable(true);
        mXlistView2.setPullLoadEnable(false);
        mXlistView2.setXListViewListener(new MListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                mXlistView2.refreshComplem();
                initLayout1();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // One-row adapter: getCount is always 1 and getItem and getItemId return fixed values, so
        // the list only wraps the WebView with pull-to-refresh.
        mXlistView2.setAdapter(new BaseAdapter() {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The row view is reused when one is passed in, but the WebView settings and
                // content are applied again on every getView call.
                if (convertView == null) {
                    convertView = LayoutInflater.from(MainDetailActivity.this).inflate(
                            R.layout.item_maindetail2, null);
                }

                WebView web = convertView.findViewById(R.id.item_maindetail2_web);
                WebSettings settings = web.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setUseWideViewPort(true); // 調整到適合 WebView 的大小
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 支援內容重新佈局
                settings.setLoadWithOverviewMode(true); // 調整顯示至適合螢幕大小
                // The style is appended after the description and makes every image span the page
                // width with a proportional height; when mDescription is null the page holds only
                // this style.
                String goodsHtml = "<style>" + " img{width:100%; height:auto}" + " </style>";
                String html = (mDescription == null ? "" : mDescription) + goodsHtml;
                web.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

                return convertView;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
    }

    /**
     * One handler for the six bound views, and a new MDialog is created before any branch is
     * chosen. Buy and add-to-cart open the spec dialog only when isCanGoSelectDialog passes, so
     * those clicks do nothing before goods info arrives. Clicks on the two toolbar icons match no
     * branch.
     */
    @OnClick({R.id.main_detail_addcart_tv, R.id.maindetail_collect_ll, R.id.maindetail_buy, R.id.maindetail_chart,
            R.id.toolbarRightView1, R.id.toolbarRightView2})
    public void Onclick(View view) {
        mdialog = new MDialog();
        if (R.id.maindetail_buy == view.getId() && isCanGoSelectDialog()) {

            mdialog.ShowGoodsSelectDialog(MainDetailActivity.this, "立即购买", mGoodsEntry,
                    new MDialog.DialogItemClickListener() {
                        @Override
                        public void confirm(String id, String num, String type, String specification, String price) {
                            // Builds one selected cart line from the dialog's choice and the
                            // loaded goods; the seller logo and title are copied only when
                            // sellerEn is present.
                            CartEntry cartEntry = new CartEntry();
                            cartEntry.isSelect = true;
                            cartEntry.count = CommUtil.stringToInt(num);
                            cartEntry.goods_id = mGoodsEntry.goods_id;
                            cartEntry.id = id;
                            cartEntry.name = mGoodsEntry.goods_name;
                            cartEntry.sell_price = price;
                            if (mGoodsEntry.sellerEn != null) {
                                cartEntry.sellerLogo = mGoodsEntry.sellerEn.logo;
                                cartEntry.sellerTitle = mGoodsEntry.sellerEn.name;
                            }
                            cartEntry.type = type;
                            cartEntry.specification = specification;
                            // Only the first photo becomes the line's image, and a null or empty
                            // photo list leaves img unset.
                            if (mGoodsEntry.photoList != null && !mGoodsEntry.photoList.isEmpty()) {
                                cartEntry.img = mGoodsEntry.photoList.get(0).img;
                            }

                            // The static list is cleared first so that lines left from an earlier
                            // checkout are not carried into this purchase.
                            CartJsActivity.mJsList.clear();
                            CartJsActivity.mJsList.add(cartEntry);
                            Intent intent = new Intent(mContext, CartJsActivity.class);
                            intent.putExtra("buy_type", CartJsActivity.TYPE_BUY_MS);
                            startActivity(intent);
                        }
                    }, mainDetailPresenter);
        } else if (R.id.maindetail_chart == view.getId() && isCanGoSelectDialog()) {
            mdialog.ShowGoodsSelectDialog(MainDetailActivity.this, "加入购物车", mGoodsEntry,
                    new MDialog.DialogItemClickListener() {

                        @Override
                        public void confirm(String id, String num, String type, String specification, String price) {
                            // The add goes through the presenter; addToCartSucc then closes the
                            // dialog and refreshes the badge.
                            mainDetailPresenter.addToChart(id, num, type);
                        }
                    }, mainDetailPresenter);
        } else if (R.id.main_detail_addcart_tv == view.getId()) {
            readyGo(CartActivity.class);
        } else if (R.id.maindetail_collect_ll == view.getId()) {
            // isCollect picks the request. The flag and the icon change only in addToCollectSucc
            // and deleteToCollectSucc, never here.
            if (isCollect) {
                mainDetailPresenter.deleteFromCollect(mGoods_id);
            } else {
                mainDetailPresenter.addToCollect(mGoods_id);
            }
        }
    }

    /**
     * Precondition for the spec dialog: goods info has arrived and carries a specification list.
     * An empty list still passes.
     */
    private boolean isCanGoSelectDialog() {
        return mGoodsEntry != null && mGoodsEntry.specificationlist != null;
    }

    /**
     * Stores the goods, sets the favourite state, builds the first panel's adapter and sets
     * load-more to open the description panel. Any exception, a null entry included, is caught and
     * printed, and fields already assigned keep their new values.
     */
    @Override
    public void getGoodsInfoSucc(final GoodsEntry entry) {
        try {
            mGoodsEntry = entry;
            // Any favorite value other than "0", null included, counts as a favourite.
            if ("0".equals(entry.favorite)) {
                isCollect = false;
                maindetail_collect_iv.setImageResource(R.mipmap.cart_icon);
            } else {
                isCollect = true;
                maindetail_collect_iv.setImageResource(R.mipmap.cart_iocn22);
            }

            mDescription = entry.description;

            // Pull-to-refresh is off and load-more is on, because the load-more gesture at the end
            // of the list is what opens the second panel.
            mXlistView.setPullRefreshEnable(false);
            mXlistView.setPullLoadEnable(true);
            // A new adapter is built on every reply and sized with the screen width and height
            // held by the activity.
            mMainAdapter = new MainDetailAdapter(this, mScreenWidth, mScreenHeight);
            mMainAdapter.refreshData(entry);
            mXlistView.setAdapter(mMainAdapter);
            if (mSeeAndSeeData != null) {
                mMainAdapter.refreshSeeAndSee(mSeeAndSeeData);
            }

            mXlistView.setXListViewListener(new MListView.IXListViewListener() {
                @Override
                public void onRefresh() {

                }

                @Override
                public void onLoadMore() {
                    mXlistView.refreshComplem();
                    initLayout2();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getGoodsInfoDetailSucc(GoodsDetailEntry detailEntry) {
        // Passes the spec details to the most recent dialog, which is assigned only in Onclick.
        mdialog.refreshMdialog(detailEntry);
    }

    @Override
    public void getGoodsSeeAndSeeSucc(Pmdata data) {
        mSeeAndSeeData = data;
        if (mMainAdapter != null) {
            mMainAdapter.refreshSeeAndSee(data);
        }
    }

    @Override
    public void addToCartSucc() {
        // The guard covers a cart-add reply when no dialog exists. The cart list is then fetched
        // again so that setCartData updates the badge.
        if (mdialog != null) {
            mdialog.closeDialog();
        }
        showToast("添加成功");
        mCartPresenterImpl.getCartList(null);
    }

    @Override
    public void addToCollectSucc() {
        // The flag is set rather than flipped, so repeated add replies keep it true.
        isCollect = true;
        maindetail_collect_iv.setImageResource(R.mipmap.cart_iocn22);
    }

    @Override
    public void deleteToCollectSucc() {
        // Matches the "0" branch of getGoodsInfoSucc: the flag is false and the non-favourite icon
        // is shown.
        isCollect = false;
        maindetail_collect_iv.setImageResource(R.mipmap.cart_icon);
    }

    @Override
    public void setCartData(String event_tag, CartEntry data) {
        // event_tag and data are ignored, and the count is read from FileUtil as in onPubEvent.
        // The null check skips the badge once unbind has cleared the field.
        if (main_detail_msg_note_tv != null) {
            int num = FileUtil.getCartCount(this);
            main_detail_msg_note_tv.setText("" + num);
            if (num == 0) {
                main_detail_msg_note_tv.setVisibility(View.GONE);
            } else {
                main_detail_msg_note_tv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void deleteCartListSucc(String event_tag) {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
