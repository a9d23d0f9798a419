/*
 * Loads paged system messages. getMsg builds a search JSON from the optional type and status, adds
 * page_no and a page size of 20, shows a loading dialog, and sends them under the getMsg tag to
 * MsgInteractorImpl, which reports back here. Every callback hides the dialog and ends the list
 * refresh first. On success with status ParamUtil.STATUS_NET the MsgSystemEntity goes to the view;
 * otherwise its message is toasted.
 */
package com.velvovio.obsessive.exchange.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.velvovio.obsessive.exchange.bean.MsgSystemEntity;
import com.velvovio.obsessive.exchange.common.ParamUtil;
import com.velvovio.obsessive.exchange.interactor.impl.MsgInteractorImpl;
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener;
import com.velvovio.obsessive.exchange.presenter.MsgPresenter;
import com.velvovio.obsessive.exchange.view.MsgViewStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 *	消息
 */
public class MsgPresenterImpl implements MsgPresenter, BaseLoadedListener<Object> {
	/**
	 * The tag sent with each request and matched in onSuccess.
	 */
	public static String getMsg = "getMsg";
	public static String MSG_SYS_LIST = "1";
	public static String MSG_SYS_COUNT = "0";
	public static String MSG_SYS_COUNT_STATUS = "0";

	private Context mContext = null;
	private MsgViewStore mView = null;
	private MsgInteractorImpl interactor;

	public MsgPresenterImpl(Context context, MsgViewStore View) {
		if (View == null) {
			throw new IllegalArgumentException("Constructor's parameters must not be Null");
		}
		this.mContext = context;
		this.mView = View;
		this.interactor = new MsgInteractorImpl(this);
	}

	@Override
	public void onSuccess(String event_tag, Object data) {
		// Cleanup runs before dispatch, so it happens even for a failed status.
		mView.hideLoadingDialog();
		mView.setRefreshListViewOver();
		if (getMsg.equals(event_tag)) {
			// The cast expects the interactor to return a MsgSystemEntity for the getMsg tag.
			MsgSystemEntity entity = (MsgSystemEntity) data;
			if (ParamUtil.STATUS_NET.equals(entity.mComm.statusStr)) {
				mView.getMsg(entity);
			} else {
				mView.showToast(entity.mComm.msg);
			}
		}
	}

	@Override
	public void onError(String msg) {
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
	public void getMsg(String requestTag, String type, String status, String page_no) {
		try{
			Map<String, String> params = new HashMap<String, String>();
			
			JSONObject jo = new JSONObject();
			// Empty filters are omitted. For example, type "1" with an empty status gives search
			// {"type":"1"}.
			if(!TextUtils.isEmpty(type)){
				jo.put("type", type);
			}
			if(!TextUtils.isEmpty(status)){
				jo.put("status", status);
			}
			params.put("search", jo.toString());
			
			params.put("page_no", page_no);
			// The page size is fixed at 20 messages, unlike the 12 used for goods lists.
			params.put("page_size", "20");//每页显示条数
			mView.showLoadingDialog("加载中...");
			interactor.getMsg(getMsg, "http://203.0.113.10/user/message.html", params);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
