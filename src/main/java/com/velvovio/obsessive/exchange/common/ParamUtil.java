/*
 * Shared static values plus a builder for the base request parameter map; the static fields are
 * public and not final.
 */
package com.velvovio.obsessive.exchange.common;

import java.util.HashMap;
import java.util.Map;

public class ParamUtil {

    public static int STATUS_INT_NET = 1;
    public static String STATUS_NET = "1";

    public static String TAG_REGISTER_GO_REGISTER = "TAG_REGISTER_GO_REGISTER";
    public static String TAG_REGISTER_GO_CODE = "TAG_REGISTER_GO_REGISTER_CODE";
    public static String TAG_MAIN_TOP = "TAG_MAIN_TOP";

    /**
     * Builds a new HashMap on each call, so callers may add entries freely.
     */
    public static synchronized Map<String, String> getCommParam() {
        Map<String, String> params = new HashMap<>();
        params.put("from", "android");
        return params;
    }
}
