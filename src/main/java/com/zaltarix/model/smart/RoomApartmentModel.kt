/*
 * Holds one room's identity and its smart devices, kept as a full list, a displayed list and
 * per-category lists such as fresh air, lights and curtains. clearContextual resets linkage
 * selections only for the fresh-air, light and curtain lists and leaves the other categories
 * untouched. Each category list may be null or empty, and those are skipped.
 */
package com.zaltarix.model.smart

import com.blankj.utilcode.util.ObjectUtils

/**
 * 房间内所有智能设备model
 */
class RoomApartmentModel(var roomId: String?, var roomName: String?) {

    var houseId: String? = null
    var typeId: String? = null
    var roomImageUri: String? = null
    var roomImageUriSelected: String? = null

    //所有智能设备开关
    var allDeviceSwitch: Boolean = true

    //所有设备列表
    var allDeviceModels: MutableList<BaseDeviceModel>? = null

    //所有显示的设备列表
    var showAllDeviceModels: MutableList<BaseDeviceModel>? = null

    //新风设备列表
    var deviceAirModels: List<DeviceAirModel>? = null

    //单个新风设备
    var deviceAirModel: DeviceAirModel? = null

    //灯光设备
    var deviceLightModels: List<DeviceLightModel>? = null

    //窗帘设备
    var deviceCurtainModels: List<DeviceCurtainModel>? = null

    //媒体设备
    var deviceMediaModels: List<DeviceMediaModel>? = null

    //分控设备
    var forwardDeviceModels: List<ForwardDeviceModel>? = null

    //音乐设备
    var deviceMusicModels: List<DeviceMusicModel>? = null

    //地暖设备
    var deviceFloorHeatingModels: List<DeviceFloorHeatingModel>? = null

    //环境监测设备
    var deviceEnvironmentModels: List<DeviceEnvironmentModel>? = null

    //排风设备
    var deviceVentilationModels: List<DeviceVentilationModel>? = null

    //水浸设备
    var deviceWaterModels: List<DeviceWaterModel>? = null

    /**
     * 清除联动选择
     */
    fun clearContextual() {
        // isNotEmpty is false for both null and empty lists. This guard is what makes the !! on
        // the next line reach only a non-null list.
        if (ObjectUtils.isNotEmpty(deviceAirModels)) {
            for (itemAir in deviceAirModels!!) {
                // The three selected air fields are nulled here before the device's own
                // clearContextual is called.
                itemAir.selectedAirWind = null
                itemAir.selectedAirMode = null
                itemAir.selectedAirEconomize = null
                itemAir.clearContextual()
            }
        }
        if (ObjectUtils.isNotEmpty(deviceLightModels)) {
            for (itemLight in deviceLightModels!!) {
                itemLight.selectedLightModel = null
                itemLight.clearContextual()
            }
        }
        // No curtain fields are reset here, so clearing is left entirely to each curtain's
        // clearContextual.
        if (ObjectUtils.isNotEmpty(deviceCurtainModels)) {
            for (itemCurtain in deviceCurtainModels!!) {
                itemCurtain.clearContextual()
            }
        }
    }

}
