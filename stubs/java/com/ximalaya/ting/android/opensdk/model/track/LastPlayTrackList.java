/* Stand-in for the music content SDK's LastPlayTrackList bean (the tracks around the last played one). */
package com.ximalaya.ting.android.opensdk.model.track;

import java.util.List;

public class LastPlayTrackList {

    private List<Track> tracks;

    public List<Track> getTracks() {
        return tracks;
    }
}
