/*
 * Lists what a goods-list screen asks its presenter for: the filtered, paged goods list, the
 * seller's and the brand's details, and following or unfollowing a seller. Every parameter is
 * passed as a string, page number and prices included.
 */
package com.velvovio.obsessive.exchange.presenter;

public interface GoodsListPresenter {
    /**
     * 商品列表(按分类、品牌、关键词、排序、收藏、价格区间筛选,分页)
     */
    void getGoodsLists(String requestTag, String category_id, String brand_id, String word, String order,
                       String favorite, String min_price, String max_price, String page_no, String seller_id,
                       boolean isShowLoad, String off);

    /**
     * 店铺信息
     */
    void getShopInfo(String seller_id);

    /**
     * 品牌信息
     */
    void getBrandInfo(String brand_id);

    /**
     * 关注商家
     */
    void attentionSeller(String seller_id);

    /**
     * 取消关注商家
     */
    void cancelAttentionSeller(String seller_id);
}
