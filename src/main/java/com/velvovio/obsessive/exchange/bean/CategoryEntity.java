/*
 * One category (id, image, name); mList and mComm can carry a whole list.
 */
package com.velvovio.obsessive.exchange.bean;

import java.util.List;

public class CategoryEntity {
    public String category_id;
    public String img;
    public String name;
    public CommEntry mComm;
    public List<CategoryEntity> mList;
}
