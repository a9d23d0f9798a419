/*
 * Pairs a text value with an int image value. The constructor sets both, but they stay public and
 * mutable.
 */
package com.zaltarix.model;

public class SmartHomeModel {
    public String str;
    public int img;

    public SmartHomeModel(String str, int img) {
        this.str = str;
        this.img = img;
    }
}
