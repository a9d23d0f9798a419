/*
 * Carries one family application, with its nested family-member and room beans, across Android
 * Parcel boundaries. writeToParcel writes six strings and then the two nested Parcelables, and the
 * Parcel constructor reads them back in that same order.
 */
package com.zaltarix.data.bean.message

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class ApplyForFamilyMsgBean(
    var isDefault: String? = null,
    var checkStatus: String? = null,
    var proId: String? = null,
    var id: String? = null,
    var proprietor: String? = null,
    var roomId: String? = null,
    var proprietorFamily: ApplyProprietorFamilyBean? = null,
    var room: ApplyRoomBean? = null
) : Parcelable {

    /**
     * Reads by position in exactly the order writeToParcel writes, so moving a field on only one
     * side misreads every field after it; each nested bean is loaded with its own class's loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable<ApplyProprietorFamilyBean>(ApplyProprietorFamilyBean::class.java.classLoader),
        parcel.readParcelable<ApplyRoomBean>(ApplyRoomBean::class.java.classLoader)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(isDefault)
        parcel.writeString(checkStatus)
        parcel.writeString(proId)
        parcel.writeString(id)
        parcel.writeString(proprietor)
        parcel.writeString(roomId)
        // Passes flags 0 instead of the caller's flags; a null nested bean is written as a null
        // marker and read back as null.
        parcel.writeParcelable(proprietorFamily, 0)
        parcel.writeParcelable(room, 0)
    }

    companion object {
        /**
         * JvmField makes CREATOR a real static field, which Android looks up by name when
         * rebuilding this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ApplyForFamilyMsgBean> = object : Parcelable.Creator<ApplyForFamilyMsgBean> {
            override fun createFromParcel(parcel: Parcel): ApplyForFamilyMsgBean {
                return ApplyForFamilyMsgBean(parcel)
            }

            override fun newArray(size: Int): Array<ApplyForFamilyMsgBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
