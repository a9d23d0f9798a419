package com.velvovio.obsessive.exchange.third.alipay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts an Alipay payment by opening the order's pay link (from the shop's server) in the Alipay
 * app or the browser. Whether it was paid is known only from the shop's server, never from here.
 */
public class AliPayUtil {
    private final Activity mActivity;

    public AliPayUtil(Activity activity) {
        mActivity = activity;
    }

    /**
     * Opens the pay link; false when nothing on the phone can open it.
     */
    public boolean pay(String payUrl) {
        try {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(payUrl)));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
