/*
 * One ad item with pic_url, to_url and adb_id behind getters and setters; fields are null until
 * set. It matches MainTopAdsMiddleEntry field for field, yet MainTopAdsEntry.top accepts only this
 * type.
 */
package com.velvovio.obsessive.exchange.bean;

public class MainTopAdsTopEntry {
    /**
     * pic_url :
     * to_url :
     * adb_id :
     */

    private String pic_url;
    private String to_url;
    private String adb_id;

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getTo_url() {
        return to_url;
    }

    public void setTo_url(String to_url) {
        this.to_url = to_url;
    }

    public String getAdb_id() {
        return adb_id;
    }

    public void setAdb_id(String adb_id) {
        this.adb_id = adb_id;
    }

}
