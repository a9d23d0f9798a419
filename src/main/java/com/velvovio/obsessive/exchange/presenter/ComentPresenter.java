package com.velvovio.obsessive.exchange.presenter;

public interface ComentPresenter {
    /**
     * page_no and page_size are strings here, but ints in CartBillListPresenter.
     */
    public void getComentList(String requestTag,String goods_id,String page_no,String page_size,boolean isShowLoad);
}
