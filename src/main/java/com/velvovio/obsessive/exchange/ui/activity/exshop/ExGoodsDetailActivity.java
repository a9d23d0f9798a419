/*
 * Shows one exchange item and lets the user apply to exchange it. On start it reads exchange_id
 * from the intent. A user who is not logged in is sent to login and the screen closes. Otherwise
 * the id is posted to the goods endpoint, and a successful response goes to getGoodsInfoSucc,
 * which fills the first list and stores the HTML description. Pulling up past the first list calls
 * initLayout2, which animates in a second panel whose single row renders that description in a
 * WebView; pulling down there calls initLayout1 to go back. The confirm button posts an apply
 * request, and both requests end in onRes, which closes the loading dialog.
 */
package com.velvovio.obsessive.exchange.ui.activity.exshop;

import android.os.Bundle;
import android.text.TextUtils;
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

import com.velvovio.obsessive.exchange.bean.ExGoodsListEntry;
import com.velvovio.obsessive.exchange.common.JSonUtil;
import com.velvovio.obsessive.exchange.common.ParamUtil;
import com.velvovio.obsessive.exchange.ui.activity.base.StoreBaseActivity;
import com.velvovio.obsessive.exchange.ui.adpter.ExGoodsDetailAdapter;
import com.velvovio.obsessive.exchange.utils.CommUtil;
import com.velvovio.obsessive.exchange.utils.NetUtil;
import com.velvovio.obsessive.exchange.view.base.StoreBaseView;
import com.velvovio.obsessive.exchange.widgets.mlistview.MListView;
import com.velvovio.obsessive.library.base.BaseAppCompatActivity;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.zaltarix.R;
import com.zaltarix.ui.activity.login.LoginActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品详情
 *
 */

public class ExGoodsDetailActivity extends StoreBaseActivity implements StoreBaseView {

    @BindView(R.id.main_detail_xlistview)
    MListView mXlistView;
    @BindView(R.id.main_detail_xlistview2)
    MListView mXlistView2;
    @BindView(R.id.tv_topbar_title)
    TextView mTopbarTitle;
    @BindView(R.id.toolbarRightView2)
    ImageView mTopbarRightIv2;
    @BindView(R.id.toolbarRightView1)
    ImageView mTopbarRightIv1;
    @BindView(R.id.main_detail_layout2)
    LinearLayout main_detail_layout2;
    @BindView(R.id.maindetail_bottom_ll)
    LinearLayout maindetail_bottom_ll;
    /**
     * Holds the last successfully loaded item; its goods_detail is copied into mDescription.
     */
    ExGoodsListEntry mGoodsEntry;
    /**
     * Taken from the intent extra "exchange_id"; it is the only parameter sent by both httpPost
     * and httpPostOk.
     */
    String exchange_id;

    ExGoodsDetailAdapter mMainAdapter;
    /**
     * HTML for the second panel; it is read each time the WebView row is bound, so it must be set
     * before initLayout2 is reachable.
     */
    String mDescription;

    boolean isCollect = false;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        return R.layout.activity_exgoodsdetail;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        exchange_id = getIntent().getStringExtra("exchange_id");
        // The return skips httpPost, so a logged-out user triggers no request and this activity
        // finishes after opening the login screen.
        if (!CommUtil.isUserLogin()) {
            maindetail_bottom_ll.setVisibility(View.GONE);
            readyGo(LoginActivity.class);
            finish();
            return;
        }
        // The request runs asynchronously, and its result arrives later through the callback into
        // getGoodsInfoSucc.
        httpPost();
        mTopbarRightIv1.setImageResource(R.mipmap.cart_iocn2);
        mTopbarTitle.setText("商品详情");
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

    @OnClick({R.id.toolbarRightView2, R.id.toolbarRightView1, R.id.exgoods_ok})
    public void Onclick(View v) {
        // Clicks on the two toolbar icons are also routed here but match no branch, so only the
        // confirm button does anything.
        if (v.getId() == R.id.exgoods_ok) {
            this.httpPostOk();
        }
    }

