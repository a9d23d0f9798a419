package com.zaltarix.data.bean.se;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A HaoEn gateway's own parameters: the barcode it was bound with.
 */
public class HaoEnParamBean implements Parcelable {

    private String barcode;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.barcode);
    }

    /**
     * Leaves the barcode null so the bean can be filled through its setters.
     */
    public HaoEnParamBean() {
    }

    protected HaoEnParamBean(Parcel in) {
        this.barcode = in.readString();
    }

    public static final Parcelable.Creator<HaoEnParamBean> CREATOR = new Parcelable.Creator<HaoEnParamBean>() {
        @Override
        public HaoEnParamBean createFromParcel(Parcel source) {
            return new HaoEnParamBean(source);
        }

        @Override
        public HaoEnParamBean[] newArray(int size) {
            return new HaoEnParamBean[size];
        }
    };
}
