/* Stand-in for the music content SDK's Track bean. */
package com.ximalaya.ting.android.opensdk.model.track;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.opensdk.model.album.Announcer;
import com.ximalaya.ting.android.opensdk.model.album.TrackAlbum;

/**
 * Only these track fields exist here. The SDK's Track also carries play and download URLs and many
 * more fields, which this stub lacks.
 */
public class Track implements Parcelable {

    private long dataId;
    private String trackTitle;
    private int duration;
    private long playCount;
    private long updatedAt;
    private String coverUrlSmall;
    private String coverUrlLarge;
    private Announcer announcer;
    private TrackAlbum album;

    public Track() {
    }

    protected Track(Parcel in) {
        dataId = in.readLong();
        trackTitle = in.readString();
        duration = in.readInt();
        playCount = in.readLong();
        updatedAt = in.readLong();
        coverUrlSmall = in.readString();
        coverUrlLarge = in.readString();
        announcer = in.readParcelable(Announcer.class.getClassLoader());
        album = in.readParcelable(TrackAlbum.class.getClassLoader());
    }

    public long getDataId() {
        return dataId;
    }

    public String getTrackTitle() {
        return trackTitle;
    }

    /** Duration in seconds. */
    public int getDuration() {
        return duration;
    }

    public long getPlayCount() {
        return playCount;
    }

    /** Last update time in epoch milliseconds. */
    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getCoverUrlSmall() {
        return coverUrlSmall;
    }

    public String getCoverUrlLarge() {
        return coverUrlLarge;
    }

    public Announcer getAnnouncer() {
        return announcer;
    }

    public TrackAlbum getAlbum() {
        return album;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(dataId);
        dest.writeString(trackTitle);
        dest.writeInt(duration);
        dest.writeLong(playCount);
        dest.writeLong(updatedAt);
        dest.writeString(coverUrlSmall);
        dest.writeString(coverUrlLarge);
        dest.writeParcelable(announcer, flags);
        dest.writeParcelable(album, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Track> CREATOR = new Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel in) {
            return new Track(in);
        }

        @Override
        public Track[] newArray(int size) {
            return new Track[size];
        }
    };
}
