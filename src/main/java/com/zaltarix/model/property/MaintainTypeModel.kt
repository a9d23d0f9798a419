/*
 * Carries one room's identifiers, a service id, the proprietor's id, name and phone, and a
 * maintenance title between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel handle the eight strings in the same fixed order, and CREATOR is what the platform
 * calls to rebuild an instance from a parcel.
 */
package com.zaltarix.model.property

import android.os.Parcel
import android.os.Parcelable

data class MaintainTypeModel(
    var comId: String,
    var roomId: String,
    var roomName: String,

    var serviceId: String,

    var proprietorId: String,
    var proprietorName: String,
    var proprietorPhone: String,

    var maintainTitle: String = ""
) : Parcelable {

    /**
     * Reads the strings back in writeToParcel's order, so any mismatch would put values into the
     * wrong fields, and !! throws if a slot holds null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(comId)
        dest.writeString(roomId)
        dest.writeString(roomName)
        dest.writeString(serviceId)
        dest.writeString(proprietorId)
        dest.writeString(proprietorName)
        dest.writeString(proprietorPhone)
        dest.writeString(maintainTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaintainTypeModel> = object : Parcelable.Creator<MaintainTypeModel> {
            override fun createFromParcel(source: Parcel): MaintainTypeModel {
                return MaintainTypeModel(source)
            }

            override fun newArray(size: Int): Array<MaintainTypeModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
