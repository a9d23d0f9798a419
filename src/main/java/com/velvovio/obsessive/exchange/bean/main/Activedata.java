/*
 * Public string fields plus a GoodsList list; every field starts null.
 */
package com.velvovio.obsessive.exchange.bean.main;

import java.util.List;

public class Activedata {

    public String height;
    public String img;
    public String toid;
    public String type;
    public String name;

    public List<GoodsList> goodsList;

}
