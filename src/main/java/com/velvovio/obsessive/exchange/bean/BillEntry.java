/*
 * Holds one ledger line as String fields (amount, type, dates, notes) next to the totals income,
 * outcome and money; it has two CommEntry fields, commEn and mComm, plus mList for many lines.
 */
package com.velvovio.obsessive.exchange.bean;

import java.util.List;

public class BillEntry {
    public String id;
    public String type;
    public String amount;
    public String date;
    public String month;
    public String type_note;
    public String note;
    public String re_money;
    public String ico;
    public String add_money;
    public String remark;
    public String addtime;
    public CommEntry commEn;
    public List<BillEntry> mList;
    public String income;
    public String outcome;
    public String money;
    public CommEntry mComm;
}
