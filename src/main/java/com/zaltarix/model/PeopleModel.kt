/*
 * Parcelable data class holding a name and optional phone and status strings. writeToParcel writes
 * them in that order and the Parcel constructor reads them back in the same order, so the two must
 * change together; CREATOR rebuilds instances through that constructor.
 */
package com.zaltarix.model

import android.os.Parcel
import android.os.Parcelable

data class PeopleModel(var name: String,var phone : String?,var status : String?) : Parcelable{
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(phone)
        writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PeopleModel> = object : Parcelable.Creator<PeopleModel> {
            override fun createFromParcel(source: Parcel): PeopleModel = PeopleModel(source)
            override fun newArray(size: Int): Array<PeopleModel?> = arrayOfNulls(size)
        }
    }
}
