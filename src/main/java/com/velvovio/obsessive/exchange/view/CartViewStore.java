/*
 * Callbacks for a cart screen: the cart entity or a deletion signal, each passed with a String
 * tag.
 */
package com.velvovio.obsessive.exchange.view;

import com.velvovio.obsessive.exchange.bean.CartEntry;
import com.velvovio.obsessive.exchange.view.base.StoreBaseView;

public interface CartViewStore extends StoreBaseView {
    //购物车列表
    void setCartData(String event_tag, CartEntry data);
    //删除购物车商品成功
    void deleteCartListSucc(String event_tag);
}
