/*
 * Pairs an int endtime and a pmname string with a GoodsList list through plain getters and
 * setters. Setting the list stores the given reference itself, so the caller and this object share
 * it.
 */
package com.velvovio.obsessive.exchange.bean.main;

import java.util.List;

public class Pmdata {

    private int endtime;

    private String pmname;

    private List<GoodsList> goods_list;

    public void setEndtime(int endtime) {
        this.endtime = endtime;
    }

    public int getEndtime() {
        return this.endtime;
    }

    public void setPmname(String pmname) {
        this.pmname = pmname;
    }

    public String getPmname() {
        return this.pmname;
    }

    public void setGoods_list(List<GoodsList> goods_list) {
        this.goods_list = goods_list;
    }

    public List<GoodsList> getGoods_list() {
        return this.goods_list;
    }

}
