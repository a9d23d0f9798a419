/*
 * Pairs a name with an int progress value, and the constructor accepts any int with no range
 * check.
 */
package com.zaltarix.model;

public class WaterElementModel {
    public String name;
    public int progress;

    public WaterElementModel(String name, int progress) {
        this.name = name;
        this.progress = progress;
    }
}
