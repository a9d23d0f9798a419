/*
 * Full shop profile: contact, follow state, banner with its width and height as Strings,
 * introduction, and province, city and area text. banner_height and banner_width must be parsed
 * before they can be used as numbers.
 */
package com.velvovio.obsessive.exchange.bean;

public class ShopInfoEntry {
    public String logo;
    public String name;
    public String id;
    public String description;
    public String banner;
    public String address;
    public String rank;
    public String comments_amount;
    public String follows_num;
    public String tel;
    public String follow;
    public String type_name;
    public String banner_height;
    public String banner_width;
    public String introduce;
    public CommEntry mComm;

    //地址
    public String province_val;
    public String city_val;
    public String area_val;
}
