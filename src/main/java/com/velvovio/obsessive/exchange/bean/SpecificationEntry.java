/*
 * One product specification: id, name, type and a JSONArray of values, plus a list of TextViews
 * tied to it.
 */
package com.velvovio.obsessive.exchange.bean;

import android.widget.TextView;

import java.util.List;

import org.json.JSONArray;

public class SpecificationEntry {

    public String id;
    public String name;
    public String type; //1, 就是radio，2,就是缩图
    public JSONArray value = null;

    //动态fragment
    public List<TextView> numTvs;

}
