/*
 * Declares presenter calls to load the cart and to delete a list of cart entries.
 */
package com.velvovio.obsessive.exchange.presenter;

import com.velvovio.obsessive.exchange.bean.CartEntry;

import java.util.List;

public interface CartPresenter {
    public void getCartList(String requestTag);
    public void deleteCartList(String requestTag,List<CartEntry> list);
}
