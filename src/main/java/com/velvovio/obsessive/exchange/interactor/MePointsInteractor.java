/*
 * Points request whose parameters come URL first, then tag, then params.
 */
package com.velvovio.obsessive.exchange.interactor;

import java.util.Map;

public interface MePointsInteractor {
    void getPoints(String url, String tag, Map<String, String> params);
}
