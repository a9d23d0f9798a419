package com.zaltarix.model;

/**
 * One banner ad at the top of the shop: its picture and name, what it opens (type and id), and the
 * banner's size.
 */
public class StoreTopAdModel {
    public String type;
    public String toid;
    public String width;
    public String height;
    private String img;
    private String name;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
