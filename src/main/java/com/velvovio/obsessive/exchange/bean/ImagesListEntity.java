package com.velvovio.obsessive.exchange.bean;

/**
 * An item of an image list (the order list's item-click callback carries it).
 */
public class ImagesListEntity {
}
