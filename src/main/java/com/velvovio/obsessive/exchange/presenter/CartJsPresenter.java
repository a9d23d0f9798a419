package com.velvovio.obsessive.exchange.presenter;

import com.velvovio.obsessive.exchange.bean.CartEntry;

import java.util.List;

public interface CartJsPresenter {
    //获取优惠券列表
    void getCoupons(String code);
    void getGoodsFree(String requestTag,List<CartEntry> list,String province_id);
    /**
     * The address fields, buy_type and payment go in as strings alongside the cart entries.
     */
    void createBill(String coupon_pwd,List<CartEntry> list,String accept_name,String province_id,String city_id,String area_id,String address,String mobile,String buy_type,String payment);
}
