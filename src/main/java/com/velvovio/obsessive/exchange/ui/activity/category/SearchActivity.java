/*
 * Runs a search screen with a text field, the locally saved search history as a list, and a grid
 * of suggested terms that SearchPresenterImpl hands back through getRmData. initViewsAndEvents
 * sets up the history list and asks the presenter for suggestions. onResume reads the "flag" and
 * "word" intent extras on every resume and prefills the field. A submit, from the topbar right
 * view or the keyboard, saves the term with FileUtil and then, depending on flag, either stores it
 * in another screen's static field and finishes, or starts a goods list with it. Tapping a history
 * row or a suggestion opens a goods list directly.
 */
package com.velvovio.obsessive.exchange.ui.activity.category;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvovio.obsessive.exchange.bean.SearchEntry;
import com.velvovio.obsessive.exchange.presenter.impl.FragmentCategoryPresenterImpl;
import com.velvovio.obsessive.exchange.presenter.impl.SearchPresenterImpl;
import com.velvovio.obsessive.exchange.ui.activity.base.StoreBaseActivity;
import com.velvovio.obsessive.exchange.ui.activity.exshop.ExGoodsListActivity;
import com.velvovio.obsessive.exchange.ui.adpter.SerchGridViewAdapter;
import com.velvovio.obsessive.exchange.ui.fragment.StoreDiscoveryFragment;
import com.velvovio.obsessive.exchange.utils.CommUtil;
import com.velvovio.obsessive.exchange.utils.FileUtil;
import com.velvovio.obsessive.exchange.view.SearchViewStore;
import com.velvovio.obsessive.exchange.widgets.recylerview.NoScrollGridView;
import com.velvovio.obsessive.library.adapter.ListViewDataAdapter;
import com.velvovio.obsessive.library.adapter.ViewHolderBase;
import com.velvovio.obsessive.library.adapter.ViewHolderCreator;
import com.velvovio.obsessive.library.base.BaseAppCompatActivity;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.zaltarix.R;
import com.zy.view.XListView;

import java.util.List;

/**
 * Implements SearchViewStore so the presenter, which is built with this activity as its view, can
 * deliver suggestion data through getRmData.
 */
public class SearchActivity extends StoreBaseActivity implements SearchViewStore{

    @BindView(R.id.serch_list)
    XListView mListView;
    @BindView(R.id.toolbarSearchLayout)
    LinearLayout topbar_search_ll;
    @BindView(R.id.serch_et)
    EditText search_et;

    @BindView(R.id.topbar_rgiht_tv)
    TextView topbar_rgiht_tv;
    @BindView(R.id.serch_lis_title)
    TextView search_lis_title;
    @BindView(R.id.serch_rm_title)
    TextView search_rm_title;

    @BindView(R.id.noscrogrideview)
    NoScrollGridView noscrogrideview;
    ListViewDataAdapter mListViewDataAdapter;


    /**
     * onclick compares this with FLAG_CIRCLE_SHOP, "fromgoodslistactivity" and
     * "fromgoodslistactivity_ex"; any other value, including null when the extra is absent, starts
     * a new goods list instead.
     */
    private String flag;//跳转标记

    /**
     * When flag equals this value, a submit writes the keyword to
     * StoreDiscoveryFragment.searchInput rather than opening a goods list.
     */
    public static String FLAG_CIRCLE_SHOP = "circle_shop";

    private String word;

    private View activityRootView;
    /**
     * keyHeight is one third of screenHeight, for example 640 on a 1920 pixel tall display, and
     * serves as the threshold for a layout height change in the listener.
     */
    private int screenHeight = 0;
    private int keyHeight = 0;

    CommUtil commUtil;
    SearchPresenterImpl serchPresenter;
    FragmentCategoryPresenterImpl categoryPresenterImpl;
    /**
     * Stays null until the delayed runnable in initViewsAndEvents runs, which is why every hide
     * call checks it first.
     */
    InputMethodManager imm;
    /**
     * Kept so onResume can remove the previous listener before adding a new one; without that,
     * each resume would stack another listener on the root view.
     */
    private View.OnLayoutChangeListener layoutChangeListener;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume instead of in getBundleExtras, which is empty here; a missing
        // "word" extra gives null, and setText(null) leaves the field empty.
        flag = getIntent().getStringExtra("flag");
        word = getIntent().getStringExtra("word");

