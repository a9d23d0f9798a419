/*
 * Holds usage data for one filter part and makes it Parcelable so it can be passed between Android
 * components. CREATOR rebuilds an instance through the Parcel constructor, which reads the six
 * fields back in the same order and with the same types that writeToParcel writes them.
 */
package com.zaltarix.pad.data.bean.hjl.water

import android.os.Parcel
import android.os.Parcelable

class FiltersBean(
        //部件的使用时间
        var estimatedDays: Int = 0,

        //产品部件ID
        var partProductId: String? = null,

        //部件安装时间
        var installedAt: Long = 0,
        var name: String? = null,
        var partCode: String? = null,

        //部件的可用率
        var availablePercentage: Double = 0.toDouble()
) : Parcelable {

    /**
     * Parcel stores no field names, so reordering any read here or any write below would shift
     * values into the wrong fields.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString(),
            source.readLong(),
            source.readString(),
            source.readString(),
            source.readDouble()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(estimatedDays)
        dest.writeString(partProductId)
        dest.writeLong(installedAt)
        dest.writeString(name)
        dest.writeString(partCode)
        dest.writeDouble(availablePercentage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FiltersBean> = object : Parcelable.Creator<FiltersBean> {
            override fun createFromParcel(source: Parcel): FiltersBean {
                return FiltersBean(source)
            }

            override fun newArray(size: Int): Array<FiltersBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
