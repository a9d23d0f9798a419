/*
 * Title, subtitle and a province id, with no list or mComm.
 */
package com.velvovio.obsessive.exchange.bean;

public class MessageEntity {
    public String title;
    public String subTitle;
    //用户所在省会ID
    public String province_id;
}
