/*
 * Public-field order record. goods_price is an int while the other prices, amounts and counts are
 * Strings, so arithmetic on those needs parsing first.
 */
package com.zaltarix.model;

import java.util.List;

public class CartBillModel {

    public String order_no;
    public String order_id;
    public String real_price;
    public String status;
    public String status_val;
    public String spec;
    public String order_amount;
    public String address;
    public String img;
    public String comment_id;
    public String goods_id;
    public String accept_name;
    public String goods_name;
    public String goods_num;
    public String goods_total_num;
    public int goods_price;
    public String mobile;
    public String product_id;
    public CommModel mComm;
    /**
     * Holds nested CartBillModel entries, so a bill can contain further bills. The field is null
     * until assigned.
     */
    public List<CartBillModel> mBillList;
}
