package com.velvovio.obsessive.exchange.bean;

/**
 * The shop's answer to a login, read by Gson.
 */
public class ResponseLoginEntity {
}
