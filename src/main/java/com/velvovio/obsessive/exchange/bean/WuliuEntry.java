/*
 * Holds freight name and id strings, a nested WuliuEntry list and mComm.
 */
package com.velvovio.obsessive.exchange.bean;

import java.util.List;

public class WuliuEntry {
    public String freight_name;
    public String freight_id;

    public List<WuliuEntry> mList;
    public CommEntry mComm;
}
