/* Stand-in for the LC camera demo module's ChannelInfo: one camera channel of a device (Parcelable). */
package com.leCheng.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelInfo implements Parcelable {
    private String deviceCode;
    private String encryptKey;
    private String uuid;
    private String name;
    private int ability;
    private int index;

    public ChannelInfo() {
    }

    protected ChannelInfo(Parcel in) {
        deviceCode = in.readString();
        encryptKey = in.readString();
        uuid = in.readString();
        name = in.readString();
        ability = in.readInt();
        index = in.readInt();
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Bit flags of what the channel supports; 0 when unknown. */
    public int getAbility() {
        return ability;
    }

    public void setAbility(int ability) {
        this.ability = ability;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceCode);
        dest.writeString(encryptKey);
        dest.writeString(uuid);
        dest.writeString(name);
        dest.writeInt(ability);
        dest.writeInt(index);
    }

    public static final Creator<ChannelInfo> CREATOR = new Creator<ChannelInfo>() {
        @Override
        public ChannelInfo createFromParcel(Parcel source) {
            return new ChannelInfo(source);
        }

        @Override
        public ChannelInfo[] newArray(int size) {
            return new ChannelInfo[size];
        }
    };
}
