/*
 * Holds a nested ReqDataBean plus four nullable strings and moves them through Android Parcels.
 * writeToParcel stores the nested bean first, then charset, sign, signType and version. The Parcel
 * constructor reads them back in that exact order, so both sides must change together.
 */
package com.zaltarix.data.bean.pay

import android.os.Parcel
import android.os.Parcelable

/**
 * Description: ${招商银行的数据Bean类}
 */

class PayCMBDataBean(
        var reqData: com.zaltarix.data.bean.pay.ReqDataBean? = null,
        var charset: String? = null,
        var sign: String? = null,
        var signType: String? = null,
        var version: String? = null) : Parcelable {

        /**
         * Passing ReqDataBean's class loader lets readParcelable resolve the nested class that
         * writeParcelable recorded in the Parcel.
         */
        constructor(source: Parcel) : this(
                source.readParcelable<ReqDataBean>(ReqDataBean::class.java.classLoader),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
                // A null reqData is written as a null marker and reads back as null, so an absent
                // nested bean still round-trips.
                dest.writeParcelable(reqData, 0)
                dest.writeString(charset)
                dest.writeString(sign)
                dest.writeString(signType)
                dest.writeString(version)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PayCMBDataBean> = object : Parcelable.Creator<PayCMBDataBean> {
                        override fun createFromParcel(source: Parcel): PayCMBDataBean = PayCMBDataBean(source)
                        override fun newArray(size: Int): Array<PayCMBDataBean?> = arrayOfNulls(size)
                }
        }
}
