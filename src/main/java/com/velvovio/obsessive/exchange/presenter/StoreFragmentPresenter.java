/*
 * Declares one call that loads top data for a city at given coordinates.
 */
package com.velvovio.obsessive.exchange.presenter;

public interface StoreFragmentPresenter {
    void getTopData(String requestTag, String cityId, double latitude, double longitude);
}
