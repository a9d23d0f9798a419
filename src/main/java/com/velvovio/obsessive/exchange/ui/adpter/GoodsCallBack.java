/*
 * Lets the goods list adapter report sort-tab choices and follow toggles.
 */
package com.velvovio.obsessive.exchange.ui.adpter;

public interface GoodsCallBack {
    void onCallBack(String flag, String order_key);
    void onAttention(String follow_flag);
}
