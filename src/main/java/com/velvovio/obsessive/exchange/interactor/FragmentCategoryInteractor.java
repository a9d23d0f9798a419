/*
 * Three void requests for menu, brand and brand A_Z data, all taking tag, URL, then params.
 */
package com.velvovio.obsessive.exchange.interactor;

import java.util.Map;

public interface FragmentCategoryInteractor {
    //接口返回的一级菜单
    void getData(String tag, String url, Map<String, String> params);
    //接口返回的所有分类菜单及商品
    void getBrandData(String tag, String url, Map<String, String> params);
    //接口返回的所有品牌
    void getBrandA_ZData(String tag, String url, Map<String, String> params);
}
