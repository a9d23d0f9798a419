/*
 * Callbacks a cart screen receives for free coupons, carry-free state and a finished checkout.
 */
package com.velvovio.obsessive.exchange.view.base;

public interface CartJsViewStore extends StoreBaseView {
    /**
     * 获取免费购物券
     */
    void getCounpons(String money);
    //购物车去购物
    void setCarrayFree(String event_tag,int carryFree);
    //结算成功
    void createBillSucc(String result);
}
