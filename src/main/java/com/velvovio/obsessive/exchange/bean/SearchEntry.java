/*
 * One name per entry; the list field is spelled mlist, in lowercase.
 */
package com.velvovio.obsessive.exchange.bean;

import java.util.List;

public class SearchEntry {
    public String name;
    public CommEntry mComm;
    public List<SearchEntry> mlist;
}
