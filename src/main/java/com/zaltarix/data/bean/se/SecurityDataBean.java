/*
 * Gathers a defence flag, a mark value and seven lists into one Parcelable: four lists of
 * SecurityDeviceListBean and three of SecurityDetectorListBean. writeToParcel writes the two ints
 * and then each list with writeTypedList. The Parcel constructor reads them back in exactly that
 * order, using each element type's CREATOR, which in turn parcels the nested parameter beans.
 * Getters hand out the stored list references, so changes made through them show up in this bean.
 */
package com.zaltarix.data.bean.se;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SecurityDataBean implements Parcelable {

    /**
     * Kept as a raw int; this class gives its values no meaning and does no range check.
     */
    private int isDefence;
    private List<SecurityDeviceListBean> deviceList;
    private List<SecurityDetectorListBean> detectorList;
    private List<SecurityDetectorListBean> haoenDetectorList;
    private List<SecurityDeviceListBean> haoEnDeviceList;
    private List<SecurityDeviceListBean> leChengDeviceList;
    private int mark;

    public List<SecurityDeviceListBean> getLeChengDeviceList() {
        return leChengDeviceList;
    }

    public void setLeChengDeviceList(List<SecurityDeviceListBean> leChengDeviceList) {
        this.leChengDeviceList = leChengDeviceList;
    }

    public int getIsDefence() {
        return isDefence;
    }

    public void setIsDefence(int isDefence) {
        this.isDefence = isDefence;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public List<SecurityDeviceListBean> getHaoEnDeviceList() {
        return haoEnDeviceList;
    }

    public void setHaoEnDeviceList(List<SecurityDeviceListBean> haoEnDeviceList) {
        this.haoEnDeviceList = haoEnDeviceList;
    }

    public List<SecurityDetectorListBean> getDetectorList() {
        return detectorList;
    }

    public void setDetectorList(List<SecurityDetectorListBean> detectorList) {
        this.detectorList = detectorList;
    }

    public List<SecurityDetectorListBean> getHaoenDetectorList() {
        return haoenDetectorList;
    }

    public void setHaoenDetectorList(List<SecurityDetectorListBean> haoenDetectorList) {
        this.haoenDetectorList = haoenDetectorList;
    }

    public List<SecurityDeviceListBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<SecurityDeviceListBean> deviceList) {
        this.deviceList = deviceList;
    }

    public List<SecurityDeviceListBean> getFbDeviceList() {
        return fbDeviceList;
    }

    public void setFbDeviceList(List<SecurityDeviceListBean> fbDeviceList) {
        this.fbDeviceList = fbDeviceList;
    }

    public List<SecurityDetectorListBean> getFbDetectorList() {
        return fbDetectorList;
    }

    public void setFbDetectorList(List<SecurityDetectorListBean> fbDetectorList) {
        this.fbDetectorList = fbDetectorList;
    }

    /**
     * Declared after the accessors, which Java allows; what matters is that both lists appear in
     * the parcel write and read sequences below.
     */
    private List<SecurityDeviceListBean> fbDeviceList;
    private List<SecurityDetectorListBean> fbDetectorList;

    /**
     * No-arg constructor for building an instance and filling it through setters, since the Parcel
     * constructor removes the implicit one.
     */
    public SecurityDataBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two ints go first, and the constructor reads them first; any new field must be added
        // at the same position in both methods.
        dest.writeInt(this.isDefence);
        dest.writeInt(this.mark);
        // writeTypedList writes a -1 count for a null list, so a null list comes back null and an
        // empty list comes back empty; each element is written through its own writeToParcel.
        dest.writeTypedList(this.deviceList);
        dest.writeTypedList(this.haoEnDeviceList);
        dest.writeTypedList(this.leChengDeviceList);
        dest.writeTypedList(this.detectorList);
        dest.writeTypedList(this.haoenDetectorList);
        // The fb detector list is written before the fb device list, unlike the other groups; the
        // constructor mirrors that, so both sides must change together.
        dest.writeTypedList(this.fbDetectorList);
        dest.writeTypedList(this.fbDeviceList);
    }

    protected SecurityDataBean(Parcel in) {
        this.isDefence = in.readInt();
        this.mark = in.readInt();
        // createTypedArrayList builds a new ArrayList and fills it by calling the given CREATOR
        // once per element, so the reader gets fresh objects rather than the sender's.
        this.deviceList = in.createTypedArrayList(SecurityDeviceListBean.CREATOR);
        this.haoEnDeviceList = in.createTypedArrayList(SecurityDeviceListBean.CREATOR);
        this.leChengDeviceList = in.createTypedArrayList(SecurityDeviceListBean.CREATOR);
        this.detectorList = in.createTypedArrayList(SecurityDetectorListBean.CREATOR);
        this.haoenDetectorList = in.createTypedArrayList(SecurityDetectorListBean.CREATOR);
        this.fbDetectorList = in.createTypedArrayList(SecurityDetectorListBean.CREATOR);
        this.fbDeviceList = in.createTypedArrayList(SecurityDeviceListBean.CREATOR);
    }

    public static final Creator<SecurityDataBean> CREATOR = new Creator<SecurityDataBean>() {
        @Override
        public SecurityDataBean createFromParcel(Parcel source) {
            return new SecurityDataBean(source);
        }

        @Override
        public SecurityDataBean[] newArray(int size) {
            return new SecurityDataBean[size];
        }
    };
}
