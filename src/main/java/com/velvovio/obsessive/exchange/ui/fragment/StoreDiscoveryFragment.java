/*
 * Lists shops through CirclePresenterImpl in two modes. Nearby mode is paged, filtered by business
 * scope, area and keyword, and sent with the static coordinates; follow mode is one unpaged list
 * with the filter bar hidden. Every nearby request goes through loadAround, which also leaves
 * follow mode, and replies come back through setAroundList, setAttentionList, setScrop and
 * setRefreshOver. The click handler, the pull callbacks and the reply handlers share the page
 * counter, the filters and the mode flag, so page must already hold the requested page when
 * setAroundList runs.
 */
package com.velvovio.obsessive.exchange.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velvovio.obsessive.exchange.bean.ScopeEntry;
import com.velvovio.obsessive.exchange.bean.ShopEntry;
import com.velvovio.obsessive.exchange.presenter.impl.CirclePresenterImpl;
import com.velvovio.obsessive.exchange.ui.activity.base.StoreBaseFragment;
import com.velvovio.obsessive.exchange.ui.activity.category.SearchActivity;
import com.velvovio.obsessive.exchange.utils.CommUtil;
import com.velvovio.obsessive.exchange.view.DiscoveryViewStore;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.zaltarix.R;
import com.zy.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现: the shops around, filtered by business scope, area and keyword, 12 a page; or, from the
 * top-right button, the shops the user follows. A shop opens its goods list.
 */
public class StoreDiscoveryFragment extends StoreBaseFragment implements DiscoveryViewStore, XListView.IXListViewListener {

    /**
     * The user's last known position, 0 while unknown (the shop home page sends none then).
     */
    public static double getLongitude = 0;
    /**
     * Both coordinates are concatenated into strings for the request, so an unknown value goes out
     * as "0.0".
     */
    public static double getLatitude = 0;
    /**
     * A keyword left by SearchActivity, taken on the next showing.
     */
    public static String searchInput;

    XListView mListView;
    FrameLayout circle_type_fl;
    FrameLayout circle_area_fl;
    LinearLayout circle_topll;
    LinearLayout circel_serch_ll;
    TextView topbar_title;
    TextView serch_tv;
    TextView circel_addre_tv;
    ImageView circel_addre_iv;

    private CirclePresenterImpl circlePresenter;
    private ShopAdapter mAdapter;
    private final List<ScopeEntry> scopeList = new ArrayList<ScopeEntry>();
    private String type;
    private String area;
    private String word;
    /**
     * The page most recently requested in nearby mode, starting at 1; setAroundList uses it to
     * choose between replacing and appending.
     */
    private int page = 1;
    /**
     * True while the followed shops are shown instead of the shops around.
     */
    private boolean isAttention = false;

    @Override
    protected void onFirstUserVisible() {
        // Scopes are fetched only on the first showing, so the business-scope dialog lists just 全部
        // until setScrop has run.
        circlePresenter.getScope();
        takeSearchInput();
        loadAround(1);
    }

    @Override
    protected void onUserVisible() {
        // Later showings reload only when a new keyword is waiting; otherwise the current list and
        // filters stay.
        if (takeSearchInput()) {
            loadAround(1);
        }
    }

    @Override
    protected void onUserInvisible() {

    }

    private boolean takeSearchInput() {
        if (TextUtils.isEmpty(searchInput)) {
            return false;
        }
        word = searchInput;
        // Cleared once taken, so the same keyword does not trigger a second reload on the next
        // showing.
        searchInput = null;
        serch_tv.setText(word);
        return true;
    }

