/* Stand-in for the camera SDK's EZCameraInfo bean: one camera (channel) of a device (Parcelable). */
package com.videogo.openapi.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only the camera number is kept and parcelled, unlike the SDK bean, which also carries name,
 * status and more.
 */
public class EZCameraInfo implements Parcelable {
    private int cameraNo;

    public EZCameraInfo() {
    }

    protected EZCameraInfo(Parcel in) {
        cameraNo = in.readInt();
    }

    public int getCameraNo() {
        return cameraNo;
    }

    public void setCameraNo(int cameraNo) {
        this.cameraNo = cameraNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cameraNo);
    }

    public static final Creator<EZCameraInfo> CREATOR = new Creator<EZCameraInfo>() {
        @Override
        public EZCameraInfo createFromParcel(Parcel source) {
            return new EZCameraInfo(source);
        }

        @Override
        public EZCameraInfo[] newArray(int size) {
            return new EZCameraInfo[size];
        }
    };
}
