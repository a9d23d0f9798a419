/* Stand-in for the music content SDK's TrackList bean (one page of an album's tracks). */
package com.ximalaya.ting.android.opensdk.model.track;

import java.util.List;

public class TrackList {

    private long albumId;
    private String albumTitle;
    private int totalPage;
    private List<Track> tracks;

    public long getAlbumId() {
        return albumId;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<Track> getTracks() {
        return tracks;
    }
}
