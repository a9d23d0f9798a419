/*
 * Sends a single search request through MGsonPostRequest. The reply string is parsed with
 * pramSerchJson and passed to the listener's onSuccess with the tag. A Volley error goes to
 * onException with only its message.
 */
package com.velvovio.obsessive.exchange.interactor.impl;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.velvovio.obsessive.exchange.common.JSonUtil;
import com.velvovio.obsessive.exchange.interactor.SerchInteractor;
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener;
import com.velvovio.obsessive.exchange.utils.volley.VolleyManager;

import java.util.Map;

public class SearchInteractorImpl implements SerchInteractor{
	
	private BaseLoadedListener<Object> loadedListener = null;

	
	public SearchInteractorImpl(BaseLoadedListener<Object> loadedListener) {
		
		this.loadedListener = loadedListener;
		
	}
	@Override
	public void getRmSerch(final String requestTag, String url,Map<String, String> params) {
	
		// Nothing is logged before sending, and an exception thrown by pramSerchJson is not caught
		// or routed to onException.
		VolleyManager.newInstance().MGsonPostRequest(requestTag,params, url, String.class,
				new Listener<String>() {
					@Override
					public void onResponse(String data) {
						loadedListener.onSuccess(requestTag,
								JSonUtil.pramSerchJson(data));
					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						loadedListener.onException(error.getMessage());
					}
				});
		
	}

}
