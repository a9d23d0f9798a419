/*
 * Passes a bill's year and month to the detail screen as a Parcelable, written year first, then
 * month.
 */
package com.zaltarix.model.intent

import android.os.Parcel
import android.os.Parcelable

/**
 * 打开房屋账单详情时传入的年份和月份。
 */
data class HouseBillIntentData(var year: String, var month: String) : Parcelable {

    /**
     * Reads in the same order as writeToParcel; the !! throws NullPointerException if either
     * string comes back null, which this class's own writer never produces because both fields are
     * non-null.
     */
    constructor(source: Parcel) : this(source.readString()!!, source.readString()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(year)
        dest.writeString(month)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HouseBillIntentData> = object : Parcelable.Creator<HouseBillIntentData> {
            override fun createFromParcel(source: Parcel): HouseBillIntentData {
                return HouseBillIntentData(source)
            }

            override fun newArray(size: Int): Array<HouseBillIntentData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
