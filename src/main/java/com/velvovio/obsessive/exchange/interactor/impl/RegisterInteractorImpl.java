/*
 * Sends the registration and verification-code requests. Each serializes its params to JSON with
 * Gson, encrypts it with AesEncryptionUtil into Base64, and replaces the map contents with one
 * "data" entry before posting through GsonPostRequest. Replies are decoded into CommEntry. An
 * empty body yields a default entry, and a body Gson rejects is reported through onException.
 */
package com.velvovio.obsessive.exchange.interactor.impl;

import android.text.TextUtils;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.velvovio.obsessive.exchange.bean.CommEntry;
import com.velvovio.obsessive.exchange.interactor.RegisterInteractor;
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener;
import com.velvovio.obsessive.exchange.utils.volley.VolleyManager;
import com.velvovio.obsessive.library.utils.TLog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zy.util.code.AesEncryptionUtil;

import java.util.Map;

public class RegisterInteractorImpl implements RegisterInteractor{
	
	private BaseLoadedListener<Object> loadedListener = null;

	public RegisterInteractorImpl(BaseLoadedListener<Object> loadedListener) {
		
		this.loadedListener = loadedListener;
	}

	@Override
	public void goRegister(final String requestTag, String url,Map<String, String> params) {
		TLog.d(requestTag,url);

		Gson gson=new Gson();
		String content=gson.toJson(params);
		content=  AesEncryptionUtil.getEnAesBase64(content);

		// Clearing mutates the caller's map, so after the call it holds only the encrypted "data"
		// value.
		params.clear();
		params.put("data", content);

		VolleyManager.newInstance().GsonPostRequest(requestTag, params, url, String.class,
				new Listener<String>() {

					@Override
					public void onResponse(String data) {

						// Default entry delivered when the body is null or empty, since Gson is
						// skipped in that case.
						CommEntry response=new CommEntry();
						if (!TextUtils.isEmpty(data)) {
							Gson gson = new Gson();
							// A body Gson cannot parse is reported through onException.
							try {
								response = gson.fromJson(data, CommEntry.class);
							} catch (JsonParseException e) {
								loadedListener.onException(e.getMessage());
								// Returning here prevents onSuccess from also firing for the same
								// response. Only JsonParseException is caught; any other runtime
								// exception propagates out of the callback.
								return;
							}
						}
						loadedListener.onSuccess(requestTag, response);
					}
				}, new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						loadedListener.onException(error.getMessage());
					}
				});
		
	}



	@Override
	public void goCode(final String requestTag, String url,Map<String, String> params) {

		TLog.d(requestTag,url);

		Gson gson=new Gson();
		String content=gson.toJson(params);
		content= AesEncryptionUtil.getEnAesBase64(content);

		params.clear();
		params.put("data",content);

		// Same encryption and parsing path as goRegister, differing only in the url and params
		// supplied by the caller.
		VolleyManager.newInstance().GsonPostRequest(requestTag, params, url, String.class, new Listener<String>() {

			@Override
			public void onResponse(String data) {
				CommEntry response=new CommEntry();
				if (!TextUtils.isEmpty(data)) {
					Gson gson = new Gson();
					try {
						response = gson.fromJson(data, CommEntry.class);
					} catch (JsonParseException e) {
						loadedListener.onException(e.getMessage());
						return;
					}
				}
				loadedListener.onSuccess(requestTag, response);
			}
		}, new ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				loadedListener.onException(error.getMessage());
			}
		});

	
	}

}
