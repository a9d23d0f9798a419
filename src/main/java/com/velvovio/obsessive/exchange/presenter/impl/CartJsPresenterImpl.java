/*
 * Runs the checkout step: it fetches the shipping cost for the cart, looks up a coupon by code,
 * and submits the order. Cart entries are serialised into a JSON array string sent as "goods",
 * with one object per entry. Replies come back through onSuccess and are routed by tag, and a
 * reply under any other tag only hides the dialog. If the cart list is null or empty, the user
 * gets a toast and no request is sent.
 */
package com.velvovio.obsessive.exchange.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.velvovio.obsessive.exchange.bean.CartEntry;
import com.velvovio.obsessive.exchange.bean.CommEntry;
import com.velvovio.obsessive.exchange.common.ParamUtil;
import com.velvovio.obsessive.exchange.interactor.impl.CartJsInteractorImpl;
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener;
import com.velvovio.obsessive.exchange.presenter.CartJsPresenter;
import com.velvovio.obsessive.exchange.view.base.CartJsViewStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CartJsPresenterImpl implements CartJsPresenter,BaseLoadedListener<Object> {
	
	public static String getGoodsFree = "getGoodsFree";
	public static String createBill = "createBill";
	public static String getCoupons = "getCoupons";
	
	private Context mContext = null;
	private CartJsViewStore mView = null;
	private CartJsInteractorImpl interactor;
	
	public CartJsPresenterImpl(Context context, CartJsViewStore View) {
		if (null == View ) {
			throw new IllegalArgumentException(
					"Constructor's parameters must not be Null");
		}
		mContext = context;
		mView = View;
		interactor = new CartJsInteractorImpl(this);
	}	
	/**
	 * There is no fallback branch, so a tag other than these three is ignored once the dialog is
	 * hidden.
	 */
	@Override
	public void onSuccess(String event_tag, Object data) {
		mView.hideLoadingDialog();
		if(getGoodsFree.equals(event_tag))
		{
			CommEntry mComm = (CommEntry)data;
			if(ParamUtil.STATUS_NET.equals(mComm.statusStr))
			{
				// The shipping cost arrives in the free field of the common entry and is passed on
				// with its tag.
				mView.setCarrayFree(event_tag,mComm.free);
			}
			else
			{
				mView.showToast(mComm.msg);
			}
		}
		else if(createBill.equals(event_tag))
		{
			CommEntry mComm = (CommEntry)data;
			if(ParamUtil.STATUS_NET.equals(mComm.statusStr))
			{
				mView.createBillSucc(mComm.dataValue);
			}
			else
			{
				mView.showToast(mComm.msg);
			}
		}
		else if(getCoupons.equals(event_tag))
		{
			CommEntry mComm = (CommEntry)data;
			if(ParamUtil.STATUS_NET.equals(mComm.statusStr))
			{
				mView.getCounpons(mComm.dataValue);
			}
			else
			{
				mView.showToast(mComm.msg);
			}
		}
		
	}
	@Override
	public void onError(String msg) {
		mView.hideLoadingDialog();
		mView.showToast(msg);
	}
	@Override
	public void onException(String msg) {
		mView.hideLoadingDialog();
		mView.showToast(msg);
	}
	/**
	 *  获取优惠卷
	 * @param code
	 */
	@Override
	public void getCoupons(String code) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("coupon_pwd", code);
		mView.showLoadingDialog("加载中...");
		interactor.getCoupon(getCoupons, "http://203.0.113.10/coupon/info.html", params);
	}
	
	/**
	 *  运费获取
	 * @param list
	 * @param province_id
	 */
	@Override
	public void getGoodsFree(String requestTag,List<CartEntry> list,String province_id) {
		
		// Each CartEntry becomes {id, goods_id, type, count}, and duplicates are kept, so two
		// entries give a two-element array string. No dialog is shown and requestTag is not used,
		// although onSuccess still hides the dialog.
		try {
			if(list != null && !list.isEmpty())
			{
				JSONArray ja = new JSONArray();
				for(int i=0;i<list.size();i++)
				{
					CartEntry en = list.get(i);
					JSONObject jo = new JSONObject();
					jo.put("id",en.id);	
					jo.put("goods_id",en.goods_id);		
					jo.put("type",en.type);
					jo.put("count",en.count);
					
					ja.put(jo);
				}
				
				Map<String,String> params = new HashMap<String,String>();
				params.put("goods", ja.toString());	
				params.put("province_id", province_id);	
				interactor.getGoodsFree(getGoodsFree, "http://203.0.113.10/order/carriage.html", params);
			}
			else
			{
				mView.showToast("暂无商品");
			}
		} catch (Exception e) {
			// A JSON error is printed and swallowed, so no request is sent and the view is not
			// told.
			e.printStackTrace();
		}
	
	}
	
	/**
	 *  生成订单
	 * @param list
	 * @param accept_name
	 * @param province_id
	 * @param city_id
	 * @param area_id
	 * @param address
	 * @param mobile
	 */
	@Override
	public void createBill(String coupon_pwd,List<CartEntry> list,
			String accept_name, String province_id, String city_id,
			String area_id, String address, String mobile,String buy_type,String payment)
	{		
		try {
			if(list != null && !list.isEmpty())
			{
				// The goods array is built the same way as for the shipping cost, so the server
				// sees the same shape in both requests.
				JSONArray ja = new JSONArray();
				for(int i=0;i<list.size();i++)
				{
					CartEntry en = list.get(i);
					
					JSONObject jo = new JSONObject();
					jo.put("id",en.id);	
					jo.put("goods_id",en.goods_id);		
					jo.put("type",en.type);
					jo.put("count",en.count);
					
					ja.put(jo);
				}
				
				Map<String,String> params = new HashMap<String,String>();
				// The coupon key is sent only when the code is non-empty, so null and "" both
				// leave it out; every other field is put as given, even if null.
				if(!TextUtils.isEmpty(coupon_pwd))
					params.put("coupon_pwd",coupon_pwd);	
				params.put("goods", ja.toString());	
				params.put("accept_name", accept_name);	
				params.put("province_id", province_id);	
				params.put("city_id", city_id);	
				params.put("area_id", area_id);
				params.put("address", address);
				params.put("mobile", mobile);
				params.put("payment",payment);
				
				params.put("buy_type",buy_type);
				
				// The dialog appears only after the payload has been built, so an exception
				// earlier leaves no dialog showing.
				mView.showLoadingDialog("加载中...");
				interactor.createBill(createBill, "http://203.0.113.10/order/checkout.html", params);
			}
			else
			{
				mView.showToast("暂无商品");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}	
	
}
