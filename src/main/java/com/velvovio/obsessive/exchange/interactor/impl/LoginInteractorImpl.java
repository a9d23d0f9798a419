/*
 * Runs the login request and a message-sending request. getData turns the params into JSON with
 * Gson, encrypts it with AesEncryptionUtil into Base64, and replaces the map contents with that
 * single value before posting through GsonPostRequest. It decodes the reply into a
 * ResponseLoginEntity. sendMsg posts its params unchanged through MGsonPostRequest and parses with
 * pramCommJson. Both report to the listener set at construction.
 */
package com.velvovio.obsessive.exchange.interactor.impl;

import android.text.TextUtils;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.velvovio.obsessive.exchange.bean.ResponseLoginEntity;
import com.velvovio.obsessive.exchange.common.JSonUtil;
import com.velvovio.obsessive.exchange.interactor.LoginInteractor;
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener;
import com.velvovio.obsessive.exchange.utils.volley.VolleyManager;
import com.velvovio.obsessive.library.utils.TLog;
import com.google.gson.Gson;
import com.zy.util.code.AesEncryptionUtil;

import java.util.Map;

import org.json.JSONObject;

public class LoginInteractorImpl implements LoginInteractor {

	private BaseLoadedListener<Object> loadedListener = null;

	public LoginInteractorImpl(BaseLoadedListener<Object> loadedListener) {
		this.loadedListener = loadedListener;
	}

	@Override
	public void getData(final String requestTag, String url,
			Map<String, String> params) {
		TLog.d(requestTag,url);

		Gson gson=new Gson();
		String content=gson.toJson(params);
		content= AesEncryptionUtil.getEnAesBase64(content);

		// The caller's map is modified in place. For example, {"phone":…, "pwd":…} is left holding
		// only {"data": <Base64 ciphertext>}, so the caller cannot reuse its original entries
		// after this call.
		params.clear();
		params.put("data",content);


		VolleyManager.newInstance().GsonPostRequest(requestTag, params, url, String.class, new Listener<String>() {

			@Override
			public void onResponse(String data) {
				// A null or empty body skips Gson and delivers this default ResponseLoginEntity to
				// onSuccess.
				ResponseLoginEntity response=new ResponseLoginEntity();
				try {
					if (!TextUtils.isEmpty(data)) {
						Gson gson = new Gson();
						response = gson.fromJson(data, ResponseLoginEntity.class);
					}
					// This call sits inside the try, so an exception thrown by the listener's own
					// onSuccess is also caught below and reported as onException.
					loadedListener.onSuccess(requestTag, response);
				}catch (Exception e){
					e.printStackTrace();
					// Fallback when Gson fails: read the body's "msg" field as the error text. If
					// the body is not JSON or has no "msg", report the original Gson exception's
					// message instead.
					try {
						JSONObject jo = new JSONObject(data);
						loadedListener.onException(jo.getString("msg"));
					}catch (Exception e1){
						loadedListener.onException(e.getMessage());
					}
				}
			}
		}, new ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				loadedListener.onException(error.getMessage());
			}
		});
	}

	@Override
	public void sendMsg(final String requestTag, String url,
			Map<String, String> params) {
		TLog.d(requestTag,url);
		// Unlike getData, this request is neither encrypted nor wrapped in a "data" field.
		VolleyManager.newInstance().MGsonPostRequest(requestTag, params, url, String.class, new Listener<String>() {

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
}
