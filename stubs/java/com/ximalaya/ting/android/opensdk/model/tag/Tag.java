/* Stand-in for the music content SDK's Tag bean. */
package com.ximalaya.ting.android.opensdk.model.tag;

public class Tag {

    private String tagName;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
