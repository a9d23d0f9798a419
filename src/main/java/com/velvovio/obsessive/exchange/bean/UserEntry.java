package com.velvovio.obsessive.exchange.bean;

/**
 * User profile summary: balance, points, coupons, four pending-order counts, contact data, level
 * and favorite counts, all Strings beside mComm.
 */
public class UserEntry {
    public String nickname;
    public String balance;
    public String point;
    public String coupons;
    public String img;

    public String pend_pay;
    public String pend_delivery;
    public String pend_receive;
    public String pend_comment;

    public String contact_address;
    public String sex;
    public String signature;

    public String level;
    public String area;
    public CommEntry mComm;
    public String shop_favorite;
    public String goods_favorite;
    public String brand_follow;
}
