package com.velvovio.obsessive.exchange.third.wechat;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaltarix.app.Constants;

/**
 * Starts a WeChat payment through the WeChat SDK. Sending the request only hands the order to
 * WeChat; whether it was paid comes back from WeChat (and the shop's server), never from here.
 */
public class WeChatPayUtil {
    private final IWXAPI api;

    public WeChatPayUtil(Activity activity) {
        api = WXAPIFactory.createWXAPI(activity, Constants.WECHAT_APP_ID);
        api.registerApp(Constants.WECHAT_APP_ID);
    }

    /**
     * Hands the signed order to WeChat; true only means WeChat took the request.
     */
    public boolean pay(PayReq req) {
        return api.sendReq(req);
    }
}
