package com.velvovio.obsessive.exchange.bean.main;

/**
 * A shop shown on the shop's home page.
 */
public class Shopdata {
}
