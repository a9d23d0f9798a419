/*
 * Wraps either an Album or a header row as a section entry for the BaseRecyclerViewAdapterHelper
 * sectioned adapter, and adds category, tag and has-more data.
 */
package com.zaltarix.model.music;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.ximalaya.ting.android.opensdk.model.album.Album;

public final class AlbumSection extends SectionEntity<Album> {
    private int categoryId;
    private String tagName;
    private boolean hasMore;

    /**
     * Header row: disPlayTagName becomes the header text, while tagName, categoryId and hasMore
     * are kept alongside it.
     */
    public AlbumSection(boolean isHeader, int categoryId, String disPlayTagName, String tagName, boolean hasMore) {
        super(isHeader, disPlayTagName);
        this.categoryId = categoryId;
        this.tagName = tagName;
        this.hasMore = hasMore;
    }

    /**
     * Item row: the extras keep their defaults of 0, null and false.
     */
    public AlbumSection(Album albumModel) {
        super(albumModel);
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

}
