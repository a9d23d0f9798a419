/*
 * Seller data nested in GoodsEntry.sellerEn; all fields are Strings, with no list or mComm.
 */
package com.velvovio.obsessive.exchange.bean;

public class SellerEntry {
    public String logo;
    public String name;
    public String grade;
    public String collect_count;
    public String focus_count;
    public String seller_id;
    public String total;
}
