/*
 * Declares presenter calls for the scope, paged nearby-shop search by coordinates, and followed
 * shops.
 */
package com.velvovio.obsessive.exchange.presenter;

public interface CirclePresenter {
    public void getScope();
    public void getAroundShopList(String type,String area,String word,String longitude,String latitude,int page_no);
    public void getAttentionShopList(String requestTag);
}
