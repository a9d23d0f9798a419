/*
 * Holds the same five string fields as GoodsList (goods_id, goods_name, price, mkt_price and img),
 * each behind a plain getter and setter. Prices are strings, not numbers, so they need parsing
 * before any arithmetic, and every field stays null until set.
 */
package com.velvovio.obsessive.exchange.bean.main;

public class Rmddata {

    private String goods_id;
    private String goods_name;
    private String price;
    private String mkt_price;
    private String img;

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_name() {
        return this.goods_name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return this.price;
    }

    public void setMkt_price(String mkt_price) {
        this.mkt_price = mkt_price;
    }

    public String getMkt_price() {
        return this.mkt_price;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_id() {
        return this.goods_id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return this.img;
    }

}
