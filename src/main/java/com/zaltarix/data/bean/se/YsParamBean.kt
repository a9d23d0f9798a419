/*
 * Holds three strings and a hide flag and implements Parcelable, so instances can be written to an
 * Android Parcel and rebuilt from one.
 */
package com.zaltarix.data.bean.se

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class YsParamBean() : Parcelable {

    var deviceSerial: String? = null
    var validateCode: String? = null
    var deviceVersion: String? = null
    var isHide: Boolean = false

    /**
     * Fields are read in the exact order writeToParcel writes them, so both methods must change
     * together.
     */
    constructor(source: Parcel) : this() {
        deviceSerial = source.readString()
        validateCode = source.readString()
        deviceVersion = source.readString()
        // Parcel has no boolean call here, so isHide travels as a byte: 1 means true and 0 means
        // false.
        isHide = source.readByte().toInt() != 0
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(deviceSerial)
        writeString(validateCode)
        writeString(deviceVersion)
        writeByte((if (isHide) 1 else 0).toByte())
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YsParamBean> = object : Parcelable.Creator<YsParamBean> {
            override fun createFromParcel(source: Parcel): YsParamBean = YsParamBean(source)
            override fun newArray(size: Int): Array<YsParamBean?> = arrayOfNulls(size)
        }
    }


}
