/*
 * Carries payment parameters through both Gson and Android Parcels in one object: eight strings,
 * then a nested ReqDataBean, then three more strings. writeToParcel and the Parcel constructor
 * share one fixed order. Any new field must go at the same position in both, or every later value
 * shifts into the wrong property.
 */
package com.zaltarix.data.bean.pay

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Description: ${统一的支付方式数据,包含微信，支付宝的支付数据}
 */
class PayCommonDataBean(
        @SerializedName("package")
        var packageX: String? = null,
        var appid: String? = null,
        var sign: String? = null,
        var partnerid: String? = null,
        var prepayid: String? = null,
        var noncestr: String? = null,
        var timestamp: String? = null,
        var mweb_url: String? = null,

        /**
         * 招行的参数设置
         */

        var reqData: ReqDataBean? = null,
        var charset: String? = null,
        var signType: String? = null,
        var version: String? = null
) : Parcelable {
        /**
         * Reads eight strings, then the nested ReqDataBean through its own class loader, then
         * three strings, matching the write order below one for one.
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
                source.readParcelable<ReqDataBean>(ReqDataBean::class.java.classLoader),
                source.readString(),
                source.readString(),
                source.readString()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
                // packageX takes the JSON key "package" through @SerializedName, since package is
                // a Kotlin keyword; Parcel writing ignores names and depends on position only.
                dest.writeString(packageX)
                dest.writeString(appid)
                dest.writeString(sign)
                dest.writeString(partnerid)
                dest.writeString(prepayid)
                dest.writeString(noncestr)
                dest.writeString(timestamp)
                dest.writeString(mweb_url)
                // The nested bean is written through ReqDataBean.writeToParcel; a null value
                // writes a marker that reads back as null.
                dest.writeParcelable(reqData, 0)
                dest.writeString(charset)
                dest.writeString(signType)
                dest.writeString(version)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PayCommonDataBean> = object : Parcelable.Creator<PayCommonDataBean> {
                        override fun createFromParcel(source: Parcel): PayCommonDataBean = PayCommonDataBean(source)
                        override fun newArray(size: Int): Array<PayCommonDataBean?> = arrayOfNulls(size)
                }
        }
}
