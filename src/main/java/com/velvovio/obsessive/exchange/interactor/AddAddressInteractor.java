package com.velvovio.obsessive.exchange.interactor;

import java.util.Map;

/**
 * Every method returns void, so any result has to reach the caller some other way.
 */
public interface AddAddressInteractor {
    void getData(String url, String tag, Map<String, String> params);
    void getAddressList(String url, String tag, Map<String, String> params);
    void saveAddress(String url, String tag, Map<String, String> params);
    void setDefaultAddress(String url, String tag, Map<String, String> params);
    void getDeleteAddress(String url, String tag, Map<String, String> params);

}
