/*
 * Callbacks for a goods list screen: goods, shop info and brand info (the last two both as
 * ShopInfoEntry), plus follow and unfollow results, each with a String tag, and one signal that
 * ends pull gestures.
 */
package com.velvovio.obsessive.exchange.view;

import com.velvovio.obsessive.exchange.bean.GoodsListEntry;
import com.velvovio.obsessive.exchange.bean.ShopInfoEntry;
import com.velvovio.obsessive.exchange.view.base.StoreBaseView;

public interface GoodsListViewStore extends StoreBaseView {
    //商品列表
    void getGoodsList(String event_tag, GoodsListEntry data);
    //店铺信息
    void getShopInfo(String event_tag, ShopInfoEntry data);
    //品牌信息
    void getBrandInfo(String event_tag, ShopInfoEntry data);
    //关注商家成功
    void attentionSeller(String event_tag);
    //取消关注商家成功
    void cancleAttentionSeller(String event_tag);
    //结束下拉/上拉
    void setRefreshListViewOver();
}
