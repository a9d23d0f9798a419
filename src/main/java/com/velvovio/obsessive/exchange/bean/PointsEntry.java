/*
 * One record with name, value, dates, amount and coupon_id, all Strings; mList and mComm carry a
 * list.
 */
package com.velvovio.obsessive.exchange.bean;

import java.util.List;

//积分记录
public class PointsEntry {
    public String name;
    public String value;
    public String remark;
    public String date;
    public String start_time;
    public String end_time;
    public String amount;
    public String coupon_id;


    public CommEntry mComm;
    public List<PointsEntry> mList;
}
