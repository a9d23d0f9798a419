/*
 * Holds three strings, qrCode, bindstr and bindid, and makes them Parcelable so they can be
 * written into a Parcel on their own or nested in SecurityDeviceListBean. writeToParcel writes
 * them in a fixed order, the Parcel constructor reads them back in that same order, and CREATOR
 * hands that constructor and an array factory to the framework.
 */
package com.zaltarix.data.bean.se;

import android.os.Parcel;
import android.os.Parcelable;

public class FbParamBean implements Parcelable {

    private String qrCode;
    private String bindstr;
    private String bindid;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getBindstr() {
        return bindstr;
    }

    public void setBindstr(String bindstr) {
        this.bindstr = bindstr;
    }

    public String getBindid() {
        return bindid;
    }

    public void setBindid(String bindid) {
        this.bindid = bindid;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings carry no names in a Parcel, so this order must match the Parcel constructor
        // exactly; swapping two writes would swap the fields on the reading side without any
        // error.
        dest.writeString(this.qrCode);
        dest.writeString(this.bindstr);
        dest.writeString(this.bindid);
    }

    protected FbParamBean(Parcel in) {
        this.qrCode = in.readString();
        this.bindstr = in.readString();
        this.bindid = in.readString();
    }

    public static final Parcelable.Creator<FbParamBean> CREATOR = new Parcelable.Creator<FbParamBean>() {
        @Override
        public FbParamBean createFromParcel(Parcel source) {
            return new FbParamBean(source);
        }

        @Override
        public FbParamBean[] newArray(int size) {
            return new FbParamBean[size];
        }
    };
}
