/*
 * Groups content blocks: a list of StoreTopAdModel ads, Shopdata, a list of Rmddata, Activedata,
 * Pmdata and a ShopEntry. TYPE starts at -1, which its doc marks as needing no action, until a
 * layout type is assigned.
 */
package com.velvovio.obsessive.exchange.bean;

import com.velvovio.obsessive.exchange.bean.main.Activedata;
import com.velvovio.obsessive.exchange.bean.main.Pmdata;
import com.velvovio.obsessive.exchange.bean.main.Rmddata;
import com.velvovio.obsessive.exchange.bean.main.Shopdata;
import com.zaltarix.model.StoreTopAdModel;

import java.util.List;

public class MainEntry {

    public List<StoreTopAdModel> topadList;
    public Shopdata mShopdata;
    public List<Rmddata> mRmddata;
    public Activedata mActivedata;
    public Pmdata pmdata;

    public ShopEntry mRmdDataEntry;
    /**
     * 代表不需要任何操作，自定义类型，标记不同类型排版Type
     */
    public int TYPE = -1;
}
