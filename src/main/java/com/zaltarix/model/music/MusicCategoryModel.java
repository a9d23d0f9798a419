/*
 * Holds a music category's id, kind, name and three cover URLs, the same fields as the domain
 * MusicCategory, and moves them between screens through a Parcel. The no-argument constructor plus
 * setters build an instance; CREATOR rebuilds one from a Parcel using the protected constructor,
 * which must read in exactly the order writeToParcel writes.
 */
package com.zaltarix.model.music;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A music category shown on the music screens; handed between screens as a Parcelable.
 */
public class MusicCategoryModel implements Parcelable {
    private long id;
    private String kind;
    private String categoryName;
    private String coverUrlSmall;
    private String coverUrlMiddle;
    private String coverUrlLarge;

    public MusicCategoryModel() {
    }

    protected MusicCategoryModel(Parcel in) {
        // Reads the long first and then the five strings by position; swapping any two reads
        // silently puts one value in the other's field, for example a small cover URL showing up
        // as the middle one.
        id = in.readLong();
        kind = in.readString();
        categoryName = in.readString();
        coverUrlSmall = in.readString();
        coverUrlMiddle = in.readString();
        coverUrlLarge = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(kind);
        dest.writeString(categoryName);
        dest.writeString(coverUrlSmall);
        dest.writeString(coverUrlMiddle);
        dest.writeString(coverUrlLarge);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR; newArray only allocates an
     * array of nulls of the given size.
     */
    public static final Creator<MusicCategoryModel> CREATOR = new Creator<MusicCategoryModel>() {
        @Override
        public MusicCategoryModel createFromParcel(Parcel in) {
            return new MusicCategoryModel(in);
        }

        @Override
        public MusicCategoryModel[] newArray(int size) {
            return new MusicCategoryModel[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCoverUrlSmall() {
        return coverUrlSmall;
    }

    public void setCoverUrlSmall(String coverUrlSmall) {
        this.coverUrlSmall = coverUrlSmall;
    }

    public String getCoverUrlMiddle() {
        return coverUrlMiddle;
    }

    public void setCoverUrlMiddle(String coverUrlMiddle) {
        this.coverUrlMiddle = coverUrlMiddle;
    }

    public String getCoverUrlLarge() {
        return coverUrlLarge;
    }

    public void setCoverUrlLarge(String coverUrlLarge) {
        this.coverUrlLarge = coverUrlLarge;
    }
}
