/*
 * Describes one traded item with its purchase time and place, an examiner's image, name and type,
 * and the check result, all as Strings, plus mComm.
 */
package com.velvovio.obsessive.exchange.bean;

/**
 * “玉环币交易”实体类
 *
 */
public class ExGoodsListEntry {
    public String goods_name;
    public String goods_img;
    public String goods_detail;
    public String goods_param;
    public String goods_usage;

    public String goods_buy_time;
    public String goods_buy_place;


    public String examiner_img;
    public String examiner_name;
    public String examiner_type;
    public String goods_check_result;

    public String goods_price;
    public CommEntry mComm;

}
