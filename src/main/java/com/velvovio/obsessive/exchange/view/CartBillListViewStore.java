/*
 * Callbacks for an order list screen: one list entity replaces the shown list and another is
 * appended, pull gestures are ended, and order actions and details arrive with a String tag.
 */
package com.velvovio.obsessive.exchange.view;

import com.velvovio.obsessive.exchange.bean.CartBillDetailEntry;
import com.velvovio.obsessive.exchange.bean.CartBillEntry;
import com.velvovio.obsessive.exchange.view.base.StoreBaseView;

public interface CartBillListViewStore extends StoreBaseView {
    //刷新订单列表
    void refreshListData(CartBillEntry en);
    //加载更多订单
    void addMoreListData(CartBillEntry en);
    //结束下拉/上拉
    void setPullOver();
    //取消订单或确认收货成功
    void cancelOrReceiveBillSucc(String tag);
    //订单详情
    void getCartBillDetail(String tag, CartBillDetailEntry cartBillDetailEntry);
}
