/*
 * Lists goods in one of several modes, chosen by the "flag" intent extra: by category or search
 * word, by shop, by brand, or in the normal-price area. initViewsAndEvents reads the extras, sets
 * the toolbar and the list/card mode, and creates both presenters and the adapter. Each onResume
 * starts over at page 1. It asks for the goods list directly in FLAG_GOODS mode, or first for
 * brand or shop info, whose callbacks then ask for the goods. getGoodsList inserts header rows
 * into the first page, tags each row's layout type and sets paging. A category fragment can be
 * laid over the list in goods_container and closed with a tap or the back key.
 */
package com.velvovio.obsessive.exchange.ui.activity.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.velvovio.obsessive.exchange.bean.CartEntry;
import com.velvovio.obsessive.exchange.bean.GoodsListEntry;
import com.velvovio.obsessive.exchange.bean.ShopInfoEntry;
import com.velvovio.obsessive.exchange.presenter.impl.CartPresenterImpl;
import com.velvovio.obsessive.exchange.presenter.impl.GoodsListsPresenterImpl;
import com.velvovio.obsessive.exchange.ui.activity.base.StoreBaseActivity;
import com.velvovio.obsessive.exchange.ui.activity.cart.CartActivity;
import com.velvovio.obsessive.exchange.ui.adpter.GoodsCallBack;
import com.velvovio.obsessive.exchange.ui.adpter.GoodsListAdapter;
import com.velvovio.obsessive.exchange.ui.fragment.StoreCategoryFragment;
import com.velvovio.obsessive.exchange.utils.FileUtil;
import com.velvovio.obsessive.exchange.view.CartViewStore;
import com.velvovio.obsessive.exchange.view.GoodsListViewStore;
import com.velvovio.obsessive.library.base.BaseAppCompatActivity;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.zaltarix.R;
import com.zy.view.XListView;

/**
 * 分类商品列表
 */
