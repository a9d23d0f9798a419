/*
 * Holds one address as public String fields, with province, city and area each paired with a *_val
 * field; mList and mComm let an instance also wrap a whole list.
 */
package com.velvovio.obsessive.exchange.bean;

import java.util.List;

public class AddressListEntity {
    public String address_id;
    public String accept_name;
    public String mobile;
    public String province;
    public String province_val;
    public String city;
    public String city_val;
    public String area;
    public String area_val;
    public String address;
    public String defaul;

    public List<AddressListEntity> mList;
    public CommEntry mComm;
}
