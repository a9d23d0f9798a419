/*
 * Declares presenter operations for addresses: saving with province, city and district ids,
 * setting a default, listing, loading areas by id, and deleting.
 */
package com.velvovio.obsessive.exchange.presenter;

public interface  AddAddressPresenter {
    public void saveArea(String requestTag, String consignee, String mobile,
                         String isDefault,String provinceId,String cityId,String districtId,String address);
    public void setAddressDefault(String addressId,String isDefault);
    public void getAddressList(String isDefault);
    public void getArea(String requestTag,String id);
    public void deleteAddress(String requestTag,String addressId);
    void initialized();
}
