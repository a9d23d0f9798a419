/*
 * Callbacks for a category screen carrying three result types, namely categories, the brands of a
 * category and brands sorted A to Z, each passed with the String tag of its request.
 */
package com.velvovio.obsessive.exchange.view;

import com.velvovio.obsessive.exchange.bean.CategoryBrandAZEntity;
import com.velvovio.obsessive.exchange.bean.CategoryBrandEntity;
import com.velvovio.obsessive.exchange.bean.CategoryEntity;
import com.velvovio.obsessive.exchange.view.base.StoreBaseView;

public interface FragmentCategoryViewStore extends StoreBaseView {
    //分类
    void getCategorySuccess(String event_tag, CategoryEntity data);
    //分类下的品牌
    void getCategoryBrandSuccess(String event_tag, CategoryBrandEntity data);
    //品牌A-Z
    void getCategoryBrandAzSuccess(String event_tag, CategoryBrandAZEntity data);
}
