/*
 * Parcelable alarm message passed between screens. The Parcel constructor reads the eleven strings
 * in the exact order writeToParcel writes them. The nested room is flattened to its name alone.
 * CREATOR lets Android rebuild single beans and arrays from a Parcel.
 */
package com.zaltarix.data.bean.alarm

import android.os.Parcel
import android.os.Parcelable

/**
 * One alarm message. isReadApp: "0" unread, "1" read. brandId tells the camera brand ("1" EZ,
 * "3" LeCheng) whose device raised it.
 */
class RowsBean() : Parcelable {
    var id: String? = null
    var deviceName: String? = null
    var detectorName: String? = null
    var alarmTypeName: String? = null
    var alarmDeviceImgUrl: String? = null
    /**
     * Never null: it starts as an empty RoomBean, so the Parcel constructor can set roomName on it
     * directly.
     */
    var room: RoomBean = RoomBean()
    var time: String? = null
    var isReadApp: String? = null
    var brandId: String? = null
    var deviceSerial: String? = null
    var createTimeStr: String? = null

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    constructor(source: Parcel) : this() {
        id = source.readString()
        deviceName = source.readString()
        detectorName = source.readString()
        alarmTypeName = source.readString()
        alarmDeviceImgUrl = source.readString()
        // Only roomName travels through the parcel, because RoomBean is not Parcelable. It is
        // packed into one string here and in writeToParcel.
        room.roomName = source.readString()
        time = source.readString()
        isReadApp = source.readString()
        brandId = source.readString()
        deviceSerial = source.readString()
        createTimeStr = source.readString()
    }

    /**
     * The order must match the Parcel constructor field by field. Adding a field to only one of
     * them shifts every later value into the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(deviceName)
        dest.writeString(detectorName)
        dest.writeString(alarmTypeName)
        dest.writeString(alarmDeviceImgUrl)
        dest.writeString(room.roomName)
        dest.writeString(time)
        dest.writeString(isReadApp)
        dest.writeString(brandId)
        dest.writeString(deviceSerial)
        dest.writeString(createTimeStr)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The room the alarming device belongs to.
     */
    class RoomBean {
        var roomName: String? = null
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RowsBean> = object : Parcelable.Creator<RowsBean> {
            override fun createFromParcel(source: Parcel): RowsBean {
                return RowsBean(source)
            }

            override fun newArray(size: Int): Array<RowsBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
