/*
 * Full goods record: basic fields, seller data in sellerEn, one comment in commentEn, photos,
 * specifications and a list of further GoodsEntry items in mDetailSeeAndSeeList. id and goods_id,
 * as well as name and goods_name, are separate fields that are each set on their own.
 */
package com.velvovio.obsessive.exchange.bean;

import com.velvovio.obsessive.exchange.common.CommentEntry;

import java.util.List;

public class GoodsEntry {
    public String id;
    public String goods_id;
    public String img;
    public String name;
    public String goods_name;
    public String market_price;
    public String sell_price;//兑换币
    public String credit_points;
    public String grade;
    public String description;
    public String sales_num;
    public String favorite;
    public String online;
    public String comment_count;
    public List<GoodsEntry> mDetailSeeAndSeeList;
    public SellerEntry sellerEn;//店家信息
    public CommentEntry commentEn;//评论Entry
    public List<PhotoEntry> photoList;
    public CommEntry mComm;

    public List<SpecificationEntry> specificationlist;
}
