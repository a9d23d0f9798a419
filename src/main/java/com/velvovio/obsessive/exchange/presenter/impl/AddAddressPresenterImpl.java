/*
 * Drives the address-editing screen by turning each user request into a string parameter map and
 * handing it to the interactor under a tag. The interactor reports back to this same object
 * through onSuccess, onError or onException, and onSuccess routes on that tag to the matching view
 * callback. Four tags are fixed statics, and any other tag is treated as an area lookup, so tags
 * passed to getArea must differ from those four. Every result path hides the loading dialog before
 * it does anything else.
 */
package com.velvovio.obsessive.exchange.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.velvovio.obsessive.exchange.bean.AddressListEntity;
import com.velvovio.obsessive.exchange.bean.AreaEntity;
import com.velvovio.obsessive.exchange.bean.CommEntry;
import com.velvovio.obsessive.exchange.common.ParamUtil;
import com.velvovio.obsessive.exchange.interactor.impl.AddAddressInteractorImpl;
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener;
import com.velvovio.obsessive.exchange.presenter.AddAddressPresenter;
import com.velvovio.obsessive.exchange.view.AddAddressViewStore;
import com.zy.util.ValidaUtil;

import java.util.HashMap;
import java.util.Map;

public class AddAddressPresenterImpl implements AddAddressPresenter, BaseLoadedListener<Object> {
	
	/**
	 * These tags are public and not final, and the same field is both sent with the request and
	 * matched in onSuccess, so changing one changes both sides.
	 */
	public static String saveArea = "saveArea";
	public static String deletAddress = "deleteAddress";
	public static String getAddressList = "getAddressList";
	public static String setAddressDefault = "setAddressDefault";
	
	private Context mContext = null;
	private AddAddressViewStore mView = null;
	private AddAddressInteractorImpl interactor;
	
	/**
	 * The view must be non-null because every callback dereferences it; the context is stored
	 * without any check.
	 */
	public AddAddressPresenterImpl(Context context, AddAddressViewStore View) {
		if (null == View ) {
			throw new IllegalArgumentException(
					"Constructor's parameters must not be Null");
		}
		mContext = context;
		mView = View;
		// The interactor gets this presenter as its listener, which is how results reach
		// onSuccess.
		interactor = new AddAddressInteractorImpl(this);
	}	
	
	@Override
	public void initialized() {

	}

	/**
	 *  获取地址列表
	 */
	@Override
	public void getAddressList(String defaul) {
		
		// A value of "1" loads the list without a dialog; any other value, including null, hides
		// and then shows it.
		if(!"1".equals(defaul))
		{
			mView.hideLoadingDialog();
			mView.showLoadingDialog("加载中...");
		}
		
		Map<String,String> params = new HashMap<String,String>();
		params.put("default", defaul);
		
		interactor.getAddressList(getAddressList, "http://203.0.113.10/address/list.html", params);
	}