    /**
     * 商品详情界面
     */
    public void initLayout1() {
        //ToolBar
        mTopbarRightIv1.setVisibility(View.GONE);
        mTopbarRightIv2.setVisibility(View.GONE);
        //ListView1
        Animation outAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_out);
        // Each animation starts before the visibility changes below, so the outgoing panel plays
        // its exit while being hidden.
        this.main_detail_layout2.startAnimation(outAnimation);
        //ListVIew2
        Animation inAnimation = AnimationUtils.loadAnimation(this, R.anim.top_in);
        this.mXlistView.startAnimation(inAnimation);
        //显示设置
        this.main_detail_layout2.setVisibility(View.GONE);
        // Returning the second list to its top means the next opening of the description panel
        // starts from the beginning.
        mXlistView2.smoothScrollToPosition(0);
        mXlistView2.setSelectionAfterHeaderView();
        this.mXlistView.setVisibility(View.VISIBLE);
    }

    /**
     * 商品详情框文页面
     */
    public void initLayout2() {
        //ToolBar
        mTopbarRightIv1.setVisibility(View.GONE);
        mTopbarRightIv2.setVisibility(View.GONE);
        //ListView1
        Animation inAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
        this.main_detail_layout2.startAnimation(inAnimation);
        //ListVIew2
        Animation outAnimation = AnimationUtils.loadAnimation(this, R.anim.top_out);
        this.mXlistView.startAnimation(outAnimation);
        //其他设置
        this.main_detail_layout2.setVisibility(View.VISIBLE);
        this.mXlistView.setVisibility(View.GONE);
        // The first list is reset to its top while hidden, so coming back from the description
        // panel shows the item from the start.
        mXlistView.smoothScrollToPosition(0);
        mXlistView.setSelectionAfterHeaderView();
        mXlistView2.setPullRefreshEnable(true);
        mXlistView2.setPullLoadEnable(false);
        // A new listener and adapter are attached on every call; a pull-down refresh first clears
        // the header state, then switches back to the first panel.
        mXlistView2.setXListViewListener(new MListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                mXlistView2.refreshComplem();
                //初始化页面
                initLayout1();
            }

            @Override
            public void onLoadMore() {
            }
        });
        //商品详情
        mXlistView2.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    // The row is inflated only once and then reused through convertView, but the
                    // WebView settings and content are applied again on every bind.
                    convertView = LayoutInflater.from(ExGoodsDetailActivity.this).inflate(R.layout.item_exgoodsdetail2, null);
                }
                WebView web = (WebView) convertView.findViewById(R.id.item_maindetail2_web);
                // JavaScript and file access are turned off, so the description is rendered as
                // static markup only.
                web.getSettings().setJavaScriptEnabled(false);
                web.getSettings().setAllowFileAccess(false);
                //设置自适应屏幕，两者合用
                web.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
                web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                web.getSettings().setLoadWithOverviewMode(true);
                String imgStyle = "<style> img{width:100%; height:auto} </style>";
                // The style block is appended after the description so every image is scaled to
                // the page width; a null description yields a page holding only the style.
                String html = (mDescription == null ? "" : mDescription) + imgStyle;
                // The string is loaded as UTF-8 HTML with no base URL and no history URL.
                web.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                return convertView;
            }
        });
    }

    /**
     * 加载商品信息
     */
    public void getGoodsInfoSucc(ExGoodsListEntry info) {
        try {
            mGoodsEntry = info;
            mDescription = info.goods_detail;
            //list1
            mXlistView.setPullRefreshEnable(false);
            mXlistView.setPullLoadEnable(true);
            // A new adapter sized to the screen is created for each response and replaces any
            // previous one.
            mMainAdapter = new ExGoodsDetailAdapter(this, mScreenWidth, mScreenHeight);
            mMainAdapter.refreshData(info);
            mXlistView.setAdapter(mMainAdapter);
            mXlistView.setXListViewListener(new MListView.IXListViewListener() {
                @Override
                public void onRefresh() {
                }

                @Override
                public void onLoadMore() {
                    // Finishing the footer state before switching keeps the first list from
                    // staying stuck in its loading state when it is shown again.
                    mXlistView.refreshComplem();
                    // 初始化页面
                    initLayout2();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void httpPost() {
        try {
            // The dialog opened here is closed by onRes on each callback path; an exception before
            // the request is sent is only printed.
            this.showLoadingDialog("加载中...");
            NetUtil netUtils = NetUtil.getInstance();
            Map<String, String> params = new HashMap<String, String>();
            params.put("exchange_id", exchange_id);
            netUtils.httpPost("exgDE", "http://203.0.113.1/exchange/goods.html", params, new NetUtil.NetCallBack() {
                @Override
                public void success(String res) {
                    ExGoodsListEntry en = JSonUtil.pramExGoodsDetailJson(res);
                    // A response counts as success only when its status string equals
                    // ParamUtil.STATUS_NET; onRes(null) closes the dialog without a toast before
                    // the list is filled.
                    if (ParamUtil.STATUS_NET.equals(en.mComm.statusStr)) {
                        onRes(null);
                        getGoodsInfoSucc(en);
                    } else {
                        // Any other status shows the server's own message as a toast.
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

    public void httpPostOk() {
        try {
            this.showLoadingDialog("加载中...");
            NetUtil netUtils = NetUtil.getInstance();
            Map<String, String> params = new HashMap<String, String>();
            params.put("exchange_id", exchange_id);
            // Uses the same exchange_id parameter as the detail request, with its own tag and the
            // apply endpoint.
            netUtils.httpPost("exgDEa", "http://203.0.113.1/exchange/apply.html", params, new NetUtil.NetCallBack() {
                @Override
                public void success(String res) {
                    ExGoodsListEntry en = JSonUtil.pramExGoodsDetailJson(res);
                    if (ParamUtil.STATUS_NET.equals(en.mComm.statusStr)) {
                        // On success only a confirmation toast appears; the screen itself is not
                        // changed.
                        onRes("预约换物成功，客服人员将尽快联系您");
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
     * Always closes the loading dialog, and shows a toast only when msg is neither null nor empty.
     */
    public void onRes(String msg) {
        hideLoadingDialog();
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

}
