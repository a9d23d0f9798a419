/*
 * Parcelable wrapper around one location string. writeToParcel writes it and the Parcel
 * constructor reads it back, null included. The default value lets the class be built with no
 * arguments.
 */
package com.zaltarix.data.bean.parking

import android.os.Parcel
import android.os.Parcelable

/**
 * Where a parking space lies.
 */
class LocationBean(var location: String? = null) : Parcelable {

    constructor(source: Parcel) : this(source.readString())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(location)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationBean> = object : Parcelable.Creator<LocationBean> {
            override fun createFromParcel(source: Parcel): LocationBean = LocationBean(source)
            override fun newArray(size: Int): Array<LocationBean?> = arrayOfNulls(size)
        }
    }
}
