package com.velvovio.obsessive.exchange.presenter;

public interface ComentPresenter {
    /**
     * page and size are strings here, but ints in CartBillListPresenter.
     */
    public void getComentList(String requestTag,String goods_id,String page,String size,boolean isGroupClick);
}
