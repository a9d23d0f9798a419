/*
 * Holds a detectorId and a deviceId and makes them Parcelable, so the bean can be nested in
 * SecurityDetectorListBean and written and read along with it. writeToParcel and the Parcel
 * constructor handle the two strings in the same order, and CREATOR exposes that constructor to
 * the framework.
 */
package com.zaltarix.data.bean.se;

import android.os.Parcel;
import android.os.Parcelable;

public class HaoEnDetectorParamBean implements Parcelable {

    private String detectorId;
    private String deviceId;

    public String getDetectorId() {
        return detectorId;
    }

    public void setDetectorId(String detectorId) {
        this.detectorId = detectorId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // detectorId goes first, then deviceId; the reading constructor depends on this exact
        // order, since a Parcel stores only values.
        dest.writeString(this.detectorId);
        dest.writeString(this.deviceId);
    }

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit default one; callers
     * build an instance with it and fill it through the setters.
     */
    public HaoEnDetectorParamBean() {
    }

    protected HaoEnDetectorParamBean(Parcel in) {
        this.detectorId = in.readString();
        this.deviceId = in.readString();
    }

    public static final Parcelable.Creator<HaoEnDetectorParamBean> CREATOR = new Parcelable.Creator<HaoEnDetectorParamBean>() {
        @Override
        public HaoEnDetectorParamBean createFromParcel(Parcel source) {
            return new HaoEnDetectorParamBean(source);
        }

        @Override
        public HaoEnDetectorParamBean[] newArray(int size) {
            return new HaoEnDetectorParamBean[size];
        }
    };
}
