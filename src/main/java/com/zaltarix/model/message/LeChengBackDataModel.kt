/*
 * Carries a device code, key, time range and uuid across Android Parcel boundaries; writeToParcel
 * and the Parcel constructor must keep the same field order.
 */
package com.zaltarix.model.message

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class LeChengBackDataModel(
    var deviceCode: String,
    var encryptKey: String,
    var startTimeLong: Long,
    var endTimeLong: Long,
    var uuid: String
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them; a null string in the parcel
     * throws at the !! check.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readLong(),
        source.readLong(),
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(deviceCode)
        writeString(encryptKey)
        writeLong(startTimeLong)
        writeLong(endTimeLong)
        writeString(uuid)
    }

    companion object {
        /**
         * Exposed as a static field so Android can find CREATOR by reflection when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LeChengBackDataModel> = object : Parcelable.Creator<LeChengBackDataModel> {
            override fun createFromParcel(source: Parcel): LeChengBackDataModel = LeChengBackDataModel(source)
            override fun newArray(size: Int): Array<LeChengBackDataModel?> = arrayOfNulls(size)
        }
    }
}
