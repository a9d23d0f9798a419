/*
 * Shows the items of one order and offers up to two action buttons for it. The button labels,
 * order id and credit points come from the Intent; a button with an empty label is hidden.
 * initViewsAndEvents asks CartBillListPresenterImpl for the order detail, and the reply in
 * getCartBillDetail fills the adapter. A tap passes the button's label and the first entry's order
 * data to CommUtil, whose callback sends a cancel or confirm request, and success shows a toast
 * and closes the screen.
 */
package com.velvovio.obsessive.exchange.ui.activity.cart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvovio.obsessive.exchange.bean.CartBillDetailEntry;
import com.velvovio.obsessive.exchange.bean.CartBillEntry;
import com.velvovio.obsessive.exchange.presenter.impl.CartBillListPresenterImpl;
import com.velvovio.obsessive.exchange.ui.activity.base.StoreBaseActivity;
import com.velvovio.obsessive.exchange.ui.adpter.CartBillDetailAdapter;
import com.velvovio.obsessive.exchange.utils.CommUtil;
import com.velvovio.obsessive.exchange.view.CartBillListViewStore;
import com.velvovio.obsessive.library.base.BaseAppCompatActivity;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.zaltarix.R;
import com.zy.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class CartBillDetailActivity extends StoreBaseActivity implements CartBillListViewStore{
	
	@BindView(R.id.toolbarTitle)
	TextView toolbarTitle;
	@BindView(R.id.cartbill_detail_bottom_right_tv)
	TextView cartbill_detail_bottom_right_tv;
	@BindView(R.id.cartbill_detail_bottom_left_tv)
	TextView cartbill_detail_bottom_left_tv;
	@BindView(R.id.fragment_cart_list)
	 XListView fragmentCartList;
	
	private String right;
	private String left;
	private String order_id;
	private String total_credit_points;
	
	CartBillListPresenterImpl mCartBillListPresenter;
	CartBillDetailAdapter mCartAdapter;
	
	@Override
	protected boolean isApplyKitKatTranslucency() {
		return false;
	}
	@Override
	protected void getBundleExtras(Bundle extras) {
		left=getIntent().getStringExtra("left");
		right=getIntent().getStringExtra("right");
		order_id=getIntent().getStringExtra("order_id");
		total_credit_points=getIntent().getStringExtra("total_credit_points");
	}
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_cartbill_detail;
	}

	@Override
	protected void onPubEvent(EventCenter eventCenter) {
	}

	@Override
	protected View getLoadingTargetView() {
		// The list itself is handed to the base class as the loading target, unlike screens that
		// return null.
		return fragmentCartList;
	}

	@Override
	protected void initViewsAndEvents() {
		toolbarTitle.setText("我的订单详情");
		
		// The labels double as the action selector in doBillStatus, so an empty label hides its
		// button rather than showing one with no action.
		if(!TextUtils.isEmpty(left)){
			cartbill_detail_bottom_left_tv.setText(left);
		}else{
			cartbill_detail_bottom_left_tv.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(right)){
			cartbill_detail_bottom_right_tv.setText(right);
		}else{
			cartbill_detail_bottom_right_tv.setVisibility(View.GONE);
		}
		
		// Pull-to-refresh and load-more are off, so the list is filled only by the single
		// getBillDetail request below.
		fragmentCartList.setPullRefreshEnable(false);
		fragmentCartList.setPullLoadEnable(false);
		// total_credit_points is handed to the adapter as it came from the Intent and may be null.
		mCartAdapter = new CartBillDetailAdapter(this,mScreenWidth,total_credit_points);
		fragmentCartList.setAdapter(mCartAdapter);

		//数据
		mCartBillListPresenter = new CartBillListPresenterImpl(mContext,this);
		mCartBillListPresenter.getBillDetail(order_id);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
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
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * 点击事件
	 * @param view
	 */
	@OnClick({R.id.cartbill_detail_bottom_right_tv,R.id.cartbill_detail_bottom_left_tv})
	public void onclick(View view){
		switch (view.getId()) {
		case R.id.cartbill_detail_bottom_left_tv://left
			doBillStatus(view);
			break;
		case R.id.cartbill_detail_bottom_right_tv://right
			doBillStatus(view);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 处理订单状态
	 * @param v
	 */
	public void doBillStatus(View v){
		// Before the detail arrives the adapter is empty, so a tap then does nothing.
		if(mCartAdapter!=null&&mCartAdapter.getCount()>0){
			// Order-level fields such as order_no, amount and address are taken from item 0, which
			// getCartBillDetail fills with a copy of the first entry.
			CartBillDetailEntry en=(CartBillDetailEntry) mCartAdapter.getItem(0);
			// The button's current text is what CommUtil uses to decide the action, so the clicked
			// view must be a TextView, as both bound buttons are.
			TextView view = (TextView) v;
			CommUtil commUtil=new CommUtil();
			commUtil.doBillStatus(view.getText().toString(), mContext, order_id,en.order_no,en.order_amount,en.accept_name,en.mobile,en.address,total_credit_points,en.img,new CommUtil.DoBillStatusCallBack() {
				@Override
				public void doBillCallBack(String flag, String order_id) {
					// Only these two flags lead to a request; any other flag from CommUtil is
					// ignored here.
					if(CommUtil.FLAG_CANCEL_BILL.equals(flag)){//取消订单
						mCartBillListPresenter.cancleOrShouHuoBill(order_id,"cancel");
					}else if(CommUtil.FLAG_SURE_SH.equals(flag)){//确认收货
						mCartBillListPresenter.cancleOrShouHuoBill(order_id,"confirm");
					}
				}
			});
		}
	}
	// CartBillListViewStore 的实现方法__________________________
	@Override
	public void refreshListData(CartBillEntry en) {
	}
	@Override
	public void addMoreListData(CartBillEntry en) {
	}
	@Override
	public void setPullOver() {
	}
	/**
	 * Both cancel and confirm success end the same way: a toast and then finish().
	 */
	@Override
	public void cancelOrReceiveBillSucc(String tag) {
		showToast("操作成功");
		finish();
	}
	@Override
	public void getCartBillDetail(String tag,CartBillDetailEntry cartBillDetailEntry) {
		// The first entry is placed before the full list and again after it: mList [A, B] becomes
		// [A, A, B, A], so the adapter gets two extra slots. mList must hold at least one entry,
		// since get(0) is read.
		List<CartBillDetailEntry> mlist=new ArrayList<>();
		CartBillDetailEntry en=new CartBillDetailEntry();
		en=cartBillDetailEntry.mList.get(0);
		CartBillDetailEntry enLast=new CartBillDetailEntry();
		enLast=cartBillDetailEntry.mList.get(0);
		mlist.add(en);
		mlist.addAll(cartBillDetailEntry.mList);
		mlist.add(enLast);
		mCartAdapter.setList(mlist);
	}
}
