/*
 * Holds one family member's profile as fifteen nullable fields and turns it into an Android
 * Parcel, either on its own or nested inside ApplyForFamilyMsgBean. writeToParcel and the Parcel
 * constructor go through the fields in one fixed order, fourteen strings and then the integer
 * type, so both sides must be changed together.
 */
package com.zaltarix.data.bean.message

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class ApplyProprietorFamilyBean(
    var birthday: String? = null,
    var nickName: String? = null,
    var idCard: String? = null,
    var sex: String? = null,
    var userName: String? = null,
    var phoneNumber: String? = null,
    var imgTwo: String? = null,
    var id: String? = null,
    var comId: String? = null,
    var appUserId: String? = null,
    var headPortrait: String? = null,
    var familyShip: String? = null,
    var roomList: String? = null,
    var imgOne: String? = null,
    var type: Int? = null
) :Parcelable {

    /**
     * Reads each value by position, in the order writeToParcel wrote it; adding, dropping or
     * moving a field on only one side shifts every later read. readValue returns an untyped
     * object, so the result is cast to Int?.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?
    )

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(birthday)
        parcel.writeString(nickName)
        parcel.writeString(idCard)
        parcel.writeString(sex)
        parcel.writeString(userName)
        parcel.writeString(phoneNumber)
        parcel.writeString(imgTwo)
        parcel.writeString(id)
        parcel.writeString(comId)
        parcel.writeString(appUserId)
        parcel.writeString(headPortrait)
        parcel.writeString(familyShip)
        parcel.writeString(roomList)
        parcel.writeString(imgOne)
        // writeValue stores a type tag before the value, so a null type comes back as null, which
        // a plain writeInt could not hold.
        parcel.writeValue(type)
    }

    companion object {
        /**
         * JvmField turns CREATOR into a static field, the name the platform looks for when it
         * unparcels this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ApplyProprietorFamilyBean> = object : Parcelable.Creator<ApplyProprietorFamilyBean> {
            override fun createFromParcel(parcel: Parcel): ApplyProprietorFamilyBean {
                return ApplyProprietorFamilyBean(parcel)
            }

            override fun newArray(size: Int): Array<ApplyProprietorFamilyBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
