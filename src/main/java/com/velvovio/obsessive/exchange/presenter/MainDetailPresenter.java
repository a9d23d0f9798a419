/*
 * Declares presenter calls for a goods detail page: details by specification, related goods,
 * collecting and uncollecting, and adding to the cart.
 */
package com.velvovio.obsessive.exchange.presenter;

public interface MainDetailPresenter {
    void getGoodsInfoDetail(String goodId, String specification);
    void getGoodsInfo(String goodId);
    void getGoodsSeeAndSee(String goodId);
    void addToCollect(String goodId);
    void deleteFromCollect(String goodId);
    void addToChart(String goodId,String buyNumber,String type);
}
