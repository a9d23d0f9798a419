/*
 * Gathers lists of Activedata, Rmddata, Shopdata, ShopEntry and StoreTopAdModel alongside status
 * and msg strings and single items of each kind.
 */
package com.velvovio.obsessive.exchange.bean.main;

import com.velvovio.obsessive.exchange.bean.ShopEntry;
import com.zaltarix.model.StoreTopAdModel;

import java.util.List;

public class MainRootEntry {
    public List<Activedata> acList;
    public List<Rmddata> rmList;
    public List<Shopdata> shLIst;
    public List<ShopEntry> shopEntryList;
    public List<StoreTopAdModel> topadList;
    /**
     * Starts at -1 until some code assigns a value.
     */
    public int TYPE=-1;

    public String status;
    public String msg;

    private Data data;

    public Pmdata pmdata;
    public Shopdata mShopdata;
    public Rmddata mRmddata;
    public Activedata mActivedata;

}
