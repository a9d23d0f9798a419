/*
 * Id, area_id and name for one entry; mList holds a list.
 */
package com.velvovio.obsessive.exchange.bean;

import java.util.List;

public class ScopeEntry {
    public String id;

    public String area_id;
    public String name;
    public CommEntry mComm;
    public List<ScopeEntry> mList;
}
