/*
 * Wraps five POST calls (a goods list, shop info, follow and unfollow of a seller, and brand info)
 * around VolleyManager's MGsonPostRequest. Each call logs the URL and params, then sends the
 * request tagged with requestTag. On success, the raw response string goes to a JSonUtil parser
 * chosen for that call, and the parsed object goes to onSuccess with the same tag. On error, the
 * Volley message goes to onException without the tag. One listener, set at construction, receives
 * the results of every call, so callers tell overlapping requests apart only by their tag.
 */
package com.velvovio.obsessive.exchange.interactor.impl;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.velvovio.obsessive.exchange.common.JSonUtil;
import com.velvovio.obsessive.exchange.interactor.GoodsListInteractor;
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener;
import com.velvovio.obsessive.exchange.utils.volley.VolleyManager;
import com.velvovio.obsessive.library.utils.TLog;

import java.util.Map;

public class GoodsListInteractorImpl implements GoodsListInteractor{

	/**
	 * Shared sink for all results from this instance. It is assigned once in the constructor and
	 * never null-checked, so a null listener fails only when a response or error arrives.
	 */
	private BaseLoadedListener<Object> loadedListener = null;

	public GoodsListInteractorImpl(BaseLoadedListener<Object> loadedListener) {

		this.loadedListener = loadedListener;
	}

	@Override
	public void getGoodsList(final String requestTag, String url,
			Map<String, String> params) {

		// Concatenating params.toString() throws a NullPointerException for a null map before any
		// request is queued.
		TLog.d(requestTag, url+params.toString());
		// requestTag is declared final so the anonymous listeners below can pass it back to
		// onSuccess.
		VolleyManager.newInstance().MGsonPostRequest(requestTag,params, url, String.class,
				new Listener<String>() {

					@Override
					public void onResponse(String data) {
						// The parser runs inside Volley's callback with no try/catch here, so an
						// exception it throws is not turned into onException.
						loadedListener.onSuccess(requestTag,
								JSonUtil.pramGoodsListSerchJson(data));
					}

				}, new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// VolleyError is an Exception, so getMessage() can be null when the error
						// carries no message; the listener must accept null.
						loadedListener.onException(error.getMessage());
					}
				});

	}

	@Override
	public void getShopInfo(final String requestTag, String url, Map<String, String> params) {


		TLog.d(requestTag, url+params.toString());
		VolleyManager.newInstance().MGsonPostRequest(requestTag,params, url, String.class,
				new Listener<String>() {

					@Override
					public void onResponse(String data) {
						loadedListener.onSuccess(requestTag,
								JSonUtil.pramShopInfoJson(data));
					}

				}, new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						loadedListener.onException(error.getMessage());
					}
				});

	}

	@Override
	public void attentionSeller(final String requestTag, String url,Map<String, String> params) {
		TLog.d(requestTag, url+params.toString());
		// attentionSeller and cancelAttentionSeller send the same kind of request and differ only
		// in the url and params the caller passes; both parse the reply with pramCommJson.
		VolleyManager.newInstance().MGsonPostRequest(requestTag,params, url, String.class,
				new Listener<String>() {

					@Override
					public void onResponse(String data) {
						loadedListener.onSuccess(requestTag,
								JSonUtil.pramCommJson(data));
					}

				}, new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						loadedListener.onException(error.getMessage());
					}
				});
	}
	
	
	@Override
	public void cancelAttentionSeller(final String requestTag, String url,Map<String, String> params) {
		TLog.d(requestTag, url+params.toString());
		VolleyManager.newInstance().MGsonPostRequest(requestTag,params, url, String.class,
				new Listener<String>() {

					@Override
					public void onResponse(String data) {
						loadedListener.onSuccess(requestTag,
								JSonUtil.pramCommJson(data));
					}

				}, new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						loadedListener.onException(error.getMessage());
					}
				});
	}

	@Override
	public void getBrandInfo(final String requestTag, String url,
			Map<String, String> params) {
		TLog.d(requestTag, url+params.toString());
		// Brand info follows the same log-post-parse path, using pramBrandJson.
		VolleyManager.newInstance().MGsonPostRequest(requestTag,params, url, String.class,
				new Listener<String>() {

					@Override
					public void onResponse(String data) {
						loadedListener.onSuccess(requestTag,
								JSonUtil.pramBrandJson(data));
					}

				}, new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						loadedListener.onException(error.getMessage());
					}
				});
		
	}
}
