/*
 * Address operations, each taking a tag, a URL and a string parameter map and returning nothing,
 * so results must come back by other means.
 */
package com.velvovio.obsessive.exchange.interactor;

import java.util.Map;

public interface AddAddressInteractor {
    void getData(String tag, String url, Map<String, String> params);
    void getAddressList(String tag, String url, Map<String, String> params);
    void saveAddress(String tag, String url, Map<String, String> params);
    void setDefaultAddress(String tag, String url, Map<String, String> params);
    void getDeleteAddress(String tag, String url, Map<String, String> params);

}
