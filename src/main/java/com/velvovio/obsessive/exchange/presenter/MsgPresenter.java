package com.velvovio.obsessive.exchange.presenter;

public interface MsgPresenter {
    /**
     * The paging values pageIndex and pageSize are strings.
     */
    public void getMsg(String requestTag, String type, String pageIndex, String pageSize);
}
