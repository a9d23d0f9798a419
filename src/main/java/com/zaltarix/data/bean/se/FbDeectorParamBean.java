package com.zaltarix.data.bean.se;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An FB detector's own parameters, carried with the detector; the app reads none of them.
 */
public class FbDeectorParamBean implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<FbDeectorParamBean> CREATOR = new Parcelable.Creator<FbDeectorParamBean>() {
        @Override
        public FbDeectorParamBean createFromParcel(Parcel source) {
            return new FbDeectorParamBean();
        }

        @Override
        public FbDeectorParamBean[] newArray(int size) {
            return new FbDeectorParamBean[size];
        }
    };
}
