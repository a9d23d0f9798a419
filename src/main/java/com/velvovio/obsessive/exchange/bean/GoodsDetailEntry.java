/*
 * Price, points and stock of one product identified by products_id, kept as Strings beside mComm.
 */
package com.velvovio.obsessive.exchange.bean;

public class GoodsDetailEntry {
    public String products_id;

    public String market_price;
    public String sell_price;
    public String credit_points;
    public String store_nums;

    public  CommEntry mComm;
}
