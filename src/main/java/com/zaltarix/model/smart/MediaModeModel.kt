/*
 * Media mode entry that is Parcelable so it can pass between Android components. writeToParcel
 * writes the eleven properties in declaration order, and the Parcel constructor reads them back in
 * that same order. A Parcel carries no field names, so reordering or adding a field must change
 * both sides, or every later value shifts.
 */
package com.zaltarix.model.smart

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

/**
 * 模块模式实体
 */
class MediaModeModel(
    var controlCode: String? = null,
    var modeIcon: String? = null,
    var mediaModeName: String? = null,
    var mediaModeId: String? = null,
    var sort: Int = 0,
    var modeIconSelected: String? = null,
    var waitTime:Int=0,//模式可执行时间
    var deviceMediaId: String? = null,//被控设备的id
    var status: String? = null,
    var code:String?=null,
    var viewType:String?=null
) : Parcelable {
    /**
     * Reads each slot by position: slots five and seven are ints (sort and waitTime), and every
     * other slot is a string.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    /**
     * Zero tells the platform that the contents hold no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(controlCode)
        writeString(modeIcon)
        writeString(mediaModeName)
        writeString(mediaModeId)
        writeInt(sort)
        writeString(modeIconSelected)
        writeInt(waitTime)
        writeString(deviceMediaId)
        writeString(status)
        writeString(code)
        writeString(viewType)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the platform looks up when it rebuilds
         * instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MediaModeModel> = object : Parcelable.Creator<MediaModeModel> {
            override fun createFromParcel(source: Parcel): MediaModeModel = MediaModeModel(source)
            override fun newArray(size: Int): Array<MediaModeModel?> = arrayOfNulls(size)
        }
    }


}
