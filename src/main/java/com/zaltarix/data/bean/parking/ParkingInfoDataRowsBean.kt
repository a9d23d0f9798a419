/*
 * Holds one parking space record, including its nested lot, location, information and car-number
 * list, and flattens it into an Android Parcel so it can pass between components. writeToParcel
 * writes every field in a fixed order. The Parcel constructor reads them back in that same order.
 * CREATOR sends all unparcelling through that constructor.
 */
package com.zaltarix.data.bean.parking

import android.os.Parcel
import android.os.Parcelable

/**
 * ClassName: ParkingInfoDataRowsBean
 */
class ParkingInfoDataRowsBean(
    var comId: String? = null,
    var id: String? = null,
    var information: InformationBean? = null,
    var location: LocationBean? = null,
    var parkingLocationId: String? = null,
    var parkingLot: ParkingLotBean? = null,
    var parkingLotId: String? = null,
    var parkingNumber: String? = null,
    var parkingStatus: String? = null,
    var status: String? = null,
    var parkingCarNoList: MutableList<ParkingCarNoListBean>? = null,
    var appUserId: String? = null,
    var roomId: String? = null,
    var payType: String? = null,
    var chargeType: String? = null
) : Parcelable {

    /**
     * Each read must match writeToParcel position for position, because reordering or adding a
     * field on one side shifts every later field. Nested beans are read with their own class
     * loader so their CREATOR can be found.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readParcelable<InformationBean>(InformationBean::class.java.classLoader),
        source.readParcelable<LocationBean>(LocationBean::class.java.classLoader),
        source.readString(),
        source.readParcelable<ParkingLotBean>(ParkingLotBean::class.java.classLoader),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.createTypedArrayList(ParkingCarNoListBean.CREATOR),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(comId)
        writeString(id)
        writeParcelable(information, 0)
        writeParcelable(location, 0)
        writeString(parkingLocationId)
        writeParcelable(parkingLot, 0)
        writeString(parkingLotId)
        writeString(parkingNumber)
        writeString(parkingStatus)
        writeString(status)
        // This pairs with createTypedArrayList, so a null list is written as a marker and comes
        // back as null rather than as an empty list.
        writeTypedList(parkingCarNoList)
        writeString(appUserId)
        writeString(roomId)
        writeString(payType)
        writeString(chargeType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParkingInfoDataRowsBean> = object : Parcelable.Creator<ParkingInfoDataRowsBean> {
            override fun createFromParcel(source: Parcel): ParkingInfoDataRowsBean = ParkingInfoDataRowsBean(source)
            override fun newArray(size: Int): Array<ParkingInfoDataRowsBean?> = arrayOfNulls(size)
        }
    }
}