public class GoodsListActivity extends StoreBaseActivity implements GoodsListViewStore, CartViewStore,
		XListView.IXListViewListener {

	/** 适配器 */
	private GoodsListAdapter mAdapter = null;

	/**
	 * Holds the StoreCategoryFragment overlay. addCategoryLayout shows it, and
	 * removeCategoryLayout or a tap on it hides it.
	 */
	@BindView(R.id.goods_container)
	public FrameLayout goods_container;

	/** 分类 */
	public String category_id;

	/** 品牌 */
	public String brand_id;

	/** 商铺Id */
	public String seller_id;

	/** 搜索输入框 */
	@BindView(R.id.search_tv)
	TextView search_tv;

	/** 列表/卡片切换 */
	@BindView(R.id.goods_topbar_iv)
	ImageView goods_topbar_iv;

	/** 进入前参数 */
	public String word;
	/**
	 * Compared against the FLAG_ constants below. Any other value, including null, falls into the
	 * else branches of onResume and initViewsAndEvents.
	 */
	public String flag;
	public String order;
	public String favorite;
	public String min_price;
	public String max_price;
	StoreCategoryFragment firstFragment;
	public static String FLAG_GOODS = "goods";
	public static String FLAG_GOODS_SHOP = "goods_shop";
	public static String FLAG_GOODS_BRAND = "goods_brand";
	public static String FLAG_GOODS_NORMAL_PRICE = "goods_normal_price";
	/**
	 * Handed to the adapter on every onResume and replaced by refreshGoods.
	 */
	String typeName = "分类";
	/** 标题栏 */
	@BindView(R.id.toolbar_title1)
	TextView mToolbarTitle;

	@BindView(R.id.toolbarSearchLayout)
	LinearLayout toolbarSearchLayout;

	FragmentTransaction transaction;
	String off;

	@BindView(R.id.custom_tab_msg_note)
	TextView custom_tab_msg_note;

	int[] location = new int[2];

	@Override
	protected boolean isApplyKitKatTranslucency() {
		return false;
	}

	@Override
	protected void getBundleExtras(Bundle extras) {

	}
	
	/**
	 * Also called directly by refreshGoods and by the list/card toggle, so each of those reloads
	 * from page 1 with the current filters.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mAdapter.setTypeName(typeName);
		isEmp = false;
		page = 1;
		// A non-empty static search_input takes over: the category and brand filters are cleared
		// and it becomes the search word.
		if (!TextUtils.isEmpty(search_input)) {
			this.category_id = "";
			brand_id = "";
			word = search_input;
			page = 1;
			search_tv.setText(word);
		}
		// FLAG_GOODS_NORMAL_PRICE and a null flag also reach the last branch, which asks for shop
		// info by seller_id. Only that branch shows the loading dialog.
		if (FLAG_GOODS.equals(flag) ) {
			goodsListsPresenter.getGoodsLists(null, category_id, brand_id, word, order, favorite, min_price, max_price,
					"" + page, seller_id, true,off);
		} else if(FLAG_GOODS_BRAND.equals(flag)) {
			goodsListsPresenter.getBrandInfo(brand_id);
		}else {
			showLoadingDialog("加载中...");
			goodsListsPresenter.getShopInfo(seller_id);
		}
		// The cart badge is refreshed on every resume.
		mCartPresenterImpl.getCartList(null);
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_goodslist;
	}

	@Override
	protected void onPubEvent(EventCenter eventCenter) {

	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}
	
	/**店铺Or品牌信息 */
	ShopInfoEntry mShopInfo;

	@Override
	protected void initViewsAndEvents() {
		// Cleared here so that a value left in the static field earlier cannot override this
		// intent's word on the first onResume.
		search_input = "";
		Intent intent = getIntent();
		flag = intent.getStringExtra("flag");
		category_id = intent.getStringExtra("category_id");
		brand_id = intent.getStringExtra("brand_id");
		word = intent.getStringExtra("word");
		order = intent.getStringExtra("ORDER");
		favorite = intent.getStringExtra("favorite");
		min_price = intent.getStringExtra("min_price");
		max_price = intent.getStringExtra("max_price");
		seller_id = intent.getStringExtra("seller_id");
		// Brand, shop and normal-price modes get a fixed title, hide the search bar and start with
		// isShowList true. Every other flag shows the search bar and starts with it false.
		if(FLAG_GOODS_BRAND.equals(flag)) {
			mToolbarTitle.setText("品牌故事详情");
			mToolbarTitle.setVisibility(View.VISIBLE);
			toolbarSearchLayout.setVisibility(View.GONE);
			isShowList = true;
		}else if (FLAG_GOODS_SHOP.equals(flag)) {
			mToolbarTitle.setText("店铺详情");
			mToolbarTitle.setVisibility(View.VISIBLE);
			toolbarSearchLayout.setVisibility(View.GONE);
			isShowList = true;
		} else if(FLAG_GOODS_NORMAL_PRICE.equals(flag)) {
			mToolbarTitle.setText("平价区");
			mToolbarTitle.setVisibility(View.VISIBLE);
			toolbarSearchLayout.setVisibility(View.GONE);
			isShowList = true;
		}else {
			isShowList = false;
			mToolbarTitle.setVisibility(View.GONE);
			toolbarSearchLayout.setVisibility(View.VISIBLE);
		}
		if(!TextUtils.isEmpty(word)) {
			search_tv.setText(word);
		}
		// onResume uses both presenters and mAdapter, and the adapter callbacks use
		// goodsListsPresenter, so they are all created here.
		goodsListsPresenter = new GoodsListsPresenterImpl(this, this);
		mCartPresenterImpl = new CartPresenterImpl(this, this);
		initPullList();
	}
	
	/** 列表控件 */
	private XListView mListView = null;

	GoodsListsPresenterImpl goodsListsPresenter;

	CartPresenterImpl mCartPresenterImpl;

	private int page = 1;

	GoodsListEntry mGoodsList;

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

	@Override
	protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
		return null;
	}
	
	boolean isShowList = false;
	
	/**
	 * Called again by the list/card toggle, which builds a new adapter that picks up the current
	 * flag and isShowList.
	 */
	private void initPullList() {
		mListView = (XListView) findViewById(R.id.activity_bill_mlistview);
		mListView.setVerticalScrollBarEnabled(false);
		mListView.setFastScrollEnabled(false);
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(false);
		mAdapter = new GoodsListAdapter(this, mScreenWidth, new GoodsCallBack() {

			@Override
			public void onCallBack(String key, String value) {
				// An empty key and value toggles the category overlay. Otherwise value is taken as
				// the new order, and the goods are reloaded from page 1.
				if (TextUtils.isEmpty(key) && TextUtils.isEmpty(value)) {
					GoodsListActivity.this.initCategoryLayout();
				} else {
					page = 1;
					order = value;
					goodsListsPresenter.getGoodsLists(null, category_id, brand_id, word, order, favorite, min_price, max_price,
							"" + page, seller_id, true, off);
				}
			}

			@Override
			public void onAttention(String status) {
				// Status "1" follows the seller and any other status cancels the follow. Both
				// result callbacks reload the header info.
				if("1".equals(status)) {
					goodsListsPresenter.attentionSeller(seller_id);
				}else {
					goodsListsPresenter.cancelAttentionSeller(seller_id);
				}
				
			}

		});
		mListView.setXListViewListener(this);
		mAdapter.setFlag(flag);
		mAdapter.setListOrCard(isShowList);
		mListView.setAdapter(mAdapter);
	}

	@Override
	public void onRefresh() {
		page = 1;
	}

	boolean isEmp = false;
	
	@Override
	public void onLoadMore() {
		// Asks for the page that getGoodsList advanced to after the previous response.
		goodsListsPresenter.getGoodsLists(null, category_id, brand_id, word, order, favorite, min_price, max_price,
				"" + page, seller_id, false, off);
	}

	@OnClick({ R.id.layout_serch_cart_fl,R.id.search_tv,R.id.goods_container,R.id.goods_topbar_iv })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.search_tv:
			Intent in = new Intent(GoodsListActivity.this, SearchActivity.class);
			in.putExtra("word", word);
			in.putExtra("flag", "fromgoodslistactivity");
			startActivity(in);
			// Cleared so that onResume does not reuse an old word unless something sets it before
			// this activity resumes.
			search_input = "";
			break;
		case R.id.goods_container:
			removeCategoryLayout();
			break;
		case R.id.layout_serch_cart_fl:
			readyGo(CartActivity.class);
			break;
		case R.id.goods_topbar_iv:
			// The icon is chosen from the mode before the flip. The list is then rebuilt and page
			// 1 reloaded through onResume.
			if(isShowList) {
				goods_topbar_iv.setImageResource(R.mipmap.yhb_card_icon);
			}else {
				goods_topbar_iv.setImageResource(R.mipmap.yhb_list_icon);
			}
			isShowList = !isShowList;
			initPullList();
			mAdapter.setListOrCard(isShowList);
			page = 1;
			onResume();
			break;
		default:
			break;
		}
	}

	/**
	 * True while the overlay is hidden, so the next initCategoryLayout call adds it. False while
	 * it is shown, so the next call removes it.
	 */
	boolean isAddCatagory = true;

	/**
	 * initCategoryLayout toggles the overlay, so calling this while the overlay is open closes it
	 * before the new category is loaded.
	 */
	public void refreshGoods(String category_id,String name) {
		page = 1;
		this.initCategoryLayout();
		this.category_id = category_id;
		this.typeName = name;
		this.onResume();
	}

	public void initCategoryLayout() {
		if (isAddCatagory) {
			// The 38dp top margin is applied only in FLAG_GOODS and normal-price modes, and it is
			// never reset when the overlay is removed.
			if (FLAG_GOODS.equals(flag) || FLAG_GOODS_NORMAL_PRICE.equals(flag)) {
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) goods_container.getLayoutParams();
				params.topMargin = ConvertUtils.dp2px(38);
				goods_container.setLayoutParams(params);
			}
			addCategoryLayout();
		} else {
			removeCategoryLayout();
		}
	}

	/** 添加分类切换布局 */
	public void addCategoryLayout() {
		firstFragment = new StoreCategoryFragment();
		transaction = getSupportFragmentManager().beginTransaction();
		// The fragment is added only once, under the tag "type". Later calls find the tag and just
		// show the container again.
		if (getSupportFragmentManager().findFragmentByTag("type") == null) {
			transaction.add(R.id.goods_container, firstFragment, "type");
			transaction.commit();
		}
		goods_container.setVisibility(View.VISIBLE);
		isAddCatagory = false;
	}

	/** 移除分类切换布局 */
	public void removeCategoryLayout() {
		goods_container.setVisibility(View.GONE);
		isAddCatagory = true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back while the overlay is open closes it instead of leaving the activity.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !isAddCatagory) {
			initCategoryLayout();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void getGoodsList(String event_tag, GoodsListEntry data) {
		try {
			mGoodsList = data;
			// isEmp turns load-more off at the end, after the page counter has moved on.
			if(data == null || data.mList.isEmpty()) {
				isEmp = true;
			}
			int start = 0;
			// In shop or brand mode, page 1 gets row 0 (type 0, carrying mShopInfo) and row 1
			// (type 1), and the goods start at index 2. Example: 12 goods give 14 rows, and 14 - 2
			// = 12 is not below 12, so load-more is enabled.
			if(FLAG_GOODS_SHOP.equals(this.flag) || FLAG_GOODS_BRAND.equals(this.flag)) {
				if(page == 1) {
					GoodsListEntry en0 = new GoodsListEntry();
					en0.LAYOUT_TAYE = 0;
					en0.mShopInfo = mShopInfo;
					data.mList.add(0,en0);
					GoodsListEntry en = new GoodsListEntry();
					en.LAYOUT_TAYE = 1;
					data.mList.add(1,en);
					start = 2;
				}
				for (int i = start; i < data.mList.size(); i++) {
					GoodsListEntry en= data.mList.get(i);
					en.LAYOUT_TAYE = 2;
				}
			}else {
				// The other modes insert only one type-1 row at index 0 on page 1.
				if(page == 1) {
					GoodsListEntry en = new GoodsListEntry();
					en.LAYOUT_TAYE = 1;
					data.mList.add(0,en);
					++ start;
				}
				for (int i = start; i < data.mList.size(); i++) {
					GoodsListEntry en= data.mList.get(i);
					en.LAYOUT_TAYE = 2;
				}
			}
			if (page == 1) {
				mAdapter.setList(data.mList, false);
				// The inserted rows are not counted. Example: 11 goods plus 1 inserted row leave
				// load-more disabled.
				if (data.mList.size() - start < 12) {
					mListView.setPullLoadEnable(false);
				} else {
					mListView.setPullLoadEnable(true);
				}
			} else {
				mAdapter.setList(data.mList, true);
			}
			// Advanced after every handled response, so onLoadMore asks for the next page.
			page++;
			if(isEmp) {
				mListView.setPullLoadEnable(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void getShopInfo(String event_tag, ShopInfoEntry data) {
		// mShopInfo is stored before the goods are requested, so the page-1 header row that
		// getGoodsList builds carries this info.
		mShopInfo = data;
		goodsListsPresenter.getGoodsLists(null, category_id, brand_id, word, order, favorite, min_price, max_price,
				"" + page, seller_id, false, off);
	}
	
	@Override
	public void getBrandInfo(String event_tag, ShopInfoEntry data) {
		mShopInfo = data;
		goodsListsPresenter.getGoodsLists(null, category_id, brand_id, word, order, favorite, min_price, max_price,
				"" + page, seller_id, true, off);
	}

	@Override
	public void attentionSeller(String event_tag) {
		// Resets to page 1 and reloads the brand or shop info, whose callback rebuilds page 1 with
		// the new header.
		page = 1;
		if(FLAG_GOODS_BRAND.equals(flag)) {
			goodsListsPresenter.getBrandInfo(brand_id);
		}else {
			goodsListsPresenter.getShopInfo(seller_id);
		}
	}

	@Override
	public void cancleAttentionSeller(String event_tag) {
		// Same reload as after following.
		page = 1;
		if(FLAG_GOODS_BRAND.equals(flag)) {
			goodsListsPresenter.getBrandInfo(brand_id);
		}else {
			goodsListsPresenter.getShopInfo(seller_id);
		}
	}

	@Override
	public void setRefreshListViewOver() {
		if (mListView != null) {
			mListView.refreshComplem();
		}
	}

	/** 搜索 */
	public static String search_input;

	@Override
	public void setCartData(String event_tag, CartEntry data) {
		try {
			// The badge count is read through FileUtil.getCartCount, not from data. A count of
			// zero hides the badge.
			int count = FileUtil.getCartCount(this);
			custom_tab_msg_note.setText(count + "");
			if (count == 0) {
				custom_tab_msg_note.setVisibility(View.GONE);
			} else {
				custom_tab_msg_note.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void deleteCartListSucc(String event_tag) {

	}

}
