/*
 * Holds eighteen nullable strings describing a room and carries them between Android components as
 * a Parcelable. writeToParcel writes every field in declaration order, and the Parcel constructor
 * reads them back purely by position in that same order. The two lists must stay in step: adding,
 * removing or reordering a field in only one of them shifts every later value into the wrong
 * property. CREATOR is the hook Android calls to rebuild an instance from a Parcel.
 */
package com.zaltarix.data.bean.message

import android.os.Parcel
import android.os.Parcelable

class ApplyRoomBean(var area: String? = null,
                    var roomNumber: String? = null,
                    var proRoomId: String? = null,
                    var houseType: String? = null,
                    var childAccessToken: String? = null,
                    var waterDeviceId: String? = null,
                    var building: String? = null,
                    var roomName: String? = null,
                    var parkingSpace: String? = null,
                    var accountId: String? = null,
                    var isDefault: String? = null,
                    var proId: String? = null,
                    var padMac: String? = null,
                    var deviceMac: String? = null,
                    var typeId: String? = null,
                    var id: String? = null,
                    var comId: String? = null,
                    var floor: String? = null) : Parcelable {
    /**
     * Each readString call fills the next constructor parameter by position. The first read lands
     * in area and the eighteenth in floor, and a null that was written comes back as null.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    override fun describeContents() = 0

    /**
     * with(dest) sends each writeString to dest, and this order sets the layout that the Parcel
     * constructor reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(area)
        writeString(roomNumber)
        writeString(proRoomId)
        writeString(houseType)
        writeString(childAccessToken)
        writeString(waterDeviceId)
        writeString(building)
        writeString(roomName)
        writeString(parkingSpace)
        writeString(accountId)
        writeString(isDefault)
        writeString(proId)
        writeString(padMac)
        writeString(deviceMac)
        writeString(typeId)
        writeString(id)
        writeString(comId)
        writeString(floor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplyRoomBean> = object : Parcelable.Creator<ApplyRoomBean> {
            override fun createFromParcel(source: Parcel): ApplyRoomBean = ApplyRoomBean(source)
            // The slots start as null, and the caller fills them.
            override fun newArray(size: Int): Array<ApplyRoomBean?> = arrayOfNulls(size)
        }
    }
}
