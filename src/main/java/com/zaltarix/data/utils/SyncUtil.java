/*
 * Holds only static String constants: sync tokens for the home page, music and several device
 * groups, plus MUSIC_INFORMATION, a prefix that ends in a colon.
 */
package com.zaltarix.data.utils;

public class SyncUtil {
    public static final String SYNC_UI = "syncUI";//同步首页所有设备
    public static final String SYNC_MUSIC = "syncMusic";//同步音乐
    public static final String SYNC_BROADLINK = "hjlbl";
    public static final String SYNC_WIND = "syncUIWind";
    public static final String SYNC_AIR = "syncUIAir";
    public static final String SYNC_LIGHT = "syncUILight";
    public static final String SYNC_ENV = "syncUIEnv";//环境

    public static final String MUSIC_INFORMATION = "CUR_MUSIC_INFORMATION:";

}