        search_et.setText(word);
        // activityRootView and keyHeight must already be set by initViewsAndEvents, otherwise this
        // and the add below would dereference a null root view.
        if (layoutChangeListener != null) {
            activityRootView.removeOnLayoutChangeListener(layoutChangeListener);
        }
        layoutChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight,
                                       int oldBottom) {
                if (oldBottom != 0 && bottom != 0 &&(oldBottom - bottom > keyHeight)){
                }else if(oldBottom != 0 && bottom != 0 &&(bottom - oldBottom > keyHeight)){

                }
            }
        };
        activityRootView.addOnLayoutChangeListener(layoutChangeListener);

        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions normally arrive with a null event, while a hardware Enter arrives as
                // a key event, so both paths are accepted here.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event!=null&&event.getKeyCode() == KeyEvent.KEYCODE_ENTER )) {
                    // A hardware Enter sends both down and up events; acting only on ACTION_DOWN
                    // submits once per press, and returning true consumes the up event as well.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        // Goes through the view's bound click listener, so the keyboard and a tap
                        // share the submit logic in onclick.
                        topbar_rgiht_tv.callOnClick();
                    }
                    return true;
                }
                return false;
            }
        });


    }


    @Override
    protected void initViewsAndEvents() {
        commUtil = new CommUtil();
        // These values feed the layout listener added in onResume, so they have to be set before
        // that runs.
        activityRootView = findViewById(R.id.root_layout);
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        keyHeight = screenHeight/3;
        search_et.requestFocus();
        // The keyboard is requested 800 ms later instead of immediately, and imm is assigned only
        // inside this runnable.
        search_et.postDelayed(new Runnable() {
            @Override
            public void run() {
                imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(search_et, 0);
            }
        },800);

        // The presenter gets this activity as both context and view; the suggestion results come
        // back in getRmData.
        serchPresenter = new SearchPresenterImpl(this,this);
        // The suggestion request is started before the local history list is built, and the two
        // fill independent views.
        serchPresenter.getRmSearch();
        initSerch();

    }



    @Override
    protected void onPause() {
        // Asks for no transition animation, with zero for both enter and exit resources, before
        // the base class handles the pause.
        overridePendingTransition(0, 0);
        super.onPause();
        // Hides the keyboard when leaving, but only once the delayed runnable has assigned imm.
        if(imm!=null){
            imm.hideSoftInputFromWindow(search_et.getWindowToken(),0);
        }

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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

    @OnClick({R.id.topbar_rgiht_tv})
    public void onclick(View v){
        if(v.getId() == R.id.topbar_rgiht_tv){
            String input = search_et.getText().toString();
            // An empty field only shows a toast; nothing is saved and the screen stays open.
            if(TextUtils.isEmpty(input)){
                showToast("请输入搜索关键词");
            }else {
                // The keyword goes into history before any navigation, so every non-empty submit
                // is recorded whatever flag holds.
                FileUtil.saveSerchList(SearchActivity.this, input);
                // the input method manager is only set once the delayed keyboard runnable has run
                if(imm!=null){
                    imm.hideSoftInputFromWindow(search_et.getWindowToken(),0);
                }
                // For the three known flags, the keyword is left in a static field of the screen
                // that launched this one, and this activity finishes instead of starting anything.
                if(FLAG_CIRCLE_SHOP.equals(flag)){
                    StoreDiscoveryFragment.searchInput = input;
                    finish();
                }else if("fromgoodslistactivity".equals(flag)){//从商品列表搜索
                    GoodsListActivity.search_input = input;
                    finish();
                }else if("fromgoodslistactivity_ex".equals(flag)){//从兑换商品列表跳转过来的
                    ExGoodsListActivity.serch_input = input;
                    finish();
                }
                else {
                    // The fallback for any other flag, including null, opens a goods list in
                    // FLAG_GOODS mode with the keyword and finishes.
                    commUtil.startGoodsListActivity(mContext,GoodsListActivity.FLAG_GOODS, null, null, input, null, null, null, null);
                    finish();
                }
            }

        }

    }



    /**
     * Builds the history list. Pull-to-load and pull-to-refresh are turned off because the list
     * shows only local entries, and the adapter is attached only when history exists.
     */
    public void initSerch() {
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(false);
        mListViewDataAdapter = new ListViewDataAdapter(new ViewHolderCreator<String>() {
            @Override
            public ViewHolderBase<String> createViewHolder(int position) {
                return new ViewHolderBase<String>() {
                    TextView serch_name;
                    TextView item_bottom_serch;
                    @Override
                    public View createView(LayoutInflater layoutInflater) {
                        View convertView = layoutInflater.inflate(R.layout.item_serch_list, null);
                        serch_name = ButterKnife.findById(convertView, R.id.serch_name);
                        item_bottom_serch = ButterKnife.findById(convertView, R.id.item_bottom_serch);
                        return convertView;
                    }

                    @Override
                    public void showData(int position, final String itemData) {
                        serch_name.setText(itemData);
                        // Only the last row shows the clear-history footer; with three entries,
                        // position 2 shows it and positions 0 and 1 hide it.
                        if(position == mListViewDataAdapter.getCount()-1){
                            item_bottom_serch.setVisibility(View.VISIBLE);
                            item_bottom_serch.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Clearing removes the stored history and empties the
                                    // adapter's own list, then refreshes and hides the history
                                    // title, so the file and the screen stay in step.
                                    FileUtil.clearSerchList(SearchActivity.this);
                                    mListViewDataAdapter.getDataList().clear();
                                    mListViewDataAdapter.notifyDataSetChanged();
                                    search_lis_title.setVisibility(View.GONE);
                                }
                            });
                        }else {
                            item_bottom_serch.setVisibility(View.GONE);
                        }


                        serch_name.setText(itemData);
                        // Gives the name text the same action as the list's item click listener
                        // below: it opens a goods list with this entry and finishes.
                        serch_name.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commUtil.startGoodsListActivity(SearchActivity.this,GoodsListActivity.FLAG_GOODS, null, null, itemData, null, null, null, null);
                                finish();
                            }
                        });
                    }
                };
            }
        });
        // A null or empty result leaves the adapter unattached and hides the history title.
        List<String> list = FileUtil.getSerchList(this);
        if(list!=null&&!list.isEmpty()){
            mListViewDataAdapter.getDataList().addAll(list);
            mListView.setAdapter(mListViewDataAdapter);
        }else {
            search_lis_title.setVisibility(View.GONE);
        }


        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The keyword is read through the parent, so the position is resolved in the
                // parent's own numbering, not by indexing the adapter list directly.
                String keyword = (String) parent.getItemAtPosition(position);
                commUtil.startGoodsListActivity(SearchActivity.this,GoodsListActivity.FLAG_GOODS, null, null, keyword, null, null, null, null);
                finish();

            }
        });

    }

    /**
     * A null entry or an empty mlist leaves the suggestion title and grid unchanged. Otherwise the
     * grid is shown with three columns, and each cell is a SearchEntry whose name is used as the
     * search keyword.
     */
    @Override
    public void getRmData(SearchEntry en) {
        if(en!=null){
            if(en.mlist!=null&&!en.mlist.isEmpty()){
                search_rm_title.setVisibility(View.VISIBLE);
                noscrogrideview.setNumColumns(3);
                SerchGridViewAdapter adapter = new SerchGridViewAdapter(mContext);
                adapter.setList(en.mlist);
                noscrogrideview.setAdapter(adapter);
                noscrogrideview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        SearchEntry en = (SearchEntry) parent.getItemAtPosition(position);
                        commUtil.startGoodsListActivity(SearchActivity.this,GoodsListActivity.FLAG_GOODS, null, null, en.name, null, null, null, null);
                        finish();
                    }
                });
            }
        }

    }

}
