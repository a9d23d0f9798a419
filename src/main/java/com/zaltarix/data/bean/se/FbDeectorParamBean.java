/*
 * Parcelable holder for three FB detector fields with plain getters and setters. writeToParcel
 * writes deviceId, uuid and ieee in that order. The protected Parcel constructor reads them back
 * in the same order, and CREATOR is how Android rebuilds the bean and its arrays.
 */
package com.zaltarix.data.bean.se;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An FB detector's own parameters: the id of its device on the FB gateway, its uuid and its ZigBee
 * ieee address, which the FB rename and delete requests send.
 */
public class FbDeectorParamBean implements Parcelable {

    private String deviceId;
    private String uuid;
    private String ieee;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getIeee() {
        return ieee;
    }

    public void setIeee(String ieee) {
        this.ieee = ieee;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must stay identical to the Parcel constructor below, or the values land
        // in the wrong fields.
        dest.writeString(this.deviceId);
        dest.writeString(this.uuid);
        dest.writeString(this.ieee);
    }

    /**
     * Leaves all three fields null, so the bean is filled through its setters.
     */
    public FbDeectorParamBean() {
    }

    protected FbDeectorParamBean(Parcel in) {
        this.deviceId = in.readString();
        this.uuid = in.readString();
        this.ieee = in.readString();
    }

    public static final Parcelable.Creator<FbDeectorParamBean> CREATOR = new Parcelable.Creator<FbDeectorParamBean>() {
        @Override
        public FbDeectorParamBean createFromParcel(Parcel source) {
            return new FbDeectorParamBean(source);
        }

        @Override
        public FbDeectorParamBean[] newArray(int size) {
            return new FbDeectorParamBean[size];
        }
    };
}
