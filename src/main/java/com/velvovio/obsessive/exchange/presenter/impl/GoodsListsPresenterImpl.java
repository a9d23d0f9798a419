/*
 * Loads a shop's goods list, shop and brand info, and follows or unfollows a seller. Each request
 * method builds a string parameter map, may show a loading dialog, and passes the map with a fixed
 * event tag to a GoodsListInteractorImpl, which reports back to this same object. onSuccess picks
 * its branch by matching the returned tag against the public tag strings. It then hands the
 * payload to the view when its status equals ParamUtil.STATUS_NET, and otherwise toasts the server
 * message. onError and onException only close the dialog and the refresh, then toast.
 */
package com.velvovio.obsessive.exchange.presenter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.velvovio.obsessive.exchange.bean.CommEntry;
import com.velvovio.obsessive.exchange.bean.GoodsListEntry;
import com.velvovio.obsessive.exchange.bean.ShopInfoEntry;
import com.velvovio.obsessive.exchange.common.ParamUtil;
import com.velvovio.obsessive.exchange.interactor.impl.GoodsListInteractorImpl;
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener;
import com.velvovio.obsessive.exchange.presenter.GoodsListPresenter;
import com.velvovio.obsessive.exchange.view.GoodsListViewStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves both as the presenter the view calls and as the listener the interactor reports to, which
 * is why the interactor is built with this.
 */
public class GoodsListsPresenterImpl implements GoodsListPresenter, BaseLoadedListener<Object> {
	/**
	 * The tag values are sent with each request and compared with equals in onSuccess, so each
	 * must stay distinct from the others for the dispatch to pick the right branch.
	 */
	public static String getGoodsLists = "getGoodsLists";	
	public static String getShopInfo = "getShopInfo";	
	public static String cancleAttentionSeller = "cancelAttentionSeller";	
	public static String attentionSeller = "attentionSeller";	
	public static String getBrandInfo = "getBrandInfo";	
	private Context mContext = null;
	private GoodsListViewStore mView = null;
	private GoodsListInteractorImpl interactor;

	/**
	 * A null View is rejected here because every callback dereferences mView; context is stored
	 * without a check.
	 */
	public GoodsListsPresenterImpl(Context context, GoodsListViewStore View) {
		if (View == null) {
			throw new IllegalArgumentException("Constructor's parameters must not be Null");
		}
		this.mContext = context;
		this.mView = View;
		this.interactor = new GoodsListInteractorImpl(this);
	}

	@Override
	public void onSuccess(String event_tag, Object data) {
		// Refresh and dialog are cleared before dispatch, so they end even when no tag matches or
		// the status check fails.
		mView.setRefreshListViewOver();
		mView.hideLoadingDialog();
		if (getGoodsLists.equals(event_tag)) {
			// The cast relies on the interactor delivering a GoodsListEntry for this tag; any
			// other type throws ClassCastException.
			GoodsListEntry en = (GoodsListEntry) data;
			// With the constant on the left, a null statusStr falls to the toast branch instead of
			// throwing.
			if (ParamUtil.STATUS_NET.equals(en.mComm.statusStr)) {
				mView.getGoodsList(event_tag, en);
			} else {
				mView.showToast(en.mComm.msg);
			}
		}else if (getShopInfo.equals(event_tag)) {
			ShopInfoEntry en = (ShopInfoEntry) data;
			if (ParamUtil.STATUS_NET.equals(en.mComm.statusStr)) {
				mView.getShopInfo(event_tag, en);
			} else {
				mView.showToast(en.mComm.msg);
			}
		}else if (attentionSeller.equals(event_tag)) {
			// Follow results arrive as a bare CommEntry, so status and message are read directly
			// from it.
			CommEntry mComm =  (CommEntry) data;
			if (ParamUtil.STATUS_NET.equals(mComm.statusStr)) {
				mView.attentionSeller(event_tag);
			} else {
				mView.showToast(mComm.msg);
			}
		}else if (cancleAttentionSeller.equals(event_tag)) {
			CommEntry mComm =  (CommEntry) data;
			if (ParamUtil.STATUS_NET.equals(mComm.statusStr)) {
				mView.cancleAttentionSeller(event_tag);
			} else {
				mView.showToast(mComm.msg);
			}
		}else if (getBrandInfo.equals(event_tag)) {
			// Brand info reuses the ShopInfoEntry type but goes to the view's getBrandInfo
			// callback.
			ShopInfoEntry en = (ShopInfoEntry) data;
			if (ParamUtil.STATUS_NET.equals(en.mComm.statusStr)) {
				mView.getBrandInfo(event_tag, en);
			} else {
				mView.showToast(en.mComm.msg);
			}
		}
	}

	@Override
	public void onError(String msg) {
		// Same cleanup as success, with the failure message shown in place of any payload.
		mView.hideLoadingDialog();
		mView.showToast(msg);
		mView.setRefreshListViewOver();
	}

	@Override
	public void onException(String msg) {
		mView.hideLoadingDialog();
		mView.showToast(msg);
		mView.setRefreshListViewOver();
	}

