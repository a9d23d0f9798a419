/*
 * Describes one security device with fourteen string fields, such as ids, times, status and model
 * data, plus four nested parameter beans: ysParam, haoEnParam, lcParam and fbParam. It is
 * Parcelable so SecurityDataBean can carry several lists of it. writeToParcel writes all fourteen
 * strings and then the four nested beans, and the Parcel constructor reads them back in that exact
 * sequence. CREATOR supplies that constructor to the framework and to createTypedArrayList, and
 * the accessors store and return values unchanged.
 */
package com.zaltarix.data.bean.se;

import android.os.Parcel;
import android.os.Parcelable;

public class SecurityDeviceListBean implements Parcelable {

    private String name;
    /**
     * Raw text kept as is; nothing in this class parses it or keeps it in step with the other
     * fields.
     */
    private String json;
    private String id;
    /**
     * createTime, createTimeStr and createTimeStrYYYYMMdd are separate strings; none is derived
     * from another here, so each must be set on its own.
     */
    private String createTimeStr;
    private String createTimeStrYYYYMMdd;
    private String status;
    private String deviceModelName;
    private String deviceModelId;
    /**
     * A string, not a boolean; whatever values it holds are compared by callers, not here.
     */
    private String isOnline;
    private String categoryCode;
    private String roomId;
    private String imgUrl;
    private String createTime;
    private String brandId;
    /**
     * Each nested bean may be null; writeParcelable marks a null and readParcelable returns null
     * for it, so a missing param round-trips as null.
     */
    private YsParamBean ysParam;
    private HaoEnParamBean haoEnParam;
    private LcParam lcParam;
    private FbParamBean fbParam;

    public LcParam getLcParam() {
        return lcParam;
    }

    public void setLcParam(LcParam lcParam) {
        this.lcParam = lcParam;
    }

    public HaoEnParamBean getHaoEnParam() {
        return haoEnParam;
    }

    public void setHaoEnParam(HaoEnParamBean haoEnParam) {
        this.haoEnParam = haoEnParam;
    }

    public String getDeviceModelName() {
        return deviceModelName;
    }

    public void setDeviceModelName(String deviceModelName) {
        this.deviceModelName = deviceModelName;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public YsParamBean getYsParam() {
        return ysParam;
    }

    public void setYsParam(YsParamBean ysParam) {
        this.ysParam = ysParam;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeviceModelId() {
        return deviceModelId;
    }

    public void setDeviceModelId(String deviceModelId) {
        this.deviceModelId = deviceModelId;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getCreateTimeStrYYYYMMdd() {
        return createTimeStrYYYYMMdd;
    }

    public void setCreateTimeStrYYYYMMdd(String createTimeStrYYYYMMdd) {
        this.createTimeStrYYYYMMdd = createTimeStrYYYYMMdd;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public FbParamBean getFbParam() {
        return fbParam;
    }

    public void setFbParam(FbParamBean fbParam) {
        this.fbParam = fbParam;
    }

    /**
     * Default constructor for building through setters, needed since the Parcel constructor
     * removes Java's implicit one.
     */
    public SecurityDeviceListBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // deviceModelId is written second, out of its declaration order, and the constructor also
        // reads it second; since a Parcel holds no field names, the write list and the read list
        // must stay identical in order.
        dest.writeString(this.deviceModelId);
        dest.writeString(this.json);
        dest.writeString(this.id);
        dest.writeString(this.createTimeStr);
        dest.writeString(this.createTimeStrYYYYMMdd);
        dest.writeString(this.status);
        dest.writeString(this.deviceModelName);
        dest.writeString(this.isOnline);
        dest.writeString(this.categoryCode);
        dest.writeString(this.roomId);
        dest.writeString(this.imgUrl);
        dest.writeString(this.createTime);
        dest.writeString(this.brandId);
        // Nested beans follow all the strings; each is written with its class name, so the reader
        // needs that class reachable through the loader it passes.
        dest.writeParcelable(this.ysParam, flags);
        dest.writeParcelable(this.haoEnParam, flags);
        dest.writeParcelable(this.lcParam, flags);
        dest.writeParcelable(this.fbParam, flags);
    }

    protected SecurityDeviceListBean(Parcel in) {
        // Mirrors writeToParcel step for step; reading one field in the wrong slot would hand its
        // value to the next field and misalign every read after it.
        this.name = in.readString();
        this.deviceModelId = in.readString();
        this.json = in.readString();
        this.id = in.readString();
        this.createTimeStr = in.readString();
        this.createTimeStrYYYYMMdd = in.readString();
        this.status = in.readString();
        this.deviceModelName = in.readString();
        this.isOnline = in.readString();
        this.categoryCode = in.readString();
        this.roomId = in.readString();
        this.imgUrl = in.readString();
        this.createTime = in.readString();
        this.brandId = in.readString();
        // For example, if ysParam was null when written, this returns null and the later reads
        // still line up, since the null marker takes the bean's place.
        this.ysParam = in.readParcelable(YsParamBean.class.getClassLoader());
        this.haoEnParam = in.readParcelable(HaoEnParamBean.class.getClassLoader());
        this.lcParam = in.readParcelable(LcParam.class.getClassLoader());
        this.fbParam = in.readParcelable(LcParam.class.getClassLoader());
    }

    /**
     * createTypedArrayList in SecurityDataBean calls createFromParcel once per element; newArray
     * serves the framework when it needs a typed array.
     */
    public static final Creator<SecurityDeviceListBean> CREATOR = new Creator<SecurityDeviceListBean>() {
        @Override
        public SecurityDeviceListBean createFromParcel(Parcel source) {
            return new SecurityDeviceListBean(source);
        }

        @Override
        public SecurityDeviceListBean[] newArray(int size) {
            return new SecurityDeviceListBean[size];
        }
    };
}
