/*
 * Pairs a name with an integer scene value as a deprecated mutable bean; the fields start as null
 * and zero.
 */
package com.zaltarix.model.local;

@Deprecated
public class MediaFunctionsBean {

    private String name;
    private int scene;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }
}
