/*
 * List item model for a multi-type security list. Each entry carries an itemType, which the
 * adapter reads through getItemType, plus optional device, detector, EZ device and channel data.
 * The constructor chosen sets the type: the no-arg one gives ADD_DEVICE, the int one takes any
 * value, and the bean constructors keep NORMAL. As a Parcelable the object can pass between
 * Android components, and writeToParcel and the Parcel constructor must handle the fields in the
 * same order.
 */
package com.zaltarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zaltarix.data.bean.se.SecurityDetectorListBean;
import com.zaltarix.data.bean.se.SecurityDeviceListBean;
import com.leCheng.business.entity.ChannelInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class SecurityModel implements MultiItemEntity, Parcelable {

    /**
     * These are the view type values returned by getItemType. setItemType and the int constructor
     * also accept other ints, and nothing here rejects them.
     */
    public static final int NORMAL = 1;
    public static final int ADD_DEVICE = 2;
    public static final int ADD_DETECTOR = 3;
    public static final Creator<SecurityModel> CREATOR = new Creator<SecurityModel>() {
        @Override
        public SecurityModel createFromParcel(Parcel source) {
            return new SecurityModel(source);
        }

        @Override
        public SecurityModel[] newArray(int size) {
            return new SecurityModel[size];
        }
    };
    private SecurityDeviceListBean securityDeviceBean;
    private SecurityDetectorListBean securityDetectorBean;
    private EZDeviceInfo ezDeviceInfo;
    private int mResImage;
    /**
     * The NORMAL default holds for constructors that do not assign itemType, such as the two bean
     * constructors.
     */
    private int itemType = NORMAL;
    /**
     * Starts at 1 for every constructor except the Parcel one, which overwrites it with the stored
     * value.
     */
    private int mStatus = 1;
    private List<ChannelInfo> channelInfo;

    public SecurityModel() {
        this.itemType = ADD_DEVICE;
    }

    public SecurityModel(int type) {
        this.itemType = type;
    }

    /**
     * Reads itemType, mStatus, mResImage, the three parcelables and the channel list in exactly
     * the order writeToParcel wrote them. Reordering either side shifts every later value.
     */
    protected SecurityModel(Parcel in) {
        this.itemType = in.readInt();
        this.mStatus = in.readInt();
        this.mResImage = in.readInt();
        this.securityDeviceBean = in.readParcelable(SecurityDeviceListBean.class.getClassLoader());
        this.securityDetectorBean = in.readParcelable(SecurityDetectorListBean.class.getClassLoader());
        this.ezDeviceInfo = in.readParcelable(EZDeviceInfo.class.getClassLoader());
        // readList adds into an existing list, so a fresh one is created first. After unparceling,
        // channelInfo is therefore non-null, while the other constructors leave it null.
        this.channelInfo = new ArrayList<ChannelInfo>();
        in.readList(this.channelInfo, ChannelInfo.class.getClassLoader());
    }

    public SecurityModel(SecurityDetectorListBean securityDetectorBean) {
        this.securityDetectorBean = securityDetectorBean;
    }

    public SecurityModel(SecurityDeviceListBean securityDeviceBean) {
        this.securityDeviceBean = securityDeviceBean;
    }

    public EZDeviceInfo getEzDeviceInfo() {
        return ezDeviceInfo;
    }

    public void setEzDeviceInfo(EZDeviceInfo ezDeviceInfo) {
        this.ezDeviceInfo = ezDeviceInfo;
    }

    public SecurityDeviceListBean getSecurityDeviceBean() {
        return securityDeviceBean;
    }

    public void setSecurityDeviceBean(SecurityDeviceListBean securityDeviceBean) {
        this.securityDeviceBean = securityDeviceBean;
    }

    public SecurityDetectorListBean getSecurityDetectorBean() {
        return securityDetectorBean;
    }

    public void setSecurityDetectorBean(SecurityDetectorListBean securityDetectorBean) {
        this.securityDetectorBean = securityDetectorBean;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getResImage() {
        return mResImage;
    }

    public void setResImage(int resImage) {
        mResImage = resImage;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<ChannelInfo> getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(List<ChannelInfo> channelInfo) {
        this.channelInfo = channelInfo;
    }

    /**
     * Returns 0, meaning no special contents such as file descriptors are flagged for this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemType);
        dest.writeInt(this.mStatus);
        dest.writeInt(this.mResImage);
        dest.writeParcelable(this.securityDeviceBean, flags);
        dest.writeParcelable(this.securityDetectorBean, flags);
        dest.writeParcelable(this.ezDeviceInfo, flags);
        dest.writeList(this.channelInfo);
    }
}
