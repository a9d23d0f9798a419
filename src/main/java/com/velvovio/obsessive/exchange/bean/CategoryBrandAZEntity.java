/*
 * One brand with its alphabet letter; brandList and mComm let an instance hold a list of brands.
 */
package com.velvovio.obsessive.exchange.bean;

import java.util.List;

public class CategoryBrandAZEntity {
    public String brand_id;
    public String brand_name;
    public String alphabet;
    public String type;


    public CommEntry mComm;
    public List<CategoryBrandAZEntity> brandList;

}
