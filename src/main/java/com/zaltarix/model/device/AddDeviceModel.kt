/*
 * Carries the add-device details between screens by writing its eight nullable strings to a Parcel
 * and reading them back through CREATOR.
 */
package com.zaltarix.model.device

import android.os.Parcel
import android.os.Parcelable

/**
 * 添加安防设备时在各界面间传递的设备信息。序列号、验证码和型号来自扫描的设备二维码，
 * 其余来自所选的设备型号。
 */
data class AddDeviceModel(
        var deviceSerial: String?,
        var verifyCode: String?,
        var modelNumber: String?,
        var brandId: String?,
        var deviceType: String?,
        var deviceModelId: String?,
        var deviceImageUri: String?,
        var deviceName: String?
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    constructor(source: Parcel) : this(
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
     * The write order is the wire format: the secondary constructor reads strings by position, so
     * a field inserted here without the same change there shifts every later value, for example
     * verifyCode landing in modelNumber.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceSerial)
        dest.writeString(verifyCode)
        dest.writeString(modelNumber)
        dest.writeString(brandId)
        dest.writeString(deviceType)
        dest.writeString(deviceModelId)
        dest.writeString(deviceImageUri)
        dest.writeString(deviceName)
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddDeviceModel> = object : Parcelable.Creator<AddDeviceModel> {
            override fun createFromParcel(source: Parcel): AddDeviceModel {
                return AddDeviceModel(source)
            }

            override fun newArray(size: Int): Array<AddDeviceModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
