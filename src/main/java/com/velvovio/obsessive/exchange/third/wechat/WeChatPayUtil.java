package com.velvovio.obsessive.exchange.third.wechat;

import android.app.Activity;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaltarix.app.Constants;

/**
 * The WeChat payment helper of the pay screen: registers the app with the WeChat SDK. The store pays
 * through its pay-portal page; whether an order was paid comes from the shop's server alone.
 */
public class WeChatPayUtil {
    private final IWXAPI api;

    public WeChatPayUtil(Activity activity) {
        api = WXAPIFactory.createWXAPI(activity, Constants.WECHAT_APP_ID);
        api.registerApp(Constants.WECHAT_APP_ID);
    }
}
