/*
 * One news item with image, url, title and date; mList carries a list.
 */
package com.velvovio.obsessive.exchange.bean;

import java.util.List;

public class SchoolNewsEntry {
    public String img;
    public String url;
    public String title;
    public String date;

    public CommEntry mComm;
    public List<SchoolNewsEntry> mList;
}
