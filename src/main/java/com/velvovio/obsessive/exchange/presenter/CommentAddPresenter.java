package com.velvovio.obsessive.exchange.presenter;

public interface CommentAddPresenter {
    /**
     * grade is passed as a string, not a number.
     */
    void addComment(String requestTag, String orderId,String goodsId, String content,String grade);
}
