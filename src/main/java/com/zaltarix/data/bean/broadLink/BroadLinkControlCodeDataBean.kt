/*
 * Carries one control code record between Android components as a Parcelable. It writes its six
 * strings and sort in a fixed order and rebuilds the object through CREATOR.
 */
package com.zaltarix.data.bean.broadLink

import android.os.Parcel
import android.os.Parcelable

class BroadLinkControlCodeDataBean(
    var status: String? = null,
    var id: String? = null,
    var positionId: String? = null,
    var deviceId: String? = null,
    var appCode: String? = null,
    var broadlinkName: String? = null,
    var sort: Int = 0
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them; swapping two lines would put
     * values into the wrong properties.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(status)
        writeString(id)
        writeString(positionId)
        writeString(deviceId)
        writeString(appCode)
        writeString(broadlinkName)
        writeInt(sort)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism looks
         * up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BroadLinkControlCodeDataBean> =
            object : Parcelable.Creator<BroadLinkControlCodeDataBean> {
                override fun createFromParcel(source: Parcel): BroadLinkControlCodeDataBean = BroadLinkControlCodeDataBean(source)
                override fun newArray(size: Int): Array<BroadLinkControlCodeDataBean?> = arrayOfNulls(size)
            }
    }
}
