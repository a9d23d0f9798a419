/*
 * Keeps a map from pay-type keys to IPayActionFactory objects, plus one registered pay callback.
 * init creates the map and then loads built-in factories by class name through reflection, so a
 * factory class that cannot be loaded is simply skipped. getPayActionForType looks up a factory by
 * key and builds a fresh IPayAction bound to the given activity. Until init runs the map is null,
 * so added factories are silently dropped and getSupportPayTypeList returns an empty list.
 */
package com.ximalaya.ting.android.pay.basepay;

import android.app.Activity;
import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.ximalaya.ting.android.routeservice.service.pay.IPayAction;
import com.ximalaya.ting.android.routeservice.service.pay.IPayActionFactory;
import com.ximalaya.ting.android.routeservice.service.pay.IThirdPayManager;

import java.util.ArrayList;
import java.util.List;

public class ThirdPayManager implements IThirdPayManager {

	private static final String WXPAY_MODE_CONTROL_CLASS = "com.ximalaya.ting.android.pay.wxpay.WXPayActionFactory";
	private static final String ALIPAY_MODE_CONTROL_CLASS = "com.ximalaya.ting.android.pay.alipay.AliPayActionFactory";
	private static final String GOOGLEPAY_MODE_CONTROL_CLASS = "com.ximalaya.ting.android.pay.googlepay.GooglePayActionFactory";

	private ArrayMap<String, IPayActionFactory> mPayFactoryMap;
	/**
	 * Holds at most one callback; registering a new one replaces the previous one.
	 */
	private IPayAction.PayCallBack mCallBack;

	@Override
	public void init(Context appContext) {
		mPayFactoryMap = new ArrayMap<String, IPayActionFactory>();
		initPayMode();
	}

	private ThirdPayManager() {
	}

	/**
	 * 添加静态支付模块
	 */
	public void initPayMode(){
		//只初始化微信支付和支付宝支付
		IPayActionFactory wxPayFactory = createPayFactory(WXPAY_MODE_CONTROL_CLASS);
		if (wxPayFactory != null){
			addPayActionInternal("WxPay", wxPayFactory);
		}

		IPayActionFactory aliPayFactory = createPayFactory(ALIPAY_MODE_CONTROL_CLASS);
		if (aliPayFactory != null){
			addPayActionInternal("Alipay", aliPayFactory);
		}

	}



	@Override
	public void registerPayCallBack(IPayAction.PayCallBack callBack) {
		mCallBack = callBack;
	}

	@Override
	public void unRegisterPayCallBack(IPayAction.PayCallBack callBack) {
		// Identity comparison: unregistering a callback that is not the current one leaves the
		// current one in place.
		if (mCallBack == callBack){
			mCallBack = null;
		}
	}

	@Override
	public IPayAction.PayCallBack getRegisterPayCallBack() {
		return mCallBack;
	}

	@Override
	public List<String> getSupportPayTypeList() {
		List<String> keyList = new ArrayList<>();
		if (mPayFactoryMap != null){
			// The keys are copied into a new list, so changing the returned list does not alter
			// the registered types.
			keyList =  new ArrayList<>(mPayFactoryMap.keySet());
		}
		return keyList;
	}

	@Override
	public void addPayAction(String payTyp, IPayActionFactory payActionFactory) {
		// These three keys are reserved for built-in factories and cannot be registered from
		// outside, even though initPayMode only registers two of them.
		if ("Alipay".equals(payTyp)
				|| "WxPay".equals(payTyp)
				|| "GooglePay".equals(payTyp)){
			throw new RuntimeException("can't add PayActionFactory " + payTyp + "is exist");
		}
		addPayActionInternal(payTyp, payActionFactory);
	}

	private void addPayActionInternal(String payTyp, IPayActionFactory payActionFactory) {
		// A null factory is ignored; an existing key has its factory replaced.
		if (payActionFactory != null && mPayFactoryMap != null) {
			mPayFactoryMap.put(payTyp, payActionFactory);
		}
	}

	@Override
	public IPayAction getPayActionForType(Activity activity, String payType) {
		IPayActionFactory factory = mPayFactoryMap.get(payType);
		IPayAction result = null;
		if (factory != null){
			// Each call creates a new action; an unknown key returns null.
			result = factory.createPayAction(activity);
		}
		return result;
	}

	private IPayActionFactory createPayFactory(String payModeControlClass){
		IPayActionFactory payModeControl = null;
		try {
			Class<?> classType = Class.forName(payModeControlClass);
			// Needs an accessible no-arg constructor; a missing class, an instantiation failure or
			// a failed cast is logged and yields null, which initPayMode treats as "not
			// available".
			payModeControl = (IPayActionFactory)classType.newInstance();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return payModeControl;
	}

}
