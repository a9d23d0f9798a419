package com.velvovio.obsessive.exchange.bean;

/**
 * The common part of every shop answer: its status and message, and the single values some
 * answers carry in place of an object.
 */
public class CommEntry {
    public String statusStr;
    public String msg;
    public String dataValue;
    public String dataValue2;
    public int free;
}
