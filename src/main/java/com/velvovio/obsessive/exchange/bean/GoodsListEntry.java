/*
 * Goods row for list screens, with shop info and a category-brand entry attached; mList and mComm
 * carry a list of rows.
 */
package com.velvovio.obsessive.exchange.bean;

import java.util.List;

public class GoodsListEntry {

    /**
     * Plain int field, 0 unless set.
     */
    public int LAYOUT_TAYE;
    /**
     * Starts true, so every new row is selected by default.
     */
    public boolean isSelect = true;

    public String goods_id;
    public String goods_name;
    public String img;
    //普通
    public String follow_num;
    public String market_price;
    public String sell_price;
    public String store_num;
    public String up_time;

    //首页
    public String sales_num;
    public String credit_points;

    public ShopInfoEntry mShopInfo;
    public CategoryBrandEntity mCategoryBrandEntry;

    public List<GoodsListEntry> mList;
    public CommEntry mComm;
}
