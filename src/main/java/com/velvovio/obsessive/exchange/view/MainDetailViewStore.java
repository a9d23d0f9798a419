/*
 * Callbacks for a goods detail screen, none of them tagged: goods info, related goods as Pmdata,
 * the detail entity, and bare signals that cart and collection actions succeeded.
 */
package com.velvovio.obsessive.exchange.view;

import com.velvovio.obsessive.exchange.bean.GoodsDetailEntry;
import com.velvovio.obsessive.exchange.bean.GoodsEntry;
import com.velvovio.obsessive.exchange.bean.main.Pmdata;
import com.velvovio.obsessive.exchange.view.base.StoreBaseView;

public interface MainDetailViewStore extends StoreBaseView {
    //商品信息
    void getGoodsInfoSucc(GoodsEntry goodsEntry);
    //看了又看
    void getGoodsSeeAndSeeSucc(Pmdata pm);
    //商品详情
    void getGoodsInfoDetailSucc(GoodsDetailEntry goodsDetailEntry);
    //加入购物车成功
    void addToCartSucc();
    //收藏成功
    void addToCollectSucc();
    //取消收藏成功
    void deleteToCollectSucc();
}
