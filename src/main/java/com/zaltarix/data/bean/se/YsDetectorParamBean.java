/*
 * Holds a deviceSerial and a detectorSerial and makes them Parcelable, so SecurityDetectorListBean
 * can nest the bean and send it along. writeToParcel and the Parcel constructor handle the two
 * strings in the same order, and CREATOR hands that constructor to the framework.
 */
package com.zaltarix.data.bean.se;

import android.os.Parcel;
import android.os.Parcelable;

public class YsDetectorParamBean implements Parcelable {

    private String deviceSerial;
    private String detectorSerial;

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getDetectorSerial() {
        return detectorSerial;
    }

    public void setDetectorSerial(String detectorSerial) {
        this.detectorSerial = detectorSerial;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // deviceSerial goes first, then detectorSerial; the constructor reads in this order, and
        // changing either side alone would swap the two serials silently.
        dest.writeString(this.deviceSerial);
        dest.writeString(this.detectorSerial);
    }

    /**
     * Needed since the Parcel constructor removes the implicit default; callers build an instance
     * with it and fill it through the setters.
     */
    public YsDetectorParamBean() {
    }

    protected YsDetectorParamBean(Parcel in) {
        this.deviceSerial = in.readString();
        this.detectorSerial = in.readString();
    }

    public static final Parcelable.Creator<YsDetectorParamBean> CREATOR = new Parcelable.Creator<YsDetectorParamBean>() {
        @Override
        public YsDetectorParamBean createFromParcel(Parcel source) {
            return new YsDetectorParamBean(source);
        }

        @Override
        public YsDetectorParamBean[] newArray(int size) {
            return new YsDetectorParamBean[size];
        }
    };
}
