/*
 * Holds one order row: order number, status and status_val, one goods line and the recipient, plus
 * mBillList and mComm for a whole list. goods_price is an int while real_price is a String, so the
 * two need different handling.
 */
package com.velvovio.obsessive.exchange.bean;

import java.util.List;

public class CartBillEntry {

    public String order_no;
    public String order_amount;

    public String status;
    public String status_val;
    public String order_id;

    public String comment_id;


    public String goods_id;
    public String goods_name;
    public String spec;

    public int goods_price;

    public String real_price;
    public String goods_num;
    public String goods_total_num;
    public String img;

    public String product_id;
    public String credit_points;
    public String accept_name;
    public String mobile;
    public String address;

    public CommEntry mComm;
    public List<CartBillEntry> mBillList;

}
