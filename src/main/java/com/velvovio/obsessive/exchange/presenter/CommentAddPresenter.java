package com.velvovio.obsessive.exchange.presenter;

public interface CommentAddPresenter {
    /**
     * The three points are passed as strings, not numbers.
     */
    void addComment(String comment_id, String contents,String rel_point, String deliver_point,String service_point);
}