	@Override
	public void getGoodsLists(String requestTag, String category_id, String brand_id,
			String word, String order, String favorite, String min_price,
			String max_price, String page_no, String seller_id, boolean isShowLoad,String off) {
		try{
			Map<String, String> params = new HashMap<String, String>();
			params.put("page_no", page_no);
			// The page size is fixed at 12 items.
			params.put("page_size", "12");//每页显示条数
			
			// Only non-empty filters go into the search object, so the server sees no key for an
			// unset filter.
			JSONObject jo = new JSONObject();
			if(!TextUtils.isEmpty(category_id)){
				jo.put("category_id", category_id);
			}
			if(!TextUtils.isEmpty(brand_id)){
				jo.put("brand_id", brand_id);
			}
			// The keyword is sent only when neither category nor brand is set. For example,
			// category_id "5" with word "shoe" sends {"category_id":"5"} alone.
			if(TextUtils.isEmpty(category_id)&&TextUtils.isEmpty(brand_id)&&!TextUtils.isEmpty(word)){
				jo.put("word", word);
			}
			if(!TextUtils.isEmpty(order)){
				// The sort value is sent under the upper-case key ORDER.
				jo.put("ORDER",order);
			}
			if(!TextUtils.isEmpty(favorite)){
				jo.put("favorite",favorite);
			}
			if(!TextUtils.isEmpty(min_price)){
				jo.put("min_price",min_price);
			}
			if(!TextUtils.isEmpty(max_price)){
				jo.put("max_price",max_price);
			}
			if(!TextUtils.isEmpty(seller_id)){
				jo.put("seller_id",seller_id);
			}
			// All filters travel as one JSON string in the single "search" parameter.
			params.put("search", jo.toString());
			Log.i("pp", jo.toString());
			
			if(isShowLoad){
				mView.showLoadingDialog("加载中...");
			}
			// The request always carries the getGoodsLists tag, so its result reaches
			// mView.getGoodsList through the first onSuccess branch.
			interactor.getGoodsList(getGoodsLists, "http://203.0.113.10/goods/list.html", params);
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}

	/**
	 * Builds the same request as getGoodsLists and sends it under the same tag, so results reach
	 * the same view callback.
	 */
	public void getShGoodsLists(String requestTag, String category_id, String brand_id,
			String word, String order, String favorite, String min_price,
			String max_price, String page_no, String seller_id, boolean isShowLoad,String status) {
		try{
			Map<String, String> params = new HashMap<String, String>();
			params.put("page_no", page_no);
			params.put("page_size", "12");//每页显示条数
			// Adds role "1" to the request parameters.
			params.put("role","1");

			JSONObject jo = new JSONObject();
			if(!TextUtils.isEmpty(category_id)){
				jo.put("category_id", category_id);
			}
			if(!TextUtils.isEmpty(brand_id)){
				jo.put("brand_id", brand_id);
			}
			if(TextUtils.isEmpty(category_id)&&TextUtils.isEmpty(brand_id)&&!TextUtils.isEmpty(word)){
				jo.put("word", word);
			}
			if(!TextUtils.isEmpty(order)){
				jo.put("ORDER",order);
			}
			if(!TextUtils.isEmpty(favorite)){
				jo.put("favorite",favorite);
			}
			if(!TextUtils.isEmpty(min_price)){
				jo.put("min_price",min_price);
			}
			if(!TextUtils.isEmpty(max_price)){
				jo.put("max_price",max_price);
			}
			if(!TextUtils.isEmpty(seller_id)){
				jo.put("seller_id",seller_id);
			}
			// Adds the optional status filter, which getGoodsLists never sends.
			if(!TextUtils.isEmpty(status)){
				jo.put("status",status);
			}

			params.put("search", jo.toString());
			Log.i("pp", jo.toString());

			if(isShowLoad){
				mView.showLoadingDialog("加载中...");
			}
			interactor.getGoodsList(getGoodsLists, "http://203.0.113.10/goods/list.html", params);
		}catch(Exception e){
			e.printStackTrace();
		}

	}

	@Override
	public void getShopInfo(String seller_id) {
		try{
			Map<String, String> params = new HashMap<String, String>();
			params.put("seller_id", seller_id);
			interactor.getShopInfo(getShopInfo, "http://203.0.113.10/seller/info.html", params);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Sends role "1" where getShopInfo sends seller_id, and uses the same getShopInfo tag, so both
	 * reach the view's getShopInfo.
	 */
	public void getShpShopInfo() {
		try{
			Map<String, String> params = new HashMap<String, String>();
			params.put("role", "1");
			interactor.getShopInfo(getShopInfo, "http://203.0.113.10/seller/info.html", params);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void getBrandInfo(String brand_id) {
		// No try block here, unlike the other request methods, so exceptions propagate to the
		// caller.
		Map<String, String> params = new HashMap<String, String>();
		params.put("brand_id", brand_id);
		mView.showLoadingDialog("加载中...");
		interactor.getBrandInfo(getBrandInfo, "http://203.0.113.10/brand/info.html", params);
	}

	@Override
	public void attentionSeller(String seller_id) {
		try{
			Map<String, String> params = new HashMap<String, String>();
			params.put("seller_id", seller_id);
			// The dialog is shown before the call so the follow action stays blocked until a
			// callback hides it.
			mView.showLoadingDialog("加载中...");
			interactor.attentionSeller(attentionSeller, "http://203.0.113.10/seller/follow.html", params);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void cancelAttentionSeller(String seller_id) {
		try{
			Map<String, String> params = new HashMap<String, String>();
			params.put("seller_id", seller_id);
			mView.showLoadingDialog("加载中...");
			// The tag constant is cancleAttentionSeller, the one onSuccess checks for this branch.
			interactor.cancelAttentionSeller(cancleAttentionSeller, "http://203.0.113.10/seller/unfollow.html", params);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
