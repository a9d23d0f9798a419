/* Stand-in for the music content SDK's summary of the album a Track belongs to (returned by Track.getAlbum()). */
package com.ximalaya.ting.android.opensdk.model.album;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackAlbum implements Parcelable {

    private long albumId;
    private String coverUrlLarge;

    public TrackAlbum() {
    }

    protected TrackAlbum(Parcel in) {
        albumId = in.readLong();
        coverUrlLarge = in.readString();
    }

    public long getAlbumId() {
        return albumId;
    }

    public String getCoverUrlLarge() {
        return coverUrlLarge;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(albumId);
        dest.writeString(coverUrlLarge);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrackAlbum> CREATOR = new Creator<TrackAlbum>() {
        @Override
        public TrackAlbum createFromParcel(Parcel in) {
            return new TrackAlbum(in);
        }

        @Override
        public TrackAlbum[] newArray(int size) {
            return new TrackAlbum[size];
        }
    };
}
