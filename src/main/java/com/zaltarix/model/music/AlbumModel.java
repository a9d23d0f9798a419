package com.zaltarix.model.music;

import com.ximalaya.ting.android.opensdk.model.album.Album;

/**
 * An album tile of the music screen; type 1 is the "more" tile, which has no album.
 */
public class AlbumModel {
    private final Album album;
    private final int type;

    public AlbumModel(Album album, int type) {
        this.album = album;
        this.type = type;
    }

    public Album getAlbum() {
        return album;
    }

    public int getType() {
        return type;
    }
}
