/*
 * Reads and sets user info, fetches getAhoutUrl data and updates the password; all four take tag,
 * URL and params and return nothing.
 */
package com.velvovio.obsessive.exchange.interactor;

import java.util.Map;

/**
 * ─────────────────────────────────────────────────────────────────
 *
 * <p>描述：个人信息的接口操作...</p>
 *
 */
public interface UserInteractor {
    void getUserInfo(String tag, String url, Map<String, String> params);

    void getAhoutUrl(String tag, String url, Map<String, String> params);

    void setUserInfo(String tag, String url, Map<String, String> params);

    void updatePwd(String tag, String url, Map<String, String> params);
}
