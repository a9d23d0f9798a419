package com.velvovio.obsessive.exchange.bean;

/**
 * A named entry, e.g. a tab of the order list.
 */
public class BaseEntity {
    private String name;

    public BaseEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
