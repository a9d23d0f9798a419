package com.velvovio.obsessive.exchange.interactor;

import java.util.Map;

public interface LoginInteractor {
    void getData(String url, String tag, Map<String, String> params);

    /**
     * sendMsg has the same url, tag and params signature as getData.
     */
    void sendMsg(String url, String tag, Map<String, String> params);
}
