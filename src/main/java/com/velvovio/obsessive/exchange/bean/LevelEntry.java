/*
 * One class serves both for the user's data and for a level setting's fields, with mList and mComm
 * for a list of levels.
 */
package com.velvovio.obsessive.exchange.bean;

import java.util.List;

public class LevelEntry {

    //用户信息
    public String group_name;
    public String exp;
    public String avatar;
    public String sex;
    //等级配置
    public String group_name_child;
    public String exp_text;
    public String remark_child;
    public String exp_max;

    public String range_child;
    public String group_id;
    public List<LevelEntry> mList;
    public CommEntry mComm;

}
