/* Stand-in for the music content SDK's CategoryRecommendAlbums bean (one recommendation group of a category). */
package com.ximalaya.ting.android.opensdk.model.album;

import java.util.List;

public class CategoryRecommendAlbums {

    private int categoryId;
    private String tagName;
    private String disPlayTagName;
    private boolean hasMore;
    private List<Album> albumList;

    public int getCategoryId() {
        return categoryId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getDisPlayTagName() {
        return disPlayTagName;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public List<Album> getAlbumList() {
        return albumList;
    }
}