	/**
	 *  设置默认地址
	 */
	@Override
	public void setAddressDefault(String address_id,String defaul) {
		// No dialog is shown for this request, but onSuccess still calls hideLoadingDialog when it
		// answers.
		Map<String,String> params = new HashMap<String,String>();
		params.put("address_id", address_id);
		params.put("default", defaul);
		interactor.setDefaultAddress(setAddressDefault, "http://203.0.113.10/address/setdefault.html", params);
	}
	
	
	/**
	 *  获取地区列表
	 * @param parent_id
	 */
	@Override
	public void getArea(String requestTag,String parent_id) {
		 
		String url = "http://203.0.113.10/area/get.html";
		Map<String,String> params = new HashMap<String,String>();

		// For "getcity" the id is sent as city_val, and otherwise as parent_id. The tag is also
		// the event tag, so the reply reaches setAreas with it: getArea("getcity", "12") sends
		// {city_val=12} and answers setAreas("getcity", entity).
		if("getcity".equals(requestTag))
		{
			params.put("city_val", parent_id);
		}
		else
		{
			params.put("parent_id", parent_id);
		}
		mView.hideLoadingDialog();
		mView.showLoadingDialog("加载中...");
		interactor.getData(requestTag,url, params);
	}
	/**
	 *  删除地址
	 * @param address_id
	 */
	@Override
	public void deleteAddress(String requestTag,String address_id) {
		String url = "http://203.0.113.10/address/delete.html";
		Map<String,String> params = new HashMap<String,String>();	
		params.put("address_id", address_id);	
		
		mView.hideLoadingDialog();
		mView.showLoadingDialog("加载中...");
		// The requestTag argument is not used; the reply always comes back under the deletAddress
		// tag.
		interactor.getDeleteAddress(deletAddress, url, params);
	}
	/**
	 * 保存地址
	 * @param accept_name
	 * @param mobile
	 * @param defaul
	 * @param province
	 * @param city
	 * @param area
	 * @param address
	 */
	@Override
	public void saveArea(String requestTag, String accept_name,
			String mobile, String defaul, String province, String city,
			String area, String address) {
		
		// Checks run in this order and only the first failure is toasted; nothing is sent unless
		// all pass. An address of "abc" passes the empty check but fails the length check (3 < 5).
		// Province and city are not checked, only area.
		if(TextUtils.isEmpty(accept_name))
		{
			mView.showToast("收件人不能为空");
		}
		else if(TextUtils.isEmpty(mobile))
		{
			mView.showToast("电话不能为空");
		}
		else if(!ValidaUtil.isMobile(mobile))
		{
			mView.showToast("电话格式错误");
		}
		else if(TextUtils.isEmpty(address))
		{
			mView.showToast("详细地址不能为空");
		}
		else if(address.length()<5)
		{
			mView.showToast("详细地址小于五个字符");
		}
		else if(TextUtils.isEmpty(area))
		{
			mView.showToast("请先选择所在地区");
		}
		else
		{
			String url = "http://203.0.113.10/address/add.html";
			Map<String,String> params = new HashMap<String,String>();	
			params.put("accept_name", accept_name);
			params.put("mobile", mobile);
			params.put("default", defaul);
			params.put("province", province);
			params.put("city", city);
			params.put("area", area);
			params.put("address", address);			
			
			mView.hideLoadingDialog();
			mView.showLoadingDialog("加载中...");
			// The reply comes back under saveArea whatever requestTag was passed.
			interactor.saveAddress(saveArea, url, params);
		}
	}
	@Override
	public void onSuccess(String event_tag, Object data) {
		mView.hideLoadingDialog();
		if(saveArea.equals(event_tag))
		{
			CommEntry mComm = (CommEntry)data;
			// A reply counts as success only when statusStr equals ParamUtil.STATUS_NET; otherwise
			// the server's msg is toasted.
			if(ParamUtil.STATUS_NET.equals(mComm.statusStr))
			{
				mView.saveAreaSucc();
			}
			else
			{
				mView.showToast(mComm.msg);
			}
		}
		else if(deletAddress.equals(event_tag))
		{
			CommEntry mComm = (CommEntry)data;
			if(ParamUtil.STATUS_NET.equals(mComm.statusStr))
			{
				mView.deleteAddressSucc();
			}
			else
			{
				mView.showToast(mComm.msg);
			}
		}
		else if(getAddressList.equals(event_tag))
		{
			mView.hideLoadingDialog();
			AddressListEntity en = (AddressListEntity)data;
			
			if(ParamUtil.STATUS_NET.equals(en.mComm.statusStr))
			{
				// A successful reply with a null or empty list triggers no view callback at all.
				if(en.mList != null && !en.mList.isEmpty())
				{
					mView.getAddressListSucc(en);
				}
			}
			else
			{
				mView.showToast(en.mComm.msg);
			}
		}
		else if(setAddressDefault.equals(event_tag))
		{
			CommEntry mComm = (CommEntry)data;
			if(ParamUtil.STATUS_NET.equals(mComm.statusStr))
			{
				mView.setAddressDefaultSucc();
			}
			else
			{
				mView.showToast(mComm.msg);
			}
		}	
		else
		{
			// Each unmatched tag lands here, and its data is cast to AreaEntity, so a tag of some
			// other kind would throw ClassCastException.
			AreaEntity areaEn = (AreaEntity)data;
			if(ParamUtil.STATUS_NET.equals(areaEn.mComm.statusStr))
			{
				mView.setAreas(event_tag,areaEn);
			}
			else
			{
				mView.showToast(areaEn.mComm.msg);
			}
		}		
	}
	@Override
	public void onError(String msg) {
		// onError and onException behave identically: the dialog is hidden and the message is
		// toasted.
		mView.hideLoadingDialog();
		mView.showToast(msg);
	}
	@Override
	public void onException(String msg) {
		mView.hideLoadingDialog();
		mView.showToast(msg);
	}

}
