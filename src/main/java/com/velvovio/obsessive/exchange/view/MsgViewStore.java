/*
 * Callbacks for a system message list: the message entity to show, then a signal that ends the
 * pull gesture.
 */
package com.velvovio.obsessive.exchange.view;

import com.velvovio.obsessive.exchange.bean.MsgSystemEntity;
import com.velvovio.obsessive.exchange.view.base.StoreBaseView;

public interface MsgViewStore extends StoreBaseView {
    //系统消息
    void getMsg(MsgSystemEntity entity);
    //结束下拉/上拉
    void setRefreshListViewOver();
}
