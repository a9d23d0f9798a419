/*
 * Holds six nullable string fields of a device record so Android can pass it between components as
 * a Parcelable. writeToParcel writes the fields in a fixed order. The Parcel constructor reads
 * them back in that same order and hands them to the six-argument constructor. The platform uses
 * CREATOR to rebuild single instances and to make arrays of them.
 */
package com.zaltarix.data.bean.ez

import android.os.Parcel
import android.os.Parcelable

class GetDeviceDataEntity() : Parcelable {
    var validateCode: String? = null
    var pid: String? = null
    var isOnline: String? = null
    var id: String? = null
    var deviceCode: String? = null
    var status: String? = null

    constructor(
        validateCode: String?,
        pid: String?,
        isOnline: String?,
        id: String?,
        deviceCode: String?,
        status: String?
    ) : this() {
        this.validateCode = validateCode
        this.pid = pid
        this.isOnline = isOnline
        this.id = id
        this.deviceCode = deviceCode
        this.status = status
    }

    /**
     * Reads are positional, so changing the order here or in writeToParcel without the other
     * silently swaps field values.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(validateCode)
        dest.writeString(pid)
        dest.writeString(isOnline)
        dest.writeString(id)
        dest.writeString(deviceCode)
        dest.writeString(status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetDeviceDataEntity> = object : Parcelable.Creator<GetDeviceDataEntity> {
            override fun createFromParcel(source: Parcel): GetDeviceDataEntity = GetDeviceDataEntity(source)
            override fun newArray(size: Int): Array<GetDeviceDataEntity?> = arrayOfNulls(size)
        }
    }
}
