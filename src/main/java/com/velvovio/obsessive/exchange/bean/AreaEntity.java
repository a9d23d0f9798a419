/*
 * One area record pointing to its parent through parent_id; mList can carry a list of areas.
 */
package com.velvovio.obsessive.exchange.bean;

import java.util.List;

public class AreaEntity {
    public String area_id;
    public String area_name;
    public String parent_id;
    public String sort;
    public CommEntry mComm;
    public List<AreaEntity> mList;
}
