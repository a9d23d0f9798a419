/*
 * Fetches hot search keywords. getRmSearch shows a dialog and sends an empty parameter map under
 * the getRmSerch tag to SearchInteractorImpl, which reports back to this object. On success for
 * that tag, the SearchEntry goes to the view when its status equals ParamUtil.STATUS_NET;
 * otherwise its message is toasted. Errors and exceptions only hide the dialog and toast.
 */
package com.velvovio.obsessive.exchange.presenter.impl;

import android.content.Context;

import com.velvovio.obsessive.exchange.bean.SearchEntry;
import com.velvovio.obsessive.exchange.common.ParamUtil;
import com.velvovio.obsessive.exchange.interactor.impl.SearchInteractorImpl;
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener;
import com.velvovio.obsessive.exchange.presenter.SearchPresenter;
import com.velvovio.obsessive.exchange.view.SearchViewStore;

import java.util.HashMap;
import java.util.Map;

public class SearchPresenterImpl implements SearchPresenter, BaseLoadedListener<Object> {
	/**
	 * The field is spelled getRmSerch while its value is "getRmSearch"; onSuccess compares against
	 * the field.
	 */
	public static String getRmSerch = "getRmSearch";
	private Context mContext = null;
	private SearchViewStore mView = null;
	private SearchInteractorImpl interactor;

	public SearchPresenterImpl(Context context, SearchViewStore View) {
		if (View == null) {
			throw new IllegalArgumentException("Constructor's parameters must not be Null");
		}
		this.mContext = context;
		this.mView = View;
		this.interactor = new SearchInteractorImpl(this);
	}

	@Override
	public void onSuccess(String event_tag, Object data) {
		// The dialog is hidden before the tag check, so it closes even for an unmatched tag.
		mView.hideLoadingDialog();
		if (getRmSerch.equals(event_tag)) {
			SearchEntry entry = (SearchEntry) data;
			if (ParamUtil.STATUS_NET.equals(entry.mComm.statusStr)) {
				mView.getRmData(entry);
			} else {
				mView.showToast(entry.mComm.msg);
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
	public void getRmSearch() {
		mView.showLoadingDialog("加载中...");
		// The hot keyword request takes no parameters, so the map stays empty.
		Map<String, String> params = new HashMap<String, String>();
		interactor.getRmSerch(getRmSerch, "http://203.0.113.10/main/hotkeyword.html", params);
	}
}
