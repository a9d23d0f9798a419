/*
 * Single void message request taking tag, URL and params.
 */
package com.velvovio.obsessive.exchange.interactor;

import java.util.Map;

public interface MsgInteractor {
    void getMsg(String tag, String url, Map<String, String> params);
}
