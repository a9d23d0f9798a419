/*
 * Shows the order-confirmation screen after an order is placed: it reads the amount, points,
 * recipient, phone and address from the launching Intent, fills the views in initViewsAndEvents,
 * and asks MainDetailPresenterImpl for a recommendation list that comes back through
 * getGoodsSeeAndSeeSucc into a horizontal adapter. Two buttons leave the screen, either going home
 * or opening the full order list. Both exits end in the overridden finish, which also closes the
 * previous activity when it is a StoreCartBillActivity, so the user does not land back on it.
 */
package com.velvovio.obsessive.exchange.ui.activity.cart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvovio.obsessive.exchange.bean.GoodsDetailEntry;
import com.velvovio.obsessive.exchange.bean.GoodsEntry;
import com.velvovio.obsessive.exchange.bean.main.Pmdata;
import com.velvovio.obsessive.exchange.presenter.impl.MainDetailPresenterImpl;
import com.velvovio.obsessive.exchange.ui.activity.base.StoreBaseActivity;
import com.velvovio.obsessive.exchange.ui.adpter.MainType3RecylerViewAdapter;
import com.velvovio.obsessive.exchange.view.MainDetailViewStore;
import com.velvovio.obsessive.exchange.widgets.recylerview.AutoAdjustRecylerView;
import com.velvovio.obsessive.library.base.BaseAppCompatActivity;
import com.velvovio.obsessive.library.base.BaseAppManager;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.zaltarix.R;
import com.zaltarix.ui.activity.store.StoreCartBillActivity;

import org.greenrobot.eventbus.EventBus;

public class BillSureActivity extends StoreBaseActivity implements MainDetailViewStore{
	
	@BindView(R.id.toolbarTitle)
	TextView topbarTitle;
	@BindView(R.id.toolbarRightText)
	TextView topbarRightTxt;
	@BindView(R.id.billsure_money)
	TextView billsure_money;
	@BindView(R.id.accept_name)
	TextView accept_nameTv;
	@BindView(R.id.mobile)
	TextView mobileTv;
	@BindView(R.id.address)
	TextView addressTv;
	AutoAdjustRecylerView mRecyclerView;
	MainType3RecylerViewAdapter adapter3;
	
	MainDetailPresenterImpl mainDetailPresenter;
	
	private String order_id;
	private String money;
	private String accept_name;
	private String mobile;
	private String address;
	private String total_points;//积分
	
	@Override
	protected boolean isApplyKitKatTranslucency() {
		return false;
	}
	@Override
	protected void getBundleExtras(Bundle extras) {
		// The extras parameter is not used; every value is read from getIntent() as a String, so a
		// missing key leaves the field null.
		order_id=getIntent().getStringExtra("order_id");
		money=getIntent().getStringExtra("money");
		accept_name=getIntent().getStringExtra("accept_name");
		mobile=getIntent().getStringExtra("mobile");
		address=getIntent().getStringExtra("address");
		total_points=getIntent().getStringExtra("total_points");//积分
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_billsure;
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
		topbarTitle.setText("确认订单");
		
		// Points are appended only when present and not the literal "0": money "12.5" with
		// total_points "30" shows "￥12.5+30积分", while total_points "0" or empty shows just
		// "￥12.5".
		if(!TextUtils.isEmpty(total_points)&&!"0".equals(total_points)){
			billsure_money.setText("￥"+money+"+"+total_points+"积分");
		}else{
			billsure_money.setText("￥"+money);
		}
		
		accept_nameTv.setText(accept_name);
		mobileTv.setText(mobile);
		addressTv.setText(address);
		
		// The presenter reports back through this activity's MainDetailViewStore methods; only
		// getGoodsSeeAndSeeSucc does anything with its result here.
		mainDetailPresenter = new MainDetailPresenterImpl(this,this);
		mainDetailPresenter.getGoodsSeeAndSee(null);
		
		//横向推荐列表
		mRecyclerView = (AutoAdjustRecylerView) findViewById(R.id.maindetail_footer_recyclerView);
		LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mContext);
		linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
		mRecyclerView.setLayoutManager(linearLayoutManager3);
		mRecyclerView.setPxPerMillsec(0.3f);
		//生成adapter，传入参数
		adapter3 = new MainType3RecylerViewAdapter(mRecyclerView,null,mScreenWidth);
		//配置adapter
		mRecyclerView.setAdapter(adapter3);
		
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

	@Override
	public void getGoodsInfoSucc(GoodsEntry goodsEntry) {
	}

	@Override
	public void getGoodsSeeAndSeeSucc(Pmdata mPmData) {//为你推荐
		// A null result or a null goods list is ignored, leaving whatever the adapter already
		// shows.
		if(mPmData!=null&&mPmData.getGoods_list()!=null){
			adapter3.setList(mPmData);
		}
	}

	@Override
	public void getGoodsInfoDetailSucc(GoodsDetailEntry goodsDetailEntry) {
	}

	@Override
	public void addToCartSucc() {
	}

	@Override
	public void addToCollectSucc() {
	}

	@Override
	public void deleteToCollectSucc() {
	}
	
	@OnClick({R.id.billsure_seebill,R.id.billsure_gohome})
	public void onclick(View view){
		switch (view.getId()) {
		case R.id.billsure_gohome://回到首页
			// The home event is posted before the back stack is cleared, so listeners still alive
			// can react before clearExceptHome runs.
			EventBus.getDefault().post(new EventCenter<String>(EventCenter.EVENT_CODE_GOHOME, null));
			BaseAppManager.getInstance().clearExceptHome();
			finish();
			break;
		case R.id.billsure_seebill://查看订单
			// The order list is opened with FLAG_ALL_BILL; finish() then runs, which may also
			// close an older StoreCartBillActivity through finishForwardActivity.
			Intent inBill = new Intent(mContext, StoreCartBillActivity.class);
			inBill.putExtra("flag",StoreCartBillActivity.FLAG_ALL_BILL);
			mContext.startActivity(inBill);
			finish();
			break;
		default:
			break;
		}
	}
	
	//重写finish方法，关闭时一并关闭前一个订单页面
	@Override
	public void finish() {
		// This runs before super.finish, while this activity is still open, so the lookup in
		// BaseAppManager happens before this screen goes away; both click branches rely on this to
		// close the previous page too.
		finishForwardActivity();
		super.finish();
	}
	
	private void finishForwardActivity(){
		// A null result means there is nothing to close, and only this null check guards it.
		Activity forAc=BaseAppManager.getInstance().getForwardActivity();
	    if(forAc!=null){
	    	String name=forAc.getLocalClassName();
	    	Log.i("bb","name============="+name);
	    	// The match is on the full class name of the previous activity, so it holds wherever
	    	// the class sits.
	    	if(StoreCartBillActivity.class.getName().equals(forAc.getClass().getName())){
	    		forAc.finish();
	    	}
	    }
	}
	
}
