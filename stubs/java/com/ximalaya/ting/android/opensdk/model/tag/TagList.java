/* Stand-in for the music content SDK's TagList bean. */
package com.ximalaya.ting.android.opensdk.model.tag;

import java.util.List;

public class TagList {

    private List<Tag> tagList;

    public List<Tag> getTagList() {
        return tagList;
    }
}
