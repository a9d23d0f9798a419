/*
 * Describes one detector: four strings (image url, online status, name, category code) and up to
 * three nested parameter beans of different types. It is Parcelable so SecurityDataBean can carry
 * lists of it. writeToParcel and the Parcel constructor walk the seven fields in the same
 * interleaved order, with strings and nested beans mixed, and CREATOR exposes that constructor.
 */
package com.zaltarix.data.bean.se;

import android.os.Parcel;
import android.os.Parcelable;

public class SecurityDetectorListBean implements Parcelable {

    private String imgUrl;
    private String onlineStatus;
    private YsDetectorParamBean ysDetectorParam;
    private String name;
    private String categoryCode;
    private HaoEnDetectorParamBean haoEnDetectorParam;
    /**
     * Read and written through getFbDeectorParamBean and setFbDeectorParamBean, whose names differ
     * from the field's.
     */
    private FbDeectorParamBean fbDetectorParam;

    public void setHaoEnDetectorParam(HaoEnDetectorParamBean haoEnDetectorParam) {
        this.haoEnDetectorParam = haoEnDetectorParam;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public HaoEnDetectorParamBean getHaoEnDetectorParam() {
        return haoEnDetectorParam;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public YsDetectorParamBean getYsDetectorParam() {
        return ysDetectorParam;
    }

    public void setYsDetectorParam(YsDetectorParamBean ysDetectorParam) {
        this.ysDetectorParam = ysDetectorParam;
    }

    public FbDeectorParamBean getFbDeectorParamBean() {
        return fbDetectorParam;
    }

    public void setFbDeectorParamBean(FbDeectorParamBean fbDeectorParamBean) {
        this.fbDetectorParam = fbDeectorParamBean;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is imgUrl, onlineStatus, haoEn param, name, ys param, categoryCode, fb param;
        // the constructor reads the same sequence, and moving one write without its read would
        // shift every later field.
        dest.writeString(this.imgUrl);
        dest.writeString(this.onlineStatus);
        // writeParcelable records the nested object's class name before its data and writes a null
        // marker for a null field, which readParcelable turns back into null, so any nested param
        // may be absent.
        dest.writeParcelable(this.haoEnDetectorParam, flags);
        dest.writeString(this.name);
        dest.writeParcelable(this.ysDetectorParam, flags);
        dest.writeString(this.categoryCode);
        dest.writeParcelable(this.fbDetectorParam, flags);
    }

    /**
     * No-arg constructor for building through setters, needed since the Parcel constructor removes
     * the implicit one.
     */
    public SecurityDetectorListBean() {
    }

    protected SecurityDetectorListBean(Parcel in) {
        this.imgUrl = in.readString();
        this.onlineStatus = in.readString();
        // The class loader passed here is used to load the class named in the parcel and find its
        // CREATOR.
        this.haoEnDetectorParam = in.readParcelable(HaoEnDetectorParamBean.class.getClassLoader());
        this.name = in.readString();
        this.ysDetectorParam = in.readParcelable(YsDetectorParamBean.class.getClassLoader());
        this.categoryCode = in.readString();
        this.fbDetectorParam = in.readParcelable(YsDetectorParamBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<SecurityDetectorListBean> CREATOR = new Parcelable.Creator<SecurityDetectorListBean>() {
        @Override
        public SecurityDetectorListBean createFromParcel(Parcel source) {
            return new SecurityDetectorListBean(source);
        }

        @Override
        public SecurityDetectorListBean[] newArray(int size) {
            return new SecurityDetectorListBean[size];
        }
    };
}
