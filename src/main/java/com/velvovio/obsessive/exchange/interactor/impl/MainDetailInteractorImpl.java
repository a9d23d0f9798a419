/*
 * Sends six product-detail POST requests through MGsonPostRequest: goods info, goods detail, add
 * to cart, add to and remove from collection, and a related-goods list. Each reply string is
 * parsed by the JSonUtil method tied to that call and passed to onSuccess with the request tag.
 * Volley errors go to onException with only the message. All calls share the one listener given to
 * the constructor.
 */
package com.velvovio.obsessive.exchange.interactor.impl;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.velvovio.obsessive.exchange.common.JSonUtil;
import com.velvovio.obsessive.exchange.interactor.MainDetailInteractor;
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener;
import com.velvovio.obsessive.exchange.utils.volley.VolleyManager;
import com.velvovio.obsessive.library.utils.TLog;

import java.util.Map;

public class MainDetailInteractorImpl implements MainDetailInteractor{

	private BaseLoadedListener<Object> loadedListener = null;

	public MainDetailInteractorImpl(BaseLoadedListener<Object> loadedListener) {

		this.loadedListener = loadedListener;
	}

	@Override
	public void getGoodsInfo(final String requestTag, String url,
			Map<String, String> params) {
		// Only the URL is logged here, not the params, so a null params map is not touched at this
		// point.
		TLog.d(requestTag, url);
		VolleyManager.newInstance().MGsonPostRequest(requestTag,params, url, String.class,
				new Listener<String>() {

					@Override
					public void onResponse(String data) {
						// pramGoodsInfoJson runs unguarded; a parse exception is not routed to
						// onException.
						loadedListener.onSuccess(requestTag,
								JSonUtil.pramGoodsInfoJson(data));
					}

				}, new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						loadedListener.onException(error.getMessage());
					}
				});

	}

	@Override
	public void getGoodsInfoDetail(final String requestTag, String url,
			Map<String, String> params) {
		TLog.d(requestTag, url);
		VolleyManager.newInstance().MGsonPostRequest(requestTag,params, url, String.class,
				new Listener<String>() {

					@Override
					public void onResponse(String data) {
						// The detail request uses its own parser, pramCommGoodsInfoDetailJson,
						// rather than the goods-info one.
						loadedListener.onSuccess(requestTag,
								JSonUtil.pramCommGoodsInfoDetailJson(data));
					}

				}, new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						loadedListener.onException(error.getMessage());
					}
				});

	}

	@Override
	public void addToChart(final String requestTag, String url,
			Map<String, String> params) {
		// The cart and collection calls (this one, addToCollect and deleteFromCollect) log
		// nothing. They all parse with pramCommJson, so callers tell their results apart only by
		// requestTag.
		VolleyManager.newInstance().MGsonPostRequest(requestTag, params, url, String.class,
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
	public void addToCollect(final String requestTag, String url,
			Map<String, String> params) {
		VolleyManager.newInstance().MGsonPostRequest(requestTag, params, url, String.class,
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
	public void deleteFromCollect(final String requestTag, String url,
			Map<String, String> params) {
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
	public void getGoodsSeeAndSee(final String requestTag, String url,
			Map<String, String> params) {
		// The related-goods list is parsed with pramGoodsSeeAndSeeJson and delivered like the
		// other calls.
		VolleyManager.newInstance().MGsonPostRequest(requestTag,params, url, String.class,
				new Listener<String>() {

					@Override
					public void onResponse(String data) {
						loadedListener.onSuccess(requestTag,
								JSonUtil.pramGoodsSeeAndSeeJson(data));
					}

				}, new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						loadedListener.onException(error.getMessage());
					}
				});
	}

}
