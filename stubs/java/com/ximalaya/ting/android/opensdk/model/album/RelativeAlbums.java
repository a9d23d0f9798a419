/* Stand-in for the music content SDK's RelativeAlbums bean (albums related to an album). */
package com.ximalaya.ting.android.opensdk.model.album;

import java.util.List;

public class RelativeAlbums {

    private List<Album> relativeAlbumList;

    public List<Album> getRelativeAlbumList() {
        return relativeAlbumList;
    }
}
