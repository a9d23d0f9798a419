/*
 * Drives a goods detail screen. Goods info, spec detail, add to cart, add or remove favorite, and
 * recommendation requests each hide any open loading dialog, show a new one, and pass a tag, URL
 * and parameter map to MainDetailInteractorImpl, which reports back to this object. onSuccess
 * selects its branch by tag, checks the status against ParamUtil.STATUS_NET, and calls the
 * matching view method or toasts the server message. The add-to-cart path also keeps a locally
 * saved cart count in step, using the quantity that addToChart records before sending.
 */
package com.velvovio.obsessive.exchange.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.velvovio.obsessive.exchange.bean.CommEntry;
import com.velvovio.obsessive.exchange.bean.GoodsDetailEntry;
import com.velvovio.obsessive.exchange.bean.GoodsEntry;
import com.velvovio.obsessive.exchange.bean.main.Pmdata;
import com.velvovio.obsessive.exchange.common.ParamUtil;
import com.velvovio.obsessive.exchange.interactor.impl.MainDetailInteractorImpl;
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener;
import com.velvovio.obsessive.exchange.presenter.MainDetailPresenter;
import com.velvovio.obsessive.exchange.utils.CommUtil;
import com.velvovio.obsessive.exchange.utils.FileUtil;
import com.velvovio.obsessive.exchange.view.MainDetailViewStore;
import com.velvovio.obsessive.library.eventbus.EventCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class MainDetailPresenterImpl implements MainDetailPresenter, BaseLoadedListener<Object> {
	public static String getGoodsInfo = "getGoodsInfo";	
	public static String getGoodsInfoDetail = "getGoodsInfoDetail";	
	public static String addToChart = "addToChart";	
	public static String addToCollect = "addToCollect";	
	public static String deleteFromCollect = "deleteFromCollect";	
	public static String getGoodsSeeAndSee = "getGoodsSeeAndSee";	
	/**
	 * Holds the quantity from the latest addToChart call. Only one value is kept, so each
	 * add-to-cart success adds whichever quantity was requested last.
	 */
	public String goods_num;
	private Context mContext = null;
	private MainDetailViewStore mView = null;
	private MainDetailInteractorImpl interactor;

	public MainDetailPresenterImpl(Context context, MainDetailViewStore View) {
		if (View == null) {
			throw new IllegalArgumentException("Constructor's parameters must not be Null");
		}
		this.mContext = context;
		this.mView = View;
		this.interactor = new MainDetailInteractorImpl(this);
	}

	@Override
	public void onSuccess(String event_tag, Object data) {
		// Only the dialog is closed here; this screen has no refresh state to end.
		mView.hideLoadingDialog();
		if (getGoodsInfo.equals(event_tag)) {
			GoodsEntry goodsEntry = (GoodsEntry) data;
			if (ParamUtil.STATUS_NET.equals(goodsEntry.mComm.statusStr)) {
				mView.getGoodsInfoSucc(goodsEntry);
			} else {
				mView.showToast(goodsEntry.mComm.msg);
			}
		}else if (getGoodsInfoDetail.equals(event_tag)) {
			GoodsDetailEntry goodsDetailEntry = (GoodsDetailEntry) data;
			if (ParamUtil.STATUS_NET.equals(goodsDetailEntry.mComm.statusStr)) {
				mView.getGoodsInfoDetailSucc(goodsDetailEntry);
			} else {
				mView.showToast(goodsDetailEntry.mComm.msg);
			}
		}else if (addToChart.equals(event_tag)) {
			CommEntry mComm =  (CommEntry) data;
			if (ParamUtil.STATUS_NET.equals(mComm.statusStr)) {
				// The new count is the stored count plus goods_num converted with
				// CommUtil.stringToInt. For example, a stored 3 plus a converted 2 saves 5.
				int count = FileUtil.getCartCount(mContext);
				FileUtil.saveCartCount(mContext,count+CommUtil.stringToInt(goods_num));
				// The event carries a null payload and is posted after the save, so it follows the
				// updated stored count.
				EventBus.getDefault().post(new EventCenter<String>(EventCenter.EVENT_CODE_CART_COUNT, null));
				mView.addToCartSucc();
			} else {
				mView.showToast(mComm.msg);
			}
		}else if (addToCollect.equals(event_tag)) {
			CommEntry mComm =  (CommEntry) data;
			if (ParamUtil.STATUS_NET.equals(mComm.statusStr)) {
				mView.addToCollectSucc();
			} else {
				mView.showToast(mComm.msg);
			}
		}else if (deleteFromCollect.equals(event_tag)) {
			CommEntry mComm =  (CommEntry) data;
			if (ParamUtil.STATUS_NET.equals(mComm.statusStr)) {
				mView.deleteToCollectSucc();
			} else {
				mView.showToast(mComm.msg);
			}
		}else if (getGoodsSeeAndSee.equals(event_tag)) {
			GoodsEntry goodsEntry = (GoodsEntry) data;
			if (ParamUtil.STATUS_NET.equals(goodsEntry.mComm.statusStr)) {
				// Each recommended GoodsEntry is copied into a main.GoodsList item and wrapped in
				// a Pmdata for the view. Id, name, market and sell price, and image carry over.
				List<GoodsEntry> list = goodsEntry.mDetailSeeAndSeeList;
				// When the list is null or empty, the view gets no callback and no toast.
				if(list!=null&&!list.isEmpty()){
					List<com.velvovio.obsessive.exchange.bean.main.GoodsList> goodsLists = new ArrayList<>();
					for(int i=0;i<list.size();i++){
						GoodsEntry en = list.get(i);
						com.velvovio.obsessive.exchange.bean.main.GoodsList goo =new com.velvovio.obsessive.exchange.bean.main.GoodsList();
						goo.setGoods_id(en.id);
						goo.setGoods_name(en.name);
						goo.setMkt_price(en.market_price);
						goo.setPrice(en.sell_price);
						goo.setImg(en.img);
						goodsLists.add(goo);
					}
					Pmdata pm = new Pmdata();
					pm.setGoods_list(goodsLists);
					mView.getGoodsSeeAndSeeSucc(pm);
				}
			} else {
				mView.showToast(goodsEntry.mComm.msg);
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
	public void getGoodsInfo(String goods_id) {
		String url = "http://203.0.113.10/goods/info.html";
		Map<String, String> params = new HashMap<String, String>();
		params.put("goods_id", goods_id);

		// Every request method here hides any open dialog before showing its own.
		mView.hideLoadingDialog();
		mView.showLoadingDialog("加载中...");
		interactor.getGoodsInfo(getGoodsInfo, url, params);
	}


	@Override
	public void getGoodsInfoDetail(String goods_id, String specification) {
		String url = "http://203.0.113.10/goods/product.html";
		Map<String, String> params = new HashMap<String, String>();
		params.put("goods_id", goods_id);
		params.put("specification", specification);

		mView.hideLoadingDialog();
		mView.showLoadingDialog("加载中...");
		interactor.getGoodsInfoDetail(getGoodsInfoDetail, url, params);
	}

	@Override
	public void addToChart(String goods_id, String goods_num, String type) {
		// Saved before sending because onSuccess reads it when the cart count is updated.
		this.goods_num = goods_num;
		String url = "http://203.0.113.10/cart/add.html";
		Map<String, String> params = new HashMap<String, String>();
		params.put("goods_id", goods_id);
		params.put("goods_num", goods_num);
		params.put("type", type);

		mView.hideLoadingDialog();
		mView.showLoadingDialog("加载中...");
		interactor.addToChart(addToChart, url, params);
	}

	@Override
	public void addToCollect(String goods_id) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("goods_id", goods_id);
		mView.hideLoadingDialog();
		mView.showLoadingDialog("加载中...");
		interactor.addToCollect(addToCollect, "http://203.0.113.10/goods/addfavorite.html", params);
	}

	@Override
	public void deleteFromCollect(String goods) {
		// The goods id is sent as a one-element JSON array of its integer value. For example, "42"
		// becomes "[42]".
		JSONArray ja = new JSONArray();
		ja.put(CommUtil.stringToInt(goods));
		Map<String, String> params = new HashMap<String, String>();
		params.put("goods", ja.toString());
		mView.hideLoadingDialog();
		mView.showLoadingDialog("加载中...");
		interactor.deleteFromCollect(deleteFromCollect, "http://203.0.113.10/goods/delfavorite.html", params);
	}

	@Override
	public void getGoodsSeeAndSee(String goods_id) {
		Map<String, String> params = new HashMap<String, String>();
		// An empty goods_id is left out, so recommendations are requested with no goods parameter.
		if(!TextUtils.isEmpty(goods_id)){
			params.put("goods_id", goods_id);
		}
		mView.hideLoadingDialog();
		mView.showLoadingDialog("加载中...");
		interactor.getGoodsSeeAndSee(getGoodsSeeAndSee, "http://203.0.113.10/goods/recommend.html", params);
	}
}
