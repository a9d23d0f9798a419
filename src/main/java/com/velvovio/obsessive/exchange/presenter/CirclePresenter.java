package com.velvovio.obsessive.exchange.presenter;

public interface CirclePresenter {
    public void getScope();
    /**
     * Coordinates are strings here, but doubles in StoreFragmentPresenter.
     */
    public void getAroundShopList(String requestTag,String areaId,String musicId,String latitude,String longitude,int type);
    public void getAttentionShopList(String requestTag);
}
