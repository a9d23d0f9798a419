package com.velvovio.obsessive.exchange.third.alipay;

import android.app.Activity;

/**
 * The Alipay payment helper of the pay screen. The store pays through its pay-portal page, so the
 * screen only keeps it; whether an order was paid is known from the shop's server alone.
 */
public class AliPayUtil {
    private final Activity mActivity;

    public AliPayUtil(Activity activity) {
        mActivity = activity;
    }
}
