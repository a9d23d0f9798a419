/*
 * Callbacks for a discovery screen: nearby and followed shops share the ShopEntry type and
 * business scopes come as ScopeEntry, all tagged, plus one signal that ends pull gestures.
 */
package com.velvovio.obsessive.exchange.view;

import com.velvovio.obsessive.exchange.bean.ScopeEntry;
import com.velvovio.obsessive.exchange.bean.ShopEntry;
import com.velvovio.obsessive.exchange.view.base.StoreBaseView;

public interface DiscoveryViewStore extends StoreBaseView {
    //附近商家
    void setAroundList(String event_tag, ShopEntry data);
    //关注的商家
    void setAttentionList(String event_tag, ShopEntry data);
    //结束下拉/上拉
    void setRefreshOver();
    //经营范围
    void setScrop(String event_tag, ScopeEntry data);
}
