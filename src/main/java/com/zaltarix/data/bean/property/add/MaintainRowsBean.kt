/*
 * Carries one maintenance row that Android can pass between components through a Parcel.
 * writeToParcel writes fourteen values in a fixed order, and the Parcel constructor reads them
 * back in that same order, so the two must be changed together. Only constructor properties make
 * the trip: body properties such as replyList, dealStatus and notReadCountByPro come back with
 * their defaults.
 */
package com.zaltarix.data.bean.property.add

import android.os.Parcel
import android.os.Parcelable
import com.zaltarix.data.bean.property.OperatChargeListBean
import com.zaltarix.data.bean.property.ServeItemListBean
import java.util.ArrayList

class MaintainRowsBean(
    var id: String?,
    var comId: String,
    var content: String,
    var serveId: String,
    var phone: String,
    var proId: String,
    var roomId: String,
    var roomName: String,
    var userName: String,
    var serveItemId: String,
    var urgency: String,
    var file: String?,
    var createTimeStr: String? = null,
    var operatChargeList: MutableList<OperatChargeListBean>? = null,
) : Parcelable {
    /**
     * Reads for comId through urgency use !!, so a null written for any of them throws here; id,
     * file and createTimeStr may be null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readString(),
        ArrayList<OperatChargeListBean>().apply {
            // A null operatChargeList comes back as an empty list rather than null.
            source.readList(this, OperatChargeListBean::class.java.classLoader)
        }
    )

    var replyList:List<ReplyListBean>? = null
    var evaluateList:List<EvaluateListBean>? = null
    var dealStatus: String? = null
    var serveItemList: List<ServeItemListBean>? = null
    var notReadCountByPro = 0
    var jobNumber: String? = null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(comId)
        writeString(content)
        writeString(serveId)
        writeString(phone)
        writeString(proId)
        writeString(roomId)
        writeString(roomName)
        writeString(userName)
        writeString(serveItemId)
        writeString(urgency)
        writeString(file)
        writeString(createTimeStr)
        writeList(operatChargeList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaintainRowsBean> =
            object : Parcelable.Creator<MaintainRowsBean> {
                override fun createFromParcel(source: Parcel): MaintainRowsBean =
                    MaintainRowsBean(source)

                override fun newArray(size: Int): Array<MaintainRowsBean?> = arrayOfNulls(size)
            }
    }
}
