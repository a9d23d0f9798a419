package com.velvovio.obsessive.exchange.presenter;

public interface MsgPresenter {
    /**
     * The status and the page number page_no are strings.
     */
    public void getMsg(String requestTag, String type, String status, String page_no);
}
