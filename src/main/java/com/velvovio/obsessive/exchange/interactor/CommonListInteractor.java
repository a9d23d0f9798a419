/*
 * Bill list, detail and cancleOrShouHuoBill requests, all void; note these take the URL before the
 * tag.
 */
package com.velvovio.obsessive.exchange.interactor;

import java.util.Map;

public interface CommonListInteractor {
    void getCartBillListData(String url, String tag, Map<String, String> params);

    void getCartBillDetail(String url, String tag, Map<String, String> params);

    void cancleOrShouHuoBill(String url, String tag, Map<String, String> params);

}
