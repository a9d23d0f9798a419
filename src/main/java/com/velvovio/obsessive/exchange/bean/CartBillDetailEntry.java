/*
 * Data holder for one order's details: goods, recipient, amounts, carriage and status as String
 * fields, with type as the only int, so it reads 0 when unset while the Strings read null. mList
 * and mComm let an instance also carry a list of such entries.
 */
package com.velvovio.obsessive.exchange.bean;

import java.util.List;

//*订单详情
public class CartBillDetailEntry {
    public String goods_name;
    public String spec;
    public String order_no;
    public String order_amount;
    public String goods_amount;


    public String accept_name;
    public String mobile;
    public String address;
    public String order_status;
    public int type;
    public String credit_points;
    public String comment_id;


    public String carriage;


    public String save;
    public String goods_id;
    public String goods_num;
    public String goods_total_num;
    public String real_price;
    public String img;
    public String create_time;
    public CommEntry mComm;
    public List<CartBillDetailEntry> mList;
}
