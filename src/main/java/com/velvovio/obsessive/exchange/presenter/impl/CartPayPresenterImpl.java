/*
 * Handles the wallet and payment steps: it checks whether a pay password is set, withdraws money,
 * reads the balance and submits an order payment. Each call shows a loading dialog and sends a
 * tagged request through CartPayInteractorImpl, whose replies return to onSuccess, onError or
 * onException here. A successful payment reply carries JSON in dataValue, which is parsed and
 * repacked into a Bundle handed to the view.
 */
package com.velvovio.obsessive.exchange.presenter.impl;

import android.content.Context;
import android.os.Bundle;

import com.velvovio.obsessive.exchange.bean.CommEntry;
import com.velvovio.obsessive.exchange.common.ParamUtil;
import com.velvovio.obsessive.exchange.interactor.impl.CartPayInteractorImpl;
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener;
import com.velvovio.obsessive.exchange.presenter.CartPayPresenter;
import com.velvovio.obsessive.exchange.view.CartPayViewStore;
import com.zaltarix.app.AndroidApplication;
import com.zaltarix.data.bean.pay.PayCommonDataBean;
import com.zaltarix.data.utils.GsonUntil;

import java.util.HashMap;
import java.util.Map;

public class CartPayPresenterImpl implements CartPayPresenter, BaseLoadedListener<Object> {
	
	public static String isSetPayPwd = "isSetPayPwd";
	public static String tiXian = "tiXian";
	public static String getUserMoney = "getUserMoney";
	public static String goBillPay = "goBillPay";
	
	private Context mContext = null;
	private CartPayViewStore mView = null;
	private CartPayInteractorImpl interactor;
	
	public CartPayPresenterImpl(Context context, CartPayViewStore View) {
		if (null == View ) {
			throw new IllegalArgumentException(
					"Constructor's parameters must not be Null");
		}
		mContext = context;
		mView = View;
		interactor = new CartPayInteractorImpl(this);
	}	
	@Override
	public void onSuccess(String event_tag, Object data) {
		mView.hideLoadingDialog();
		if(isSetPayPwd.equals(event_tag))
		{
			CommEntry mComm = (CommEntry)data;
			if(ParamUtil.STATUS_NET.equals(mComm.statusStr))
			{
				// Only "1" maps to "true"; any other value, including null, maps to "false", and
				// the view receives it as a string.
				if("1".equals(mComm.dataValue))
				{
					mView.isSetPayPwdSucc("true");
				}
				else
				{
					mView.isSetPayPwdSucc("false");
				}
			}
			else
			{
				mView.showToast(mComm.msg);
			}
		}
		else if(tiXian.equals(event_tag))
		{
			CommEntry mComm = (CommEntry)data;
			if(ParamUtil.STATUS_NET.equals(mComm.statusStr))
			{
				mView.wallWithdrawSucc();
			}
			else
			{
				mView.showToast(mComm.msg);
			}
		}
		else if(getUserMoney.equals(event_tag))
		{
			CommEntry mComm = (CommEntry)data;
			if(ParamUtil.STATUS_NET.equals(mComm.statusStr))
			{
				mView.getUserMoney(mComm.dataValue);
			}
			else
			{
				mView.showToast(mComm.msg);
			}
		}
		else if(goBillPay.equals(event_tag))
		{
			CommEntry mComm = (CommEntry)data;
			// A failed status toasts the message and returns before any parsing.
			if (!ParamUtil.STATUS_NET.equals(mComm.statusStr)) {
				mView.showToast(mComm.msg);
				return;
			}
			GsonUntil<PayCommonDataBean> gsonUntil = new GsonUntil<PayCommonDataBean>();
			// dataValue is parsed with GsonUntil into PayCommonDataBean, and its getMweb_url value
			// becomes the sign-data extra.
			PayCommonDataBean payCommonDataBean = gsonUntil.jsonToObject(mComm.dataValue, PayCommonDataBean.class);
			// The extra keys and values are fixed here, and only the sign data comes from the
			// server reply.
			Bundle bun = new Bundle();
			bun.putInt("go.home.EXTRA_COMMON_WEB_CONTROL_KEY", 4);
			bun.putString("go.home.EXTRA_COMMON_WEB_URL", "https://www.pay-portal.example/html/pages/apppay/weixin.html");
			bun.putString("go.home.EXTRA_WECHAT_SIGN_DATA", payCommonDataBean.getMweb_url());
			mView.goBillSuccess(bun);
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

	/**
	 *  判断是否设置了支付密码
	 * @param requestTag
	 */
	@Override
	public void isSetPayPwd(String requestTag) {
		// The params map is left empty, so this request carries no fields of its own.
		Map<String,String> params = new HashMap<String,String>();	
		
		mView.showLoadingDialog("加载中...");
		interactor.isSetPayPwd(isSetPayPwd, "http://203.0.113.10/user/paypwdcheck.html", params);
		
	}

	/**
	 *  用户提现
	 * @param bankcard_id  银行卡id
	 * @param amount		金额
	 * @param remark		备注
	 * @param pay_password	支付密码
	 */
	@Override
	public void tiXian(String bankcard_id,String amount,String remark,String pay_password) {
		// All four values are sent exactly as passed, with amount kept as a string.
		Map<String,String> params = new HashMap<String,String>();	
		params.put("bankcard_id", bankcard_id);
		params.put("amount", amount);
		params.put("remark", remark);
		params.put("pay_password", pay_password);
		
		mView.showLoadingDialog("加载中...");
		interactor.walletTiXian(tiXian, "http://203.0.113.10/user/withdraw.html", params);

	}
	/**
	 *  获取余额信息
	 */
	@Override
	public void getUserMoney() {
		Map<String,String> params = new HashMap<String,String>();	
		
		mView.showLoadingDialog("加载中...");
		interactor.getUserMoney(getUserMoney, "http://203.0.113.10/user/balance.html", params);
		
	}
	
	/**
	 * 去支付
	 * @param order_id
	 * @param payWay
	 * @param payPassword
	 */
	@Override
	public void goBillPay(String order_id,String payWay,String payPassword,String from) {
		Map<String,String> params = new HashMap<String,String>();	
		params.put("order_id", order_id);
		params.put("payway", payWay);
		params.put("paypassword", payPassword);

		params.put("pay_from", from);
		// com_id is read at call time from the application's login model, through its current
		// house model.
		params.put("com_id", AndroidApplication.getLoginModel().getCurHouseModel().getComId());
		
		mView.showLoadingDialog("加载中...");
		interactor.goBillPay(goBillPay, "http://203.0.113.10/order/paysubmit.html", params);
	}

}
