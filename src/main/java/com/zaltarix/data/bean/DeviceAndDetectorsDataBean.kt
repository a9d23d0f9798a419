/*
 * Mutable device model record in which every field is nullable and defaults to null.
 */
package com.zaltarix.data.bean

import com.google.gson.annotations.SerializedName

data class DeviceAndDetectorsDataBean(
    public var brandId: String? = null,
    public var imgUrl: String? = null,
    public var name: String? = null,
    @SerializedName(value = "id")
    public var deviceModelId: String? = null,
    public var categoryCode: String? = null,
)
