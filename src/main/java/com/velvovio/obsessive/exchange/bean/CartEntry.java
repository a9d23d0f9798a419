/*
 * Holds one shopping-cart item with seller fields, price, specification and pmData; mGoodsList and
 * mComm let an instance carry a list of items.
 */
package com.velvovio.obsessive.exchange.bean;

import com.velvovio.obsessive.exchange.bean.main.Pmdata;

import java.util.List;

//*购物车
public class CartEntry {
    /**
     * Starts true, so a new item counts as selected until changed.
     */
    public boolean isSelect = true;
    public String id;
    public String img;
    public String name;
    public String credit_points;
    public String sell_price;
    public String sellerTitle;
    public String sellerLogo;
    public String seller_id;
    public String sum;
    public String typeSum;
    public int typeCount;
    public String specification;
    /**
     * Starts at 1 rather than the int default of 0.
     */
    public int count = 1;
    public Pmdata pmData;
    public String goods_id;
    public String type;

    public List<CartEntry> mGoodsList;
    public CommEntry mComm;

}
