/*
 * Connects the cart screen to CartInteractorImpl. getCartList and deleteCartList build request
 * parameters and pass them to the interactor, each with one of two tag strings. The interactor
 * reports back through onSuccess, onError or onException, each of which first hides the loading
 * dialog. onSuccess then branches on the tag to cast the payload and either update the view or
 * toast the server message. A successful cart fetch also stores the item-type count through
 * FileUtil and posts a cart-count event on the default EventBus.
 */
package com.velvovio.obsessive.exchange.presenter.impl;

import android.content.Context;

import com.velvovio.obsessive.exchange.bean.CartEntry;
import com.velvovio.obsessive.exchange.bean.CommEntry;
import com.velvovio.obsessive.exchange.common.ParamUtil;
import com.velvovio.obsessive.exchange.interactor.impl.CartInteractorImpl;
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener;
import com.velvovio.obsessive.exchange.presenter.CartPresenter;
import com.velvovio.obsessive.exchange.utils.FileUtil;
import com.velvovio.obsessive.exchange.view.CartViewStore;
import com.velvovio.obsessive.library.eventbus.EventCenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class CartPresenterImpl implements CartPresenter,
		BaseLoadedListener<Object> {
	/**
	 * Each tag travels with its request and comes back in onSuccess, where equals on the tag
	 * decides which payload type to cast to.
	 */
	public static String getCartList = "getCartList";//获取购物车列表
	public static String deleteCartList = "deleteCartList";//删除购物车清单
	
	private Context mContext = null;
	private CartViewStore mView = null;
	private CartInteractorImpl interactor;

	/**
	 * 初始化方法
	 * 
	 * @param context
	 * @param View
	 */
	public CartPresenterImpl(Context context, CartViewStore View) {
		// Only the view is checked; the context is stored as given and is later passed to
		// FileUtil.saveCartCount.
		if (View == null) {
			throw new IllegalArgumentException(
					"Constructor's parameters must not be Null");
		}
		mContext = context;
		mView = View;
		// The interactor is given this presenter as its listener, which is how responses reach the
		// three callbacks below.
		interactor = new CartInteractorImpl(this);
	}

	@Override
	public void onSuccess(String event_tag, Object data) {
		mView.hideLoadingDialog();
		if(getCartList.equals(event_tag)){
			CartEntry cartEntry = (CartEntry)data;
			if(ParamUtil.STATUS_NET.equals(cartEntry.mComm.statusStr)){
				// The count is written before the event is posted, and the event carries null
				// data, so the stored value is already updated when the event goes out.
				FileUtil.saveCartCount(mContext, cartEntry.typeCount);
				EventBus.getDefault().post(new EventCenter<>(EventCenter.EVENT_CODE_CART_COUNT, null));
				mView.setCartData(event_tag, cartEntry);
			}else if("0".equals(cartEntry.mComm.statusStr) && "无".equals(cartEntry.mComm.msg)) {
				FileUtil.saveCartCount(mContext, 0);
				EventBus.getDefault().post(new EventCenter<>(EventCenter.EVENT_CODE_CART_COUNT, null));
				mView.setCartData(event_tag, cartEntry);
			}else{
				mView.showToast(cartEntry.mComm.msg);
			}
		}else if(deleteCartList.equals(event_tag)){
			CommEntry mComm = (CommEntry)data;
			if(ParamUtil.STATUS_NET.equals(mComm.statusStr)){
				mView.deleteCartListSucc(event_tag);
			}else{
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
	
	@Override
	public void getCartList(String requestTag) {
		Map<String,String> params = new HashMap<String, String>();
		interactor.getCartList(getCartList, "http://203.0.113.1/cart/list.html", params);
	}
	
	@Override
	public void deleteCartList(String requestTag, List<CartEntry> mList) {
		// A null list returns at once, with no toast and no request.
		if(mList == null){
			return;
		}
		
		try{
			JSONArray ja = new JSONArray();
			// Only selected entries are sent; with three entries of which the second and third are
			// selected, the array holds two objects, each with that entry's id and type.
			for(int i = 0; i < mList.size(); i++){
				CartEntry en = mList.get(i);
				if(en.isSelect){
					JSONObject jo = new JSONObject();
					jo.put("id", en.id);
					jo.put("type", en.type);
					ja.put(jo);
				}
			}
			
			// With nothing selected the view gets a toast, and no dialog or request is started.
			if(ja.length() == 0){
				mView.showToast("请先选择指定商品");
			}else{
				mView.showLoadingDialog("加载中...");
				Map<String,String> params = new HashMap<String, String>();
				// The whole array is serialized into one JSON string under the single key goods.
				params.put("goods", ja.toString());
				interactor.deleteCartList(deleteCartList, "http://203.0.113.1/cart/delete.html", params);
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}

}
