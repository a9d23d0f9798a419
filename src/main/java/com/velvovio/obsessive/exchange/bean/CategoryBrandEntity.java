/*
 * Category or brand node holding two lists of its own type, childList and mList, beside mComm and
 * the single-entry fields.
 */
package com.velvovio.obsessive.exchange.bean;

import java.util.List;

public class CategoryBrandEntity {
    public String id;
    public String logo;
    public String description;


    public String name;
    public String titleName;

    public CommEntry mComm;
    public List<CategoryBrandEntity> childList;
    public List<CategoryBrandEntity> mList;

}
