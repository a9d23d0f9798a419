/*
 * Shows a single list of brands and opens the brand's goods list when a row is tapped.
 * initViewsAndEvents sets the title, creates the category presenter with this activity as its
 * view, asks it for the brand A–Z data and then builds the list and adapter. The presenter answers
 * through getCategoryBrandAzSuccess, which hands the brand list to the adapter. The other view
 * callbacks and the lifecycle hooks from the base class are left empty or return fixed values.
 */
package com.velvovio.obsessive.exchange.ui.activity.category;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.velvovio.obsessive.exchange.bean.CategoryBrandAZEntity;
import com.velvovio.obsessive.exchange.bean.CategoryBrandEntity;
import com.velvovio.obsessive.exchange.bean.CategoryEntity;
import com.velvovio.obsessive.exchange.presenter.impl.FragmentCategoryPresenterImpl;
import com.velvovio.obsessive.exchange.ui.activity.base.StoreBaseActivity;
import com.velvovio.obsessive.exchange.ui.adpter.BrandAzAdapter;
import com.velvovio.obsessive.exchange.utils.CommUtil;
import com.velvovio.obsessive.exchange.view.FragmentCategoryViewStore;
import com.velvovio.obsessive.library.base.BaseAppCompatActivity;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.zaltarix.R;
import com.zy.view.XListView;

public class BrandAzActivity extends StoreBaseActivity implements FragmentCategoryViewStore,
        XListView.IXListViewListener{
	@BindView(R.id.toolbar_title1)
    TextView toolbarTitle;
    /**
     * 列表控件
     */
    private XListView mListView = null;
	
    /**
     * 适配器
     */
    private BrandAzAdapter mAdapter = null;
    
    /**
     * Created in initViewsAndEvents with this activity as both context and view, so its results
     * come back through the FragmentCategoryViewStore callbacks below.
     */
    FragmentCategoryPresenterImpl categoryPresenterImpl;
    
    private int page = 1;

	@Override
	protected boolean isApplyKitKatTranslucency() {
		return false;
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
		
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_brand_az;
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
		toolbarTitle.setText("全部品牌");
		categoryPresenterImpl = new FragmentCategoryPresenterImpl(this, this);
		// Both arguments are null, so the whole brand list is asked for in one request.
		categoryPresenterImpl.getBrandAZData(null, null);
		initPullList();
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

	@Override
	protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
		return null;
	}
	
	private void initPullList() {
        mListView = (XListView) findViewById(R.id.activity_bill_mlistview);

        // Both pull gestures are off, because the list is only filled by the single request made
        // when the views are set up.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(false);
        mAdapter = new BrandAzAdapter(this);
        mListView.setXListViewListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                CategoryBrandAZEntity en = (CategoryBrandAZEntity) parent.getItemAtPosition(position);
                // Rows whose type is "1" do nothing when tapped. Any other row opens
                // GoodsListActivity in FLAG_GOODS_BRAND mode with that row's brand id and name.
                if(!"1".equals(en.type)) {
                	CommUtil commUtil = new CommUtil();
                	commUtil.startGoodsListActivity(mContext, GoodsListActivity.FLAG_GOODS_BRAND, null, en.brand_id, en.brand_name, null, null, null, null);
                }
            }
        });
        mListView.setAdapter(mAdapter);
    }

	@Override
	public void getCategorySuccess(String event_tag, CategoryEntity data) {
		
	}

	@Override
	public void getCategoryBrandSuccess(String event_tag, CategoryBrandEntity data) {
		
	}

	@Override
	public void getCategoryBrandAzSuccess(String event_tag,
			CategoryBrandAZEntity data) {
		// A null response or a null brandList leaves the adapter as it was. The false flag is the
		// same one GoodsListActivity passes for its first page.
		if(data != null && data.brandList != null) {
			mAdapter.setList(data.brandList, false);
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onRefresh() {
		// Only resets the counter, because pull refresh is disabled in initPullList.
		page = 1;
	}

	@Override
	public void onLoadMore() {
		
	}
}
