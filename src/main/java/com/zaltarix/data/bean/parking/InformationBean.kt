/*
 * Parcelable rent record for one parking space. Every constructor parameter has a default, so the
 * class can also be built with no arguments. The Parcel constructor reads six strings and then
 * expireTime, matching writeToParcel's order.
 */
package com.zaltarix.data.bean.parking

import android.os.Parcel
import android.os.Parcelable

/**
 * The rent of one parking space: how many months, who rents it, and the rent period. expireTime
 * counts the days left.
 */
class InformationBean(
    var count: String? = null,
    var phoneNumber: String? = null,
    var id: String? = null,
    var name: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var expireTime: Int? = null
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(count)
        writeString(phoneNumber)
        writeString(id)
        writeString(name)
        writeString(startTime)
        writeString(endTime)
        // writeValue, unlike writeInt, also records null. An unknown expireTime therefore comes
        // back as null rather than 0, and the readValue call in the Parcel constructor must stay
        // its partner.
        writeValue(expireTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InformationBean> = object : Parcelable.Creator<InformationBean> {
            override fun createFromParcel(source: Parcel): InformationBean = InformationBean(source)
            override fun newArray(size: Int): Array<InformationBean?> = arrayOfNulls(size)
        }
    }
}
