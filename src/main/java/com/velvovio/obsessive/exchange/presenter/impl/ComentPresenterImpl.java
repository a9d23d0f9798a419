/*
 * Loads a page of goods comments through ComentInteractorImpl and hands them to the comment list
 * view. getComentList sends goods_id and page_no with a fixed page size and can also show a
 * loading dialog. Every callback hides the dialog and ends the list's refresh. A successful status
 * passes the CommentEntry to the view; any other status is shown as a toast.
 */
package com.velvovio.obsessive.exchange.presenter.impl;

import android.content.Context;

import com.velvovio.obsessive.exchange.common.CommentEntry;
import com.velvovio.obsessive.exchange.common.ParamUtil;
import com.velvovio.obsessive.exchange.interactor.impl.ComentInteractorImpl;
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener;
import com.velvovio.obsessive.exchange.presenter.ComentPresenter;
import com.velvovio.obsessive.exchange.view.CommentViewStore;

import java.util.HashMap;
import java.util.Map;

public class ComentPresenterImpl implements ComentPresenter,
		BaseLoadedListener<Object> {
	public static String getComentList = "getCommentList";//获取评论列表

	private Context mContext = null;
	private CommentViewStore mView = null;
	private ComentInteractorImpl interactor;

	/**
	 * 初始化方法
	 * 
	 * @param context
	 * @param View
	 */
	public ComentPresenterImpl(Context context, CommentViewStore View) {
		if (View == null) {
			throw new IllegalArgumentException(
					"Constructor's parameters must not be Null");
		}
		mContext = context;
		mView = View;
		interactor = new ComentInteractorImpl(this);
	}

	@Override
	public void onSuccess(String event_tag, Object data) {
		mView.hideLoadingDialog();
		if(getComentList.equals(event_tag)){
			// The refresh ends before the status check, so both the success and the toast path
			// stop the list's refresh indicator.
			mView.setRefreshListViewOver();
			CommentEntry en = (CommentEntry)data;
			if(ParamUtil.STATUS_NET.equals(en.mComm.statusStr)){
				mView.getCommentList(event_tag, en);
			}else{
				mView.showToast(en.mComm.msg);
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
	public void getComentList(String requestTag,String goods_id,String page_no,String page_size,boolean isShowLoad) {
		Map<String,String> params = new HashMap<String, String>();
		params.put("goods_id", goods_id);
		params.put("page_no", page_no);
		// The page size sent is always 12, whatever page_size holds.
		params.put("page_size", "12");
		
		// With isShowLoad false no dialog appears, though the response still calls
		// hideLoadingDialog.
		if(isShowLoad){
			mView.showLoadingDialog("加载中...");
		}
		
		interactor.getComentList(getComentList, "http://203.0.113.1/goods/comment.html", params);
	}



}
