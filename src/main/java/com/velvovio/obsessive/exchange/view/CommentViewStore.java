/*
 * Callbacks for a comment list: a tagged comment entry to show, then a signal that ends the list's
 * pull gesture.
 */
package com.velvovio.obsessive.exchange.view;

import com.velvovio.obsessive.exchange.common.CommentEntry;
import com.velvovio.obsessive.exchange.view.base.StoreBaseView;

public interface CommentViewStore extends StoreBaseView {
    //评价列表
    void getCommentList(String event_tag, CommentEntry entry);
    //结束下拉/上拉
    void setRefreshListViewOver();
}
