/*
 * Single void request adding a comment from tag, URL and params.
 */
package com.velvovio.obsessive.exchange.interactor;

import java.util.Map;

public interface CommentAddInteractor {
    void addComent(String tag, String url, Map<String, String> params);
}
