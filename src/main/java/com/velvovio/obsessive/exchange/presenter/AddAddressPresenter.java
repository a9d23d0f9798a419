package com.velvovio.obsessive.exchange.presenter;

/**
 * Ids, including isDefault, are all passed as strings.
 */
public interface  AddAddressPresenter {
    public void saveArea(String requestTag, String consignee, String mobile,
                         String provinceId,String cityId,String districtId,String address,String isDefault);
    public void setAddressDefault(String requestTag,String addressId);
    public void getAddressList(String requestTag);
    public void getArea(String requestTag,String id);
    public void deleteAddress(String requestTag,String addressId);
    void initialized();
}
