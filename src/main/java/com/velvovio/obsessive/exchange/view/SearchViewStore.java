/*
 * Single callback handing a search screen its SearchEntry data.
 */
package com.velvovio.obsessive.exchange.view;

import com.velvovio.obsessive.exchange.bean.SearchEntry;
import com.velvovio.obsessive.exchange.view.base.StoreBaseView;

public interface SearchViewStore extends StoreBaseView {
    //热门搜索
    void getRmData(SearchEntry entry);
}
