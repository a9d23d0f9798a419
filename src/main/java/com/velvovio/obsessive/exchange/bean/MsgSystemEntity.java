/*
 * One message record (id, title, date, count, type, content); mList and mComm let an instance
 * carry a list.
 */
package com.velvovio.obsessive.exchange.bean;

import java.util.List;

//系统消息
public class MsgSystemEntity {
    public String message_id;
    public String title;
    public String date;
    public String count;
    public String type_id;
    public String type_name;
    public String content;
    public List<MsgSystemEntity> mList;
    public CommEntry mComm;
}
