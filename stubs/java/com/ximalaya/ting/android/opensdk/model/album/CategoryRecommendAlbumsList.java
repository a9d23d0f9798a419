/* Stand-in for the music content SDK's CategoryRecommendAlbumsList bean (all recommendation groups of a category). */
package com.ximalaya.ting.android.opensdk.model.album;

import java.util.List;

public class CategoryRecommendAlbumsList {

    private List<CategoryRecommendAlbums> categoryRecommendAlbumses;

    public List<CategoryRecommendAlbums> getCategoryRecommendAlbumses() {
        return categoryRecommendAlbumses;
    }
}
