/*
 * Holds two ad lists, top and middle, behind getters and setters. Both are null until set, and
 * each getter returns the stored list itself, so changes made through it affect this object.
 */
package com.velvovio.obsessive.exchange.bean;

import java.util.List;

public class MainTopAdsEntry {


    /**
     * top : [{"pic_url":"","to_url":"","adb_id":""}]
     * middle : [{"pic_url":"","to_url":"","adb_id":""}]
     */

    private List<MainTopAdsTopEntry> top;
    private List<MainTopAdsMiddleEntry> middle;

    public List<MainTopAdsTopEntry> getTop() {
        return top;
    }

    public void setTop(List<MainTopAdsTopEntry> top) {
        this.top = top;
    }

    public List<MainTopAdsMiddleEntry> getMiddle() {
        return middle;
    }

    public void setMiddle(List<MainTopAdsMiddleEntry> middle) {
        this.middle = middle;
    }

}
