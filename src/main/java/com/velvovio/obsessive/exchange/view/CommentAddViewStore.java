/*
 * Single callback telling a screen, with a String tag, that a comment was added.
 */
package com.velvovio.obsessive.exchange.view;

import com.velvovio.obsessive.exchange.view.base.StoreBaseView;

public interface CommentAddViewStore extends StoreBaseView {
    //评价成功
    void addCommSucc(String event_tag);
}
