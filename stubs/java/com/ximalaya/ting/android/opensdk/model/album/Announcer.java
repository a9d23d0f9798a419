/* Stand-in for the music content SDK's Announcer bean (the presenter of an album or track). */
package com.ximalaya.ting.android.opensdk.model.album;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds only the nickname, unlike the SDK's Announcer, which also carries an id and avatar.
 */
public class Announcer implements Parcelable {

    private String nickname;

    public Announcer() {
    }

    protected Announcer(Parcel in) {
        nickname = in.readString();
    }

    public String getNickname() {
        return nickname;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickname);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Announcer> CREATOR = new Creator<Announcer>() {
        @Override
        public Announcer createFromParcel(Parcel in) {
            return new Announcer(in);
        }

        @Override
        public Announcer[] newArray(int size) {
            return new Announcer[size];
        }
    };
}
