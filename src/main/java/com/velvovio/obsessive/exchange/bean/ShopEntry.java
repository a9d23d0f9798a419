/*
 * One shop for a list, with distance and comment count kept as Strings; mList and mComm carry the
 * list.
 */
package com.velvovio.obsessive.exchange.bean;

import java.util.List;

//主页商户推荐
public class ShopEntry {
    public String id;
    public String logo;
    public String name;
    public String area_val;
    public String rank;
    public String comments_amount;
    public String distance;
    public String type_name;
    public CommEntry mComm;
    public List<ShopEntry> mList;
}