    private void loadAround(int pageNo) {
        // Any nearby load leaves follow mode and shows the filter bar again, so onRefresh and
        // onLoadMore act on the nearby list afterwards.
        isAttention = false;
        circle_topll.setVisibility(View.VISIBLE);
        // Set before the reply arrives, because setAroundList clears the list only when page is 1.
        page = pageNo;
        // type and area are null when 全部 was chosen, and word is null until a keyword has been
        // taken.
        circlePresenter.getAroundShopList(type, area, word, "" + getLongitude, "" + getLatitude, page);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        topbar_title.setText("发现");
        circel_addre_tv.setText("附近商家");
        circlePresenter = new CirclePresenterImpl(getActivity(), this);
        mAdapter = new ShopAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setPullRefreshEnable(true);
        // Load-more stays off until a full page of nearby shops has arrived.
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item through the list rather than mAdapter, so positions shifted by
                // any header rows still match, and a row without a ShopEntry is ignored.
                Object item = parent.getItemAtPosition(position);
                if (item instanceof ShopEntry) {
                    CommUtil.doAd(mContext, "shop", ((ShopEntry) item).id);
                }
            }
        });
    }

    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.circle_type_fl:
                // 经营范围
                chooseFilter("经营范围", scopeNames(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Row 0 is 全部 and clears the filter; the other rows are offset by one
                        // against scopeList, so row 2 picks scopeList.get(1).
                        type = which == 0 ? null : scopeList.get(which - 1).id;
                        loadAround(1);
                    }
                });
                break;
            case R.id.circle_area_fl:
                // 区域: the areas of the shops listed now
                final List<String> areas = areaNames();
                // The names are captured when the dialog opens and areas.get(which) indexes that
                // same list, so row 0 clears the filter and row n picks the n-th distinct area;
                // after filtering, the list, and therefore the next dialog, may offer fewer areas.
                chooseFilter("区域", areas, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        area = which == 0 ? null : areas.get(which);
                        loadAround(1);
                    }
                });
                break;
            case R.id.circel_serch_ll:
                Intent intent = new Intent(mContext, SearchActivity.class);
                // The current keyword goes along with FLAG_CIRCLE_SHOP; a new keyword comes back
                // through searchInput, not through an activity result.
                intent.putExtra("flag", SearchActivity.FLAG_CIRCLE_SHOP);
                intent.putExtra("word", word);
                startActivity(intent);
                break;
            case R.id.circel_addre_iv:
                // Reloads page 1 with the filters and keyword unchanged, also leaving follow mode.
                loadAround(1);
                break;
            case R.id.toolbarRightView1:
                // 我的关注
                isAttention = true;
                circle_topll.setVisibility(View.GONE);
                circlePresenter.getAttentionShopList(null);
                break;
        }
    }

    private List<String> scopeNames() {
        List<String> names = new ArrayList<String>();
        names.add("全部");
        for (ScopeEntry en : scopeList) {
            names.add(en.name);
        }
        return names;
    }

    private List<String> areaNames() {
        List<String> names = new ArrayList<String>();
        names.add("全部");
        // Built from the shops listed now, skipping empty and repeated values, so areas appear in
        // order of first appearance in the list.
        for (ShopEntry en : mAdapter.list) {
            if (!TextUtils.isEmpty(en.area_val) && !names.contains(en.area_val)) {
                names.add(en.area_val);
            }
        }
        return names;
    }

    private void chooseFilter(String title, List<String> items, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setItems(items.toArray(new String[items.size()]), listener)
                .show();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats whichever mode is showing.
        if (isAttention) {
            circlePresenter.getAttentionShopList(null);
        } else {
            loadAround(1);
        }
    }

    @Override
    public void onLoadMore() {
        // Follow mode has no paging, so load-more does nothing there.
        if (!isAttention) {
            loadAround(page + 1);
        }
    }

    @Override
    public void setAroundList(String event_tag, ShopEntry data) {
        // Page 1 replaces the list and later pages append, and a null mList adds nothing; a full
        // page keeps load-more on, so 12 shops leave it enabled while 7 turn it off.
        if (page == 1) {
            mAdapter.list.clear();
        }
        if (data.mList != null) {
            mAdapter.list.addAll(data.mList);
        }
        mAdapter.notifyDataSetChanged();
        // 12 a page: a full page may have more after it.
        mListView.setPullLoadEnable(data.mList != null && data.mList.size() >= 12);
    }

    @Override
    public void setAttentionList(String event_tag, ShopEntry data) {
        // Replaces the list outright, since followed shops come unpaged.
        mAdapter.list.clear();
        if (data.mList != null) {
            mAdapter.list.addAll(data.mList);
        }
        mAdapter.notifyDataSetChanged();
        mListView.setPullLoadEnable(false);
    }

    @Override
    public void setRefreshOver() {
        // Ends the pull-to-refresh or load-more indicator; it arrives separately from the list
        // replies.
        mListView.refreshComplem();
    }

    @Override
    public void setScrop(String event_tag, ScopeEntry data) {
        // Replaces the scopes; the dialog rows are rebuilt from scopeList each time it opens.
        scopeList.clear();
        if (data.mList != null) {
            scopeList.addAll(data.mList);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_store_discovery;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    private class ShopAdapter extends BaseAdapter {
        /**
         * Package-visible so the fragment fills it directly; each change must be followed by
         * notifyDataSetChanged, as the reply handlers do.
         */
        final List<ShopEntry> list = new ArrayList<ShopEntry>();

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public ShopEntry getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused, and every text field is set on each call so a reused row shows no
            // older shop's text; Glide replaces any pending load into a reused logo view.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discovery_shop, parent, false);
            }
            ShopEntry en = getItem(position);
            ImageView logo = (ImageView) convertView.findViewById(R.id.item_discovery_shop_logo);
            Glide.with(logo.getContext()).load(en.logo).into(logo);
            ((TextView) convertView.findViewById(R.id.item_discovery_shop_name)).setText(en.name);
            ((TextView) convertView.findViewById(R.id.item_discovery_shop_type)).setText(en.type_name);
            ((TextView) convertView.findViewById(R.id.item_discovery_shop_area)).setText(en.area_val);
            ((TextView) convertView.findViewById(R.id.item_discovery_shop_distance)).setText(en.distance);
            return convertView;
        }
    }
}
