/*
 * Presents a paged order list together with order detail and the cancel/receive action on an
 * order. Each request goes to CartBillListInteractorImpl, which calls back into onSuccess, onError
 * or onException here. onSuccess handles the detail and operation tags by name, and it treats any
 * other tag as a page of list data, choosing between refresh and append by that tag. Both loading
 * indicators are hidden on every result, since a request may have left either one showing.
 */
package com.velvovio.obsessive.exchange.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.velvovio.obsessive.exchange.bean.CartBillDetailEntry;
import com.velvovio.obsessive.exchange.bean.CartBillEntry;
import com.velvovio.obsessive.exchange.bean.CommEntry;
import com.velvovio.obsessive.exchange.bean.ImagesListEntity;
import com.velvovio.obsessive.exchange.common.ParamUtil;
import com.velvovio.obsessive.exchange.interactor.CommonListInteractor;
import com.velvovio.obsessive.exchange.interactor.impl.CartBillListInteractorImpl;
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener;
import com.velvovio.obsessive.exchange.presenter.CartBillListPresenter;
import com.velvovio.obsessive.exchange.view.CartBillListViewStore;
import com.zaltarix.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CartBillListPresenterImpl implements CartBillListPresenter, BaseLoadedListener<Object> {
	
	/**
	 * The list tags are supplied by the caller of loadListData and are matched again in onSuccess
	 * to pick between refresh and append.
	 */
	public static String EVENT_REFRESH_DATA = "refresh";
	public static String EVENT_LOAD_MORE_DATA = "loadmore";
	public static String getBillDetail = "getBillDetail";
	public static String cancleOrShouHuoBill = "cancleOrShouHuoBill";
	
	private Context mContext = null;
	private CartBillListViewStore mCartBillListView = null;
	private CommonListInteractor mCommonListInteractor = null;
	
	/**
	 * Unlike the other presenters, this constructor does not check the view for null.
	 */
	public CartBillListPresenterImpl(Context context, CartBillListViewStore imagesListView) {
		mContext = context;
		mCartBillListView = imagesListView;
		mCommonListInteractor = new CartBillListInteractorImpl(this);
	}

	@Override
	public void onSuccess(String event_tag, Object data) {
		mCartBillListView.hideLoading();
		mCartBillListView.hideLoadingDialog();
		if(getBillDetail.equals(event_tag))
		{
			CartBillDetailEntry cartBillDetailEntry = (CartBillDetailEntry)data;
			if(ParamUtil.STATUS_NET.equals(cartBillDetailEntry.mComm.statusStr))
			{
				mCartBillListView.getCartBillDetail(event_tag,cartBillDetailEntry);
			}
			else
			{
				mCartBillListView.showToast(cartBillDetailEntry.mComm.msg);
			}
		}
		else if(cancleOrShouHuoBill.equals(event_tag))
		{
			CommEntry mComm = (CommEntry)data;
			if(ParamUtil.STATUS_NET.equals(mComm.statusStr))
			{
				mCartBillListView.cancelOrReceiveBillSucc(event_tag);
			}
			else
			{
				mCartBillListView.showToast(mComm.msg);
			}
		}
		else
		{
			// The pull state is ended for every list reply, whether it refreshes or appends.
			mCartBillListView.setPullOver();
			
			// The cast happens before the tag is checked, so a list tag other than these two casts
			// the data but updates nothing.
			CartBillEntry en = (CartBillEntry)data;

			if(EVENT_REFRESH_DATA.equals(event_tag))
			{
				mCartBillListView.refreshListData(en);
			}
			else if(EVENT_LOAD_MORE_DATA.equals(event_tag))
			{
				mCartBillListView.addMoreListData(en);
			}
		}
	}

	@Override
	public void onError(String msg) {
		mCartBillListView.hideLoadingDialog();
		mCartBillListView.hideLoading();
		// Errors are shown through showError rather than a toast, and the pull state is ended so
		// the list can be pulled again.
		mCartBillListView.showError(msg);
		mCartBillListView.setPullOver();
	}

	@Override
	public void onException(String msg) {
		mCartBillListView.hideLoadingDialog();
		mCartBillListView.hideLoading();
		mCartBillListView.showError(msg);
		mCartBillListView.setPullOver();
	}

	@Override
	public void loadListData(String requestTag,int page_no, int page_size, String search,
			String status, boolean isSwipeRefresh) {
		mCartBillListView.hideLoading();
		// A swipe refresh gets no dialog; every other load shows the common loading message.
		if(!isSwipeRefresh)
			mCartBillListView.showLoadingDialog(mContext.getString(R.string.common_loading_message));
		try {
			Log.e("zh", "status="+status+"  page="+page_no);
			// Only status is wrapped into the JSON sent as "search"; the search argument itself is
			// not sent. With status "2" and page 1 of 10, the params are page_no=1, page_size=10,
			// search={"status":"2"}.
			JSONObject jo = new JSONObject();
			jo.put("status", status);
			Map<String,String> params = new HashMap<String,String>();
			params.put("page_no", ""+page_no);
			params.put("page_size", ""+page_size);
			params.put("search", jo.toString());
			mCommonListInteractor.getCartBillListData("http://203.0.113.10/order/list.html",requestTag, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClickListener(int position, ImagesListEntity entity, int x, int y,
			int width, int height) {}

	@Override
	public void getBillDetail(String order_id) {
		mCartBillListView.hideLoading();
		mCartBillListView.showLoadingDialog(mContext.getString(R.string.common_loading_message));
		try {
			Map<String,String> params = new HashMap<String,String>();
			params.put("order_id", order_id);
			// The interactor here takes the URL first and the tag second.
			mCommonListInteractor.getCartBillDetail("http://203.0.113.10/order/get.html",getBillDetail, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void cancleOrShouHuoBill(String order_id, String op) {
		mCartBillListView.hideLoading();
		mCartBillListView.showLoadingDialog(mContext.getString(R.string.common_loading_message));
		try {
			Map<String,String> params = new HashMap<String,String>();
			params.put("order_id", order_id);
			// One tag covers both operations, chosen by op, so the view's success callback has to
			// rely on the op it sent to tell which one succeeded.
			params.put("op", op);
			mCommonListInteractor.cancleOrShouHuoBill("http://203.0.113.10/order/operation.html",cancleOrShouHuoBill, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
