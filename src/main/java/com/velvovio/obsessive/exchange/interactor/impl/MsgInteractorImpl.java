/*
 * Posts one message request through MGsonPostRequest, parses the reply with pramMSGJson, and sends
 * the result to the listener's onSuccess with the tag. Volley errors go to onException.
 */
package com.velvovio.obsessive.exchange.interactor.impl;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.velvovio.obsessive.exchange.common.JSonUtil;
import com.velvovio.obsessive.exchange.interactor.MsgInteractor;
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener;
import com.velvovio.obsessive.exchange.utils.volley.VolleyManager;

import java.util.Map;

public class MsgInteractorImpl implements MsgInteractor{
	
	private BaseLoadedListener<Object> loadedListener = null;
	
	
	public MsgInteractorImpl(BaseLoadedListener<Object> loadedListener) {
		this.loadedListener = loadedListener;
		
	}
	
	
	@Override
	public void getMsg(final String requestTag, String url,Map<String, String> params) {
		
		// Unlike most other interactors, nothing is logged before sending. Parser exceptions are
		// not caught here.
		VolleyManager.newInstance().MGsonPostRequest(requestTag, params, url, String.class,
				new Listener<String>() {

					@Override
					public void onResponse(String data) {
						loadedListener.onSuccess(requestTag,
								JSonUtil.pramMSGJson(data));
					}

				}, new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// Only the error message is forwarded; the requestTag is not passed on
						// errors.
						loadedListener.onException(error.getMessage());
					}
				});
		
	}

}
