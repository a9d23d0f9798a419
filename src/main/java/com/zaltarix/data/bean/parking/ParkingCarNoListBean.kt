/*
 * Parcelable record of one car on a parking space, held as five nullable strings that all default
 * to null. The Parcel constructor reads them back in the order writeToParcel writes them.
 */
package com.zaltarix.data.bean.parking

import android.os.Parcel
import android.os.Parcelable

/**
 * One car registered on a parking space. checkStatus: "0" waiting for review, "1" passed, "2"
 * rejected, with the reason in content.
 */
class ParkingCarNoListBean(
    var carNo: String? = null,
    var informationId: String? = null,
    var checkStatus: String? = null,
    var content: String? = null,
    var createTimeStr: String? = null
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    /**
     * Same order as the Parcel constructor. Changing one side alone would swap values, for example
     * putting the rejection text into checkStatus.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(carNo)
        writeString(informationId)
        writeString(checkStatus)
        writeString(content)
        writeString(createTimeStr)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParkingCarNoListBean> = object : Parcelable.Creator<ParkingCarNoListBean> {
            override fun createFromParcel(source: Parcel): ParkingCarNoListBean = ParkingCarNoListBean(source)
            override fun newArray(size: Int): Array<ParkingCarNoListBean?> = arrayOfNulls(size)
        }
    }
}
