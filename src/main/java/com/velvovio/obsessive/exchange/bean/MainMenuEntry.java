package com.velvovio.obsessive.exchange.bean;

/**
 * A menu entry of the shop's home page.
 */
public class MainMenuEntry {
}
