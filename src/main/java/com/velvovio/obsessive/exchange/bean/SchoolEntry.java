/*
 * Holds a list of GoodsList items, unlike most beans here, whose mList holds their own type.
 */
package com.velvovio.obsessive.exchange.bean;

import com.velvovio.obsessive.exchange.bean.main.GoodsList;

import java.util.List;

//校园商家数据
public class SchoolEntry {
    public CommEntry mComm;
    public List<GoodsList> mList;
    public String goods_id;
    public String purchased;
    public String category_id;
}
