/* Stand-in for the camera SDK's EZStorageStatus bean: one storage (e.g. an SD card) of a device. */
package com.videogo.openapi.bean;

public class EZStorageStatus {
    private String name;
    private int index;

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }
}
