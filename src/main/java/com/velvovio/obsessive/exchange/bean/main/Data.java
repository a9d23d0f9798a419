/*
 * Groups one Pmdata, one Activedata, a StoreTopAdModel and lists of Rmddata and Shopdata behind
 * plain getters and setters. Each setter stores the reference it is given as is, so later changes
 * to a passed list show through the getter. Every getter returns null until its setter runs.
 */
package com.velvovio.obsessive.exchange.bean.main;

import com.zaltarix.model.StoreTopAdModel;

import java.util.List;

public class Data {

    private Pmdata pmdata;

    private List<Rmddata> rmddata;

    private Activedata activedata;

    private List<Shopdata> shopdata;

    private StoreTopAdModel mStoreTopAdModel;

    public void setStoreTopAdModel(StoreTopAdModel mStoreTopAdModel) {
        this.mStoreTopAdModel = mStoreTopAdModel;
    }

    public StoreTopAdModel getStoreTopAdModel() {
        return mStoreTopAdModel;
    }

    public void setPmdata(Pmdata pmdata) {
        this.pmdata = pmdata;
    }

    public Pmdata getPmdata() {
        return pmdata;
    }

    public void setRmddata(List<Rmddata> rmddata) {
        this.rmddata = rmddata;
    }

    public List<Rmddata> getRmddata() {
        return rmddata;
    }

    public void setActivedata(Activedata activedata) {
        this.activedata = activedata;
    }

    public Activedata getActivedata() {
        return activedata;
    }

    public void setShopdata(List<Shopdata> shopdata) {
        this.shopdata = shopdata;
    }

    public List<Shopdata> getShopdata() {
        return shopdata;
    }


}
