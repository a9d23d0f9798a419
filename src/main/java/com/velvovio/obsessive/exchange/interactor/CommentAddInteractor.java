package com.velvovio.obsessive.exchange.interactor;

import java.util.Map;

public interface CommentAddInteractor {
    /**
     * This takes the same url, tag and params triple as getComentList.
     */
    void addComent(String url, String tag, Map<String, String> params);
}
