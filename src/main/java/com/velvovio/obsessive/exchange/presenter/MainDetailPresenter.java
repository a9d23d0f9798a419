package com.velvovio.obsessive.exchange.presenter;

public interface MainDetailPresenter {
    /**
     * Only this method takes a requestTag.
     */
    void getGoodsInfoDetail(String requestTag, String goodId);
    void getGoodsInfo(String goodId);
    void getGoodsSeeAndSee(String goodId);
    void addToCollect(String goodId);
    void deleteFromCollect(String goodId);
    void addToChart(String goodId,String buyNumber,String type);
}
