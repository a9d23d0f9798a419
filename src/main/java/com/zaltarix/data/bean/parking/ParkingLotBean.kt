/*
 * Holds one parking lot record and round-trips it through an Android Parcel. The constructor reads
 * fields in the exact order that writeToParcel writes them.
 */
package com.zaltarix.data.bean.parking

import android.os.Parcel
import android.os.Parcelable

class ParkingLotBean(

    var comId: String? = null,

    var createTime: Long = 0,

    var createTimeStr: String? = null,

    var createTimeStrYYYYMMdd: String? = null,

    var floorNumber: String? = null,

    var id: String? = null,

    var location: String? = null,

    var status: String? = null
) : Parcelable {

    /**
     * The second value is read with readLong to match writeLong for createTime. Every other value
     * is a string, so a swapped order would not fail and would just put values into the wrong
     * fields.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readLong(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(comId)
        // createTime is a non-null Long defaulting to 0, so it always takes a fixed slot, unlike
        // the nullable strings.
        writeLong(createTime)
        writeString(createTimeStr)
        writeString(createTimeStrYYYYMMdd)
        writeString(floorNumber)
        writeString(id)
        writeString(location)
        writeString(status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParkingLotBean> = object : Parcelable.Creator<ParkingLotBean> {
            override fun createFromParcel(source: Parcel): ParkingLotBean = ParkingLotBean(source)
            override fun newArray(size: Int): Array<ParkingLotBean?> = arrayOfNulls(size)
        }
    }
}
