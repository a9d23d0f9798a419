/*
 * Holds the network error text shown to users and opens a one-button alert through MyDialog with
 * the given title, content and click listener.
 */
package com.velvovio.obsessive.exchange.utils;

import android.content.Context;

import com.zy.uview.MyDialog;

public class UtilNotify {
    public static String NETWORK = "网络异常";//网络异常
    public static String DATAPROBLEM = "网络异常";//网络异常

    public static void ShowDialog(Context mContext, String title, String content, MyDialog.OnAlertViewClickListener listener) {
        MyDialog.showAlertView(mContext, 0, title, content
                , "确   定", null, listener);
    }
}
