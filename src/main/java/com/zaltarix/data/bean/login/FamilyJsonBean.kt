/*
 * Carries one household member's profile as nine nullable Strings and makes it Parcelable so it
 * can be passed inside Android Intents or Bundles. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor reads them back in that same order through the primary
 * constructor. The two sequences must stay aligned field for field, because a parcel stores values
 * by position, not by name. CREATOR is the entry point Android uses to rebuild instances.
 */
package com.zaltarix.data.bean.login

import android.os.Parcel
import android.os.Parcelable

class FamilyJsonBean : Parcelable {

    var phoneNumber: String? = null
    var nickName: String? = null
    var sex: String? = null
    var id: String? = null
    var comId: String? = null
    var appUserId: String? = null
    var userName: String? = null
    var headPortrait: String? = null
    var birthday: String? = null

    /**
     * Every parameter defaults to null, so FamilyJsonBean() builds an empty instance.
     */
    constructor(phoneNumber: String? = null,
                nickName: String? = null,
                sex: String? = null,
                id: String? = null,
                comId: String? = null,
                appUserId: String? = null,
                userName: String? = null,
                headPortrait: String? = null,
                birthday: String? = null) {
        this.phoneNumber = phoneNumber
        this.nickName = nickName
        this.sex = sex
        this.id = id
        this.comId = comId
        this.appUserId = appUserId
        this.userName = userName
        this.headPortrait = headPortrait
        this.birthday = birthday
    }

    /**
     * Reads the nine strings by position, so their order must match writeToParcel exactly; a null
     * that was written comes back as null.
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
        parcel.readString()) {

    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.phoneNumber)
        parcel.writeString(this.nickName)
        parcel.writeString(this.sex)
        parcel.writeString(this.id)
        parcel.writeString(this.comId)
        parcel.writeString(this.appUserId)
        parcel.writeString(this.userName)
        parcel.writeString(this.headPortrait)
        parcel.writeString(this.birthday)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which Android's Parcelable mechanism
         * looks up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FamilyJsonBean> = object : Parcelable.Creator<FamilyJsonBean> {
            override fun createFromParcel(parcel: Parcel): FamilyJsonBean {
                return FamilyJsonBean(parcel)
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<FamilyJsonBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
