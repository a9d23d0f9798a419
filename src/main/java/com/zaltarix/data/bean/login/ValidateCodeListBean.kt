/*
 * Carries a validate-code record that can pass through a Parcel. writeToParcel writes createTime
 * and then six Strings in a fixed order, and the Parcel constructor reads them back in that same
 * order.
 */
package com.zaltarix.data.bean.login

import android.os.Parcel
import android.os.Parcelable

class ValidateCodeListBean(
        var createTime :Long = 0,
        var validateCode :String? = null,
        var isOnline :String? = null,
        var id :String? = null,
        var deviceCode :String? = null,
        var roomId :String? = null,
        var status :String? = null
       ):Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and any mismatch would put
     * values into the wrong properties.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(createTime)
        writeString(validateCode)
        writeString(isOnline)
        writeString(id)
        writeString(deviceCode)
        writeString(roomId)
        writeString(status)
    }

    /**
     * Returns 0 because only a Long and Strings are written, with no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ValidateCodeListBean> = object : Parcelable.Creator<ValidateCodeListBean> {
            override fun createFromParcel(source: Parcel): ValidateCodeListBean = ValidateCodeListBean(source)
            override fun newArray(size: Int): Array<ValidateCodeListBean?> = arrayOfNulls(size)
        }
    }
}
