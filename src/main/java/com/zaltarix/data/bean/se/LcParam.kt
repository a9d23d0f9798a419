/*
 * Holds a code and a device id and implements Parcelable, so the pair can be written to an Android
 * Parcel and read back.
 */
package com.zaltarix.data.bean.se

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class LcParam(var code: String? = null, var deviceId: String? = null) : Parcelable {

    /**
     * Reads the two strings in the order writeToParcel writes them, so swapping either side would
     * exchange code and deviceId.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeString(deviceId)
    }

    companion object {
        /**
         * Android looks up this static CREATOR to rebuild instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LcParam> = object : Parcelable.Creator<LcParam> {
            override fun createFromParcel(source: Parcel): LcParam = LcParam(source)
            override fun newArray(size: Int): Array<LcParam?> = arrayOfNulls(size)
        }
    }
}
