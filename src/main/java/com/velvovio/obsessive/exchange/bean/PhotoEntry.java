/*
 * Just an id and an image string, used in GoodsEntry.photoList.
 */
package com.velvovio.obsessive.exchange.bean;

//评论中图片Entry
public class PhotoEntry {
   public String id;
   public String img;
}
