package com.velvovio.obsessive.exchange.presenter;

import com.velvovio.obsessive.exchange.bean.CartEntry;

import java.util.List;

public interface CartJsPresenter {
    //获取优惠券列表
    void getCoupons(String requestTag);
    void getGoodsFree(String requestTag,List<CartEntry> list,String coupon_id);
    /**
     * amount and status go in as strings alongside the cart entries.
     */
    void createBill(String requestTag,List<CartEntry> list,String coupon_id,String remark,String invoice_title,String invoice_content,String payment,String amount,String status,String addressId);
}
