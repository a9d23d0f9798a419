/*
 * Holds twelve nullable string parameters for a payment request and parcels them so they can
 * travel nested inside PayCMBDataBean and PayCommonDataBean. Fields are written in declaration
 * order and read back by position in the same order. Reordering either side silently swaps values
 * between fields.
 */
package com.zaltarix.data.bean.pay

import android.os.Parcel
import android.os.Parcelable

/**
 * Description: ${招商参数的数据设置}
 */
class ReqDataBean(
        var dateTime: String? = null,
        var date: String? = null,
        var signNoticePara: String? = null,
        var amount: String? = null,
        var orderNo: String? = null,
        var signNoticeUrl: String? = null,
        var merchantSerialNo: String? = null,
        var agrNo: String? = null,
        var payNoticeUrl: String? = null,
        var returnUrl: String? = null,
        var branchNo: String? = null,
        var merchantNo: String? = null
) : Parcelable {
    /**
     * Twelve readString calls map one to one onto the primary constructor parameters, and a null
     * string that was written comes back as null.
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
            source.readString()
    )

    /**
     * This order is the wire format, dateTime first and merchantNo last, and it must match the
     * constructor above.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dateTime)
        dest.writeString(date)
        dest.writeString(signNoticePara)
        dest.writeString(amount)
        dest.writeString(orderNo)
        dest.writeString(signNoticeUrl)
        dest.writeString(merchantSerialNo)
        dest.writeString(agrNo)
        dest.writeString(payNoticeUrl)
        dest.writeString(returnUrl)
        dest.writeString(branchNo)
        dest.writeString(merchantNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReqDataBean> = object : Parcelable.Creator<ReqDataBean> {
            override fun createFromParcel(source: Parcel): ReqDataBean = ReqDataBean(source)
            override fun newArray(size: Int): Array<ReqDataBean?> = arrayOfNulls(size)
        }
    }
}
