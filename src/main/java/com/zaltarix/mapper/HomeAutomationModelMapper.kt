/*
 * Converts a HomeAutomation domain object into per-room UI models and publishes them through
 * companion-object fields that other code reads. Constructing the mapper stores the input in the
 * companion, then walks every room. Each of the room's device lists goes through its matching
 * private transform method, and the results are merged into the room's combined device lists.
 * After all rooms are built, rooms holding lights, air units or curtains are also collected into
 * three category lists that share the same room objects. Each construction replaces the shared
 * lists with new ones, so the most recent mapper decides what readers see.
 */
package com.zaltarix.mapper

import com.blankj.utilcode.util.ObjectUtils
import com.zaltarix.R
import com.zaltarix.data.bean.hjl.smart.DeviceDetector
import com.zaltarix.domain.model.smart.AirEconomize
import com.zaltarix.domain.model.smart.AirMode
import com.zaltarix.domain.model.smart.AirScavenging
import com.zaltarix.domain.model.smart.AirWind
import com.zaltarix.domain.model.smart.DeviceAir
import com.zaltarix.domain.model.smart.DeviceCurtain
import com.zaltarix.domain.model.smart.DeviceEnvironment
import com.zaltarix.domain.model.smart.DeviceFloorHeating
import com.zaltarix.domain.model.smart.DeviceLight
import com.zaltarix.domain.model.smart.DeviceMedia
import com.zaltarix.domain.model.smart.DeviceModes
import com.zaltarix.domain.model.smart.DeviceMusic
import com.zaltarix.domain.model.smart.DeviceVentilation
import com.zaltarix.domain.model.smart.DeviceWater
import com.zaltarix.domain.model.smart.ForwardDevice
import com.zaltarix.domain.model.smart.HomeAutomation
import com.zaltarix.domain.model.smart.MediaBlue
import com.zaltarix.domain.model.smart.MediaBox
import com.zaltarix.domain.model.smart.MediaMode
import com.zaltarix.domain.model.smart.MediaTv
import com.zaltarix.domain.model.smart.Room
import com.zaltarix.domain.model.smart.Temperature
import com.zaltarix.model.smart.AirCommonModel
import com.zaltarix.model.smart.AirEconomizeModel
import com.zaltarix.model.smart.AirModeModel
import com.zaltarix.model.smart.AirWindModel
import com.zaltarix.model.smart.BaseDeviceModel
import com.zaltarix.model.smart.DeviceAirModel
import com.zaltarix.model.smart.DeviceCurtainModel
import com.zaltarix.model.smart.DeviceEnvironmentModel
import com.zaltarix.model.smart.DeviceFloorHeatingModel
import com.zaltarix.model.smart.DeviceLightModel
import com.zaltarix.model.smart.DeviceMediaModel
import com.zaltarix.model.smart.DeviceMusicModel
import com.zaltarix.model.smart.DeviceVentilationModel
import com.zaltarix.model.smart.DeviceWaterModel
import com.zaltarix.model.smart.ForwardDeviceModel
import com.zaltarix.model.smart.LightModesModel
import com.zaltarix.model.smart.MediaBlueModel
import com.zaltarix.model.smart.MediaModeModel
import com.zaltarix.model.smart.MediaNetTvModel
import com.zaltarix.model.smart.MediaTvModel
import com.zaltarix.model.smart.RoomApartmentModel
import com.zaltarix.model.smart.TemperatureModel

/**
 * 智能家居设备数据集转换
 */

class HomeAutomationModelMapper(homeAutomation: HomeAutomation) {

    /**
     * The order of these three steps matters. transformRoomModels reads the companion's
     * homeAutomation rather than the constructor parameter, so the assignment must come first.
     * Otherwise the method would see the previous mapper's data, or null on the very first run.
     */
    init {
        // Inside this block the bare name homeAutomation is the constructor parameter, which
        // shadows the companion property, so the qualified name is needed to write to the shared
        // field.
        HomeAutomationModelMapper.homeAutomation = homeAutomation
        sRooms = homeAutomation.rooms
        // The whole conversion runs synchronously inside the constructor. Once the constructor
        // returns, sAllRoomRoomModel and the light, air and curtain lists are filled. The mapper
        // instance itself keeps no fields of its own, so callers only need the companion
        // afterwards.
        transformRoomModels()
    }

    /**
     * 把房间(设备)列表用户所有的房间， 以相应的设备来区别房间
     */
    private fun transformRoomModels() {
        // Fresh lists are assigned on every run rather than cleared. A caller that kept a
        // reference to an earlier list therefore keeps the old contents, while new reads of the
        // companion fields see only this run's rooms. If the house has no rooms, all four lists
        // end up empty rather than uninitialized.
        sAllRoomRoomModel = ArrayList()
        sLightRoomApartmentModels = ArrayList()
        sAirRoomApartmentModels = ArrayList()
        sCurtainRoomApartmentModels = ArrayList()
        // The companion property is nullable, hence the safe call here and the !! on the next
        // line. ObjectUtils.isNotEmpty is false for both a null and an empty rooms list, so either
        // case skips straight to the grouping loop, which then has nothing to group.
        if (ObjectUtils.isNotEmpty(homeAutomation?.rooms)) {
            for (room in homeAutomation!!.rooms) {

                // One RoomApartmentModel is built per domain room, in the same order as the domain
                // list. It carries the room's id, name, both image URLs, type id and house id.
                val roomApartmentModel = RoomApartmentModel(room.roomId, room.roomName)
                roomApartmentModel.roomImageUri = room.imgUrl
                roomApartmentModel.roomImageUriSelected = room.imgUrlSelect
                roomApartmentModel.typeId = room.typeId
                roomApartmentModel.houseId = room.houseId
                // Two combined lists are kept per room. allDeviceModels receives every converted
                // device of every type, while showAllDeviceModels differs only for curtains (see
                // below). Both start empty, so a room without devices still ends up with non-null
                // empty lists.
                roomApartmentModel.allDeviceModels = ArrayList<BaseDeviceModel>()
                roomApartmentModel.showAllDeviceModels = ArrayList<BaseDeviceModel>()

                // 转换各个类型设备的数据到相应设备Model
                if (room.deviceLights != null && !room.deviceLights!!.isEmpty()) {
                    roomApartmentModel.deviceLightModels = transformLightModels(room.deviceLights!!)
                    // addAll puts the same model objects into each list, not copies. A state
                    // change made through allDeviceModels is therefore also visible through
                    // showAllDeviceModels and deviceLightModels.
                    roomApartmentModel.allDeviceModels!!.addAll(roomApartmentModel.deviceLightModels!!)
                    roomApartmentModel.showAllDeviceModels!!.addAll(roomApartmentModel.deviceLightModels!!)
                }

                if (room.deviceCurtains != null && !room.deviceCurtains!!.isEmpty()) {
                    val deviceCurtains = room.deviceCurtains
                    roomApartmentModel.deviceCurtainModels = transformCurtainModel(deviceCurtains!!)
                    roomApartmentModel.allDeviceModels!!.addAll(roomApartmentModel.deviceCurtainModels!!)
                    // Curtains are the one type collapsed in the display list: only the first
                    // curtain model is added, while allDeviceModels gets all of them. Example: a
                    // room with 2 lights and 3 curtains gets 5 entries in allDeviceModels and 3 in
                    // showAllDeviceModels (2 lights plus the first curtain). Index 0 always exists
                    // here, because this block runs only for a non-empty list and
                    // transformCurtainModel returns one model per input.
                    roomApartmentModel.showAllDeviceModels!!.add(roomApartmentModel.deviceCurtainModels!![0])
                }

                if (room.deviceAirs != null && !room.deviceAirs!!.isEmpty()) {
                    // transformDeviceAirModels returns null only for null or empty input, which
                    // the enclosing check excludes, so the !! on its result holds. It can still
                    // return fewer models than inputs when an element maps to null.
                    roomApartmentModel.deviceAirModels = transformDeviceAirModels(room.deviceAirs!!)
                    roomApartmentModel.allDeviceModels!!.addAll(roomApartmentModel.deviceAirModels!!)
                    roomApartmentModel.showAllDeviceModels!!.addAll(roomApartmentModel.deviceAirModels!!)
                }

                if (room.deviceMedias != null && !room.deviceMedias!!.isEmpty()) {
                    // transformDeviceMediaModel returns null only for empty input, which the
                    // surrounding check already rules out.
                    roomApartmentModel.deviceMediaModels = transformDeviceMediaModel(room.deviceMedias!!)
                    roomApartmentModel.allDeviceModels!!.addAll(roomApartmentModel.deviceMediaModels!!)
                    roomApartmentModel.showAllDeviceModels!!.addAll(roomApartmentModel.deviceMediaModels!!)
                }
                // From here on the checks use ObjectUtils.isNotEmpty, which treats null and empty
                // the same way the explicit checks above do.
                if (ObjectUtils.isNotEmpty(room.deviceEnvironments)) {
                    val deviceEnvironments = room.deviceEnvironments
                    roomApartmentModel.deviceEnvironmentModels = transformDeviceEnvironmentModel(deviceEnvironments!!)
                    roomApartmentModel.allDeviceModels!!.addAll(roomApartmentModel.deviceEnvironmentModels!!)
                    roomApartmentModel.showAllDeviceModels!!.addAll(roomApartmentModel.deviceEnvironmentModels!!)
                }
                if (ObjectUtils.isNotEmpty(room.deviceFloorHeatings)) {
                    val deviceFloorHeatings = room.deviceFloorHeatings
                    roomApartmentModel.deviceFloorHeatingModels = transformDeviceFloorHeatingModel(deviceFloorHeatings!!)
                    roomApartmentModel.allDeviceModels!!.addAll(roomApartmentModel.deviceFloorHeatingModels!!)
                    roomApartmentModel.showAllDeviceModels!!.addAll(roomApartmentModel.deviceFloorHeatingModels!!)
                }
                if (ObjectUtils.isNotEmpty(room.deviceMusics)) {
                    val deviceMusics = room.deviceMusics
                    roomApartmentModel.deviceMusicModels = transformDeviceMusicModel(deviceMusics!!)
                    roomApartmentModel.allDeviceModels!!.addAll(roomApartmentModel.deviceMusicModels!!)
                    roomApartmentModel.showAllDeviceModels!!.addAll(roomApartmentModel.deviceMusicModels!!)
                }
                if (ObjectUtils.isNotEmpty(room.deviceVentilations)) {
                    val deviceVentilations = room.deviceVentilations
                    roomApartmentModel.deviceVentilationModels = transformDeviceVentilationModel(deviceVentilations!!)
                    roomApartmentModel.allDeviceModels!!.addAll(roomApartmentModel.deviceVentilationModels!!)
                    roomApartmentModel.showAllDeviceModels!!.addAll(roomApartmentModel.deviceVentilationModels!!)
                }
                if (ObjectUtils.isNotEmpty(room.deviceWaters)) {
                    val deviceWaters = room.deviceWaters
                    roomApartmentModel.deviceWaterModels = transformDeviceWaterModel(deviceWaters!!)
                    roomApartmentModel.allDeviceModels!!.addAll(roomApartmentModel.deviceWaterModels!!)
                    roomApartmentModel.showAllDeviceModels!!.addAll(roomApartmentModel.deviceWaterModels!!)
                }
                // Forward devices are handled last, so they always come at the end of both
                // combined lists.
                if (ObjectUtils.isNotEmpty(room.forwardDevices)) {
                    val forwardDevices = room.forwardDevices
                    roomApartmentModel.forwardDeviceModels = transformForwardModel(forwardDevices!!)
                    roomApartmentModel.allDeviceModels!!.addAll(roomApartmentModel.forwardDeviceModels!!)
                    roomApartmentModel.showAllDeviceModels!!.addAll(roomApartmentModel.forwardDeviceModels!!)
                }
                // Each room is added even when it has no devices at all, so sAllRoomRoomModel has
                // exactly one entry per domain room.
                sAllRoomRoomModel.add(roomApartmentModel)
            }
        }

        // 按灯光、空调、窗帘归类房间
        for (roomApartmentModel in sAllRoomRoomModel) {
            // Grouping runs only after every room is built, and it adds the same
            // RoomApartmentModel objects. A room with both lights and air units therefore sits in
            // both lists, and a change made through one is visible through the other and through
            // sAllRoomRoomModel. Example: rooms A (lights, curtains) and B (air only) give the
            // light list [A], the air list [B] and the curtain list [A].
            if (ObjectUtils.isNotEmpty(roomApartmentModel.deviceLightModels)) {
                sLightRoomApartmentModels.add(roomApartmentModel)
            }
            if (ObjectUtils.isNotEmpty(roomApartmentModel.deviceAirModels)) {
                sAirRoomApartmentModels.add(roomApartmentModel)
            }
            if (ObjectUtils.isNotEmpty(roomApartmentModel.deviceCurtainModels)) {
                sCurtainRoomApartmentModels.add(roomApartmentModel)
            }
        }

    }

    /**
     * Copies each light mode field by field into a new LightModesModel, keeping input order. An
     * empty input gives an empty list, never null. There is no null check on the list itself; the
     * caller passes it with !!.
     */
    private fun transformLightMode(lightModes: List<out DeviceModes>): List<LightModesModel> {
        var deviceModesModel: LightModesModel
        val lightModels = ArrayList<LightModesModel>()
        for (deviceModes in lightModes) {
            deviceModesModel = LightModesModel()
            deviceModesModel.modeId = deviceModes.deviceModesId
            deviceModesModel.modeName = deviceModes.modeName
            deviceModesModel.modeIcon = deviceModes.modeIcon
            deviceModesModel.modeIconSelected = deviceModes.modeIconSelected
            deviceModesModel.modeCode = deviceModes.modeCode
            deviceModesModel.controlCode = deviceModes.controlCode
            deviceModesModel.imgUrl = deviceModes.imgUrl
            deviceModesModel.imgUrlSelect = deviceModes.imgUrlSelect
            lightModels.add(deviceModesModel)
        }
        return lightModels
    }

    /**
     * 由旧的事实Device(Light)实体 转 界面使用的 DeviceLightModel
     *
     * @param deviceLights
     * @return
     */
    private fun transformLightModels(deviceLights: List<DeviceLight>?): List<DeviceLightModel> {
        // Unlike the media and air mappers, this returns an empty list rather than null for null
        // or empty input. The result is therefore always non-null.
        val deviceModels = ArrayList<DeviceLightModel>()
        if (ObjectUtils.isNotEmpty(deviceLights)) {
            var deviceModel: DeviceLightModel
            for (deviceDomain in deviceLights!!) {

                deviceModel = DeviceLightModel()
                deviceModel.adjustCode = deviceDomain.adjustCode
                deviceModel.houseId = deviceDomain.houseId
                deviceModel.roomId = deviceDomain.roomId
                deviceModel.zigBeeMsg = deviceDomain.zigBeeMsg
                deviceModel.gatewayMac = deviceDomain.gatewayMac
                deviceModel.enPoint = deviceDomain.enPoint
                deviceModel.zigBeeDeviceMac = deviceDomain.zigBeeDeviceMac
                // The detector is rebuilt as a new DeviceDetector from the domain detector's
                // fields, so the model holds its own object rather than the domain one. A device
                // without a detector leaves deviceDetector unassigned. The curtain and air mappers
                // repeat this same block.
                if (deviceDomain.deviceDetector != null) {
                    val deviceDetector = DeviceDetector()
                    deviceDetector.status = deviceDomain.deviceDetector!!.status
                    deviceDetector.createTime = deviceDomain.deviceDetector!!.createTime
                    deviceDetector.createTimeStr = deviceDomain.deviceDetector!!.createTimeStr
                    deviceDetector.createTimeStrYYYYMMdd = deviceDomain.deviceDetector!!.createTimeStrYYYYMMdd
                    deviceDetector.id = deviceDomain.deviceDetector!!.id
                    deviceDetector.deviceId = deviceDomain.deviceDetector!!.deviceId
                    deviceDetector.getwayId = deviceDomain.deviceDetector!!.getwayId
                    deviceDetector.fbUuid = deviceDomain.deviceDetector!!.fbUuid
                    deviceModel.deviceDetector = deviceDetector
                }
                deviceModel.closeCode = deviceDomain.closeCode
                deviceModel.controlCode = deviceDomain.controlCode
                deviceModel.deviceType = deviceDomain.deviceType
                deviceModel.deviceId = deviceDomain.deviceId
                deviceModel.deviceTypeId = deviceDomain.deviceTypeId
                deviceModel.lightGradient = deviceDomain.lightGradient
                deviceModel.deviceName = deviceDomain.name
                deviceModel.openCode = deviceDomain.openCode
                deviceModel.status = deviceDomain.status
                deviceModel.controlType = deviceDomain.controlType
                // The domain flag is a string, and only exactly "1" gives true. Null, "0" or any
                // other text, including " 1" with a space, gives false. Every device type below
                // uses the same rule.
                deviceModel.isShowAppTop = deviceDomain.isShowAppTop != null && deviceDomain.isShowAppTop!! == "1"
                deviceModel.roomId = deviceDomain.roomId

                // 转换lightModes
                val deviceModes = deviceDomain.deviceModes
                // Every light must carry a non-null deviceModes list. The !! throws
                // NullPointerException otherwise, and because this runs from the constructor, the
                // exception aborts the whole conversion. An empty list is accepted and yields no
                // modes.
                deviceModel.lightModes = transformLightMode(deviceModes!!)

                deviceModels.add(deviceModel)

            }
        }
        return deviceModels
    }

    /**
     * Returns null, not an empty list, for null or empty input; the room builder only calls it
     * with a non-empty list. Each media device becomes one DeviceMediaModel holding three nested
     * sub-models and a mode list. Any of these may be null when the domain device lacks that part.
     */
    private fun transformDeviceMediaModel(deviceMedias: List<DeviceMedia>?): List<DeviceMediaModel>? {
        if (deviceMedias == null || deviceMedias.isEmpty()) {
            return null
        } else {
            val deviceMediaModels = ArrayList<DeviceMediaModel>()
            for (deviceDomain in deviceMedias) {
                val deviceModel = DeviceMediaModel()
                deviceModel.deviceId = deviceDomain.deviceId
                deviceModel.houseId = deviceDomain.houseId
                deviceModel.roomId = deviceDomain.roomId
                deviceModel.deviceName = deviceDomain.name
                deviceModel.deviceType = deviceDomain.deviceType
                deviceModel.deviceTypeId = deviceDomain.deviceTypeId
                // 转换蓝光
                deviceModel.mediaBlueModel = transformMediaBlue(deviceDomain.mediaBlue)
                // 转换机顶盒
                deviceModel.mediaTvModel = transformMediaBox(deviceDomain.mediaTv)
                // 转换电视
                deviceModel.mediaNetTvModel = transformMediaTv(deviceDomain.mediaNetTv)
                // 转换模式
                deviceModel.mediaModes = transformMediaMode(deviceDomain.mediaMode)
                // The nested parts are converted independently. The domain field mediaTv goes
                // through transformMediaBox and becomes mediaTvModel, while mediaNetTv goes
                // through transformMediaTv and becomes mediaNetTvModel. The two mappers' parameter
                // types fix which domain field can go into which.
                deviceMediaModels.add(deviceModel)
            }
            return deviceMediaModels
        }
    }

    /**
     * 指令模式数据模型 --> 转换
     */
    private fun transformMediaMode(mediaModes: List<MediaMode>?): List<MediaModeModel>? {
        // Returns null for null or empty input, so a media device with no modes gets null in
        // mediaModes rather than an empty list, and readers must allow for that. Mode order
        // follows the input, and waitTime and viewType are copied unchanged.
        if (mediaModes == null || mediaModes.isEmpty()) {
            return null
        } else {
            val mediaModeModels = ArrayList<MediaModeModel>()
            var mediaModeModel: MediaModeModel
            for (mediaModeDomain in mediaModes) {
                mediaModeModel = MediaModeModel()
                mediaModeModel.code = mediaModeDomain.code
                mediaModeModel.controlCode = mediaModeDomain.controlCode
                mediaModeModel.deviceMediaId = mediaModeDomain.deviceMediaId
                mediaModeModel.mediaModeId = mediaModeDomain.mediaModeId
                mediaModeModel.mediaModeName = mediaModeDomain.mediaModeName
                mediaModeModel.modeIcon = mediaModeDomain.modeIcon
                mediaModeModel.modeIconSelected = mediaModeDomain.modeIconSelected
                mediaModeModel.viewType = mediaModeDomain.viewType
                mediaModeModel.waitTime = mediaModeDomain.waitTime
                mediaModeModels.add(mediaModeModel)
            }


            return mediaModeModels
        }
    }

    /**
     * 机顶盒的数据模型 --> 转换
     */
    private fun transformMediaBox(mediaBox: MediaBox?): MediaTvModel? {
        // Copies each key code of the domain object one to one into a MediaTvModel, storing the
        // domain id as mediaBoxModelId. A null input gives null, leaving that sub-model absent on
        // the media model.
        if (mediaBox != null) {
            val mediaTvModel = MediaTvModel()
            mediaTvModel.back = mediaBox.back
            mediaTvModel.catalog = mediaBox.catalog
            mediaTvModel.channelDn = mediaBox.channelDn
            mediaTvModel.channelUp = mediaBox.channelUp
            mediaTvModel.controlCode = mediaBox.controlCode
            mediaTvModel.openClose = mediaBox.openClose
            mediaTvModel.enter = mediaBox.enter
            mediaTvModel.homePage = mediaBox.homePage
            mediaTvModel.down = mediaBox.down
            mediaTvModel.up = mediaBox.up
            mediaTvModel.left = mediaBox.left
            mediaTvModel.right = mediaBox.right
            mediaTvModel.voiceDn = mediaBox.voiceDn
            mediaTvModel.voiceUp = mediaBox.voiceUp
            mediaTvModel.source = mediaBox.source
            mediaTvModel.mediaId = mediaBox.mediaId
            mediaTvModel.quiet = mediaBox.quiet
            mediaTvModel.modeId = mediaBox.modeId
            mediaTvModel.mediaBoxModelId = mediaBox.id
            return mediaTvModel
        } else {
            return null
        }
    }

    /**
     * 电视的数据模型 --> 转换
     */
    private fun transformMediaTv(mediaTv: MediaTv?): MediaNetTvModel? {
        // Fills a MediaNetTvModel with the same key-code fields as transformMediaBox, but copies
        // no id field. Null in gives null out.
        if (mediaTv != null) {
            val mediaNetTvModel = MediaNetTvModel()
            mediaNetTvModel.back = mediaTv.back
            mediaNetTvModel.catalog = mediaTv.catalog
            mediaNetTvModel.channelDn = mediaTv.channelDn
            mediaNetTvModel.channelUp = mediaTv.channelUp
            mediaNetTvModel.controlCode = mediaTv.controlCode
            mediaNetTvModel.openClose = mediaTv.openClose
            mediaNetTvModel.enter = mediaTv.enter
            mediaNetTvModel.homePage = mediaTv.homePage
            mediaNetTvModel.down = mediaTv.down
            mediaNetTvModel.up = mediaTv.up
            mediaNetTvModel.left = mediaTv.left
            mediaNetTvModel.right = mediaTv.right
            mediaNetTvModel.voiceDn = mediaTv.voiceDn
            mediaNetTvModel.voiceUp = mediaTv.voiceUp
            mediaNetTvModel.source = mediaTv.source
            mediaNetTvModel.mediaId = mediaTv.mediaId
            mediaNetTvModel.quiet = mediaTv.quiet
            mediaNetTvModel.modeId = mediaTv.modeId
            return mediaNetTvModel
        } else {
            return null
        }
    }

    /**
     * 蓝光的数据模型--> 转换
     */

    private fun transformMediaBlue(mediaBlue: MediaBlue?): MediaBlueModel? {
        // Copies playback, navigation and disc codes into a new MediaBlueModel. Null in gives null
        // out, leaving mediaBlueModel null on the media model.
        if (mediaBlue != null) {
            val mediaBlueModel = MediaBlueModel()
            mediaBlueModel.back = mediaBlue.back
            mediaBlueModel.play = mediaBlue.play
            mediaBlueModel.pause = mediaBlue.pause
            mediaBlueModel.prev = mediaBlue.prev

            mediaBlueModel.catalog = mediaBlue.catalog
            mediaBlueModel.rewind = mediaBlue.rewind
            mediaBlueModel.pause = mediaBlue.pause
            mediaBlueModel.forward = mediaBlue.forward
            mediaBlueModel.mediaBlueId = mediaBlue.mediaBlueId
            mediaBlueModel.controlCode = mediaBlue.controlCode
            mediaBlueModel.openClose = mediaBlue.openClose
            mediaBlueModel.enter = mediaBlue.enter
            mediaBlueModel.track = mediaBlue.track
            mediaBlueModel.homePage = mediaBlue.homePage
            mediaBlueModel.down = mediaBlue.down
            mediaBlueModel.up = mediaBlue.up
            mediaBlueModel.left = mediaBlue.left
            mediaBlueModel.right = mediaBlue.right
            mediaBlueModel.voiceDn = mediaBlue.voiceDn
            mediaBlueModel.voiceUp = mediaBlue.voiceUp
            mediaBlueModel.stop = mediaBlue.stop
            mediaBlueModel.mediaId = mediaBlue.mediaId
            mediaBlueModel.quiet = mediaBlue.quiet
            mediaBlueModel.modeId = mediaBlue.modeId
            mediaBlueModel.subtitle = mediaBlue.subtitle
            mediaBlueModel.disc = mediaBlue.disc
            mediaBlueModel.next = mediaBlue.next
            return mediaBlueModel
        } else {
            return null
        }
    }

    /**
     * Takes a non-null list and does not check for emptiness itself. Each domain curtain becomes
     * one model, in order, carrying open, close and stop codes and the "1"-only rule for
     * isShowAppTop. That one-to-one count is what lets the room builder take index 0 of the
     * result.
     */
    private fun transformCurtainModel(deviceCurtains: List<DeviceCurtain>): List<DeviceCurtainModel> {
        val deviceCurtainModels = ArrayList<DeviceCurtainModel>()
        for (deviceDomain in deviceCurtains) {
            val deviceModel = DeviceCurtainModel()
            deviceModel.closeCode = deviceDomain.closeCode
            deviceModel.openCode = deviceDomain.openCode
            deviceModel.stopCode = deviceDomain.stopCode
            deviceModel.controlCode = deviceDomain.controlCode
            deviceModel.deviceName = deviceDomain.name
            deviceModel.deviceId = deviceDomain.deviceId
            deviceModel.houseId = deviceDomain.houseId
            deviceModel.roomId = deviceDomain.roomId
            deviceModel.controlType = deviceDomain.controlType
            deviceModel.isShowAppTop = deviceDomain.isShowAppTop != null && deviceDomain.isShowAppTop!! == "1"
            deviceModel.deviceType = deviceDomain.deviceType
            deviceModel.roomId = deviceDomain.roomId
            deviceModel.deviceType = deviceDomain.deviceType
            deviceModel.deviceTypeId = deviceDomain.deviceTypeId
            if (deviceDomain.deviceDetector != null) {
                val deviceDetector = DeviceDetector()
                deviceDetector.status = deviceDomain.deviceDetector!!.status
                deviceDetector.createTime = deviceDomain.deviceDetector!!.createTime
                deviceDetector.createTimeStr = deviceDomain.deviceDetector!!.createTimeStr
                deviceDetector.createTimeStrYYYYMMdd = deviceDomain.deviceDetector!!.createTimeStrYYYYMMdd
                deviceDetector.id = deviceDomain.deviceDetector!!.id
                deviceDetector.deviceId = deviceDomain.deviceDetector!!.deviceId
                deviceDetector.getwayId = deviceDomain.deviceDetector!!.getwayId
                deviceDetector.fbUuid = deviceDomain.deviceDetector!!.fbUuid
                deviceModel.deviceDetector = deviceDetector
            }
            deviceCurtainModels.add(deviceModel)
        }
        return deviceCurtainModels
    }

    /**
     * 转换红外设备
     *
     * @param forwardDevices
     * @return
     */
    private fun transformForwardModel(forwardDevices: List<ForwardDevice>): List<ForwardDeviceModel> {
        // One ForwardDeviceModel is built per domain device, in order. Besides the identity fields
        // shared by all device types, it carries the device's mac and brand. An empty list gives
        // an empty result.
        var deviceModel: ForwardDeviceModel
        val deviceModels = ArrayList<ForwardDeviceModel>()
        for (deviceDomain in forwardDevices) {
            deviceModel = ForwardDeviceModel()
            deviceModel.roomId = deviceDomain.roomId
            deviceModel.deviceId = deviceDomain.deviceId
            deviceModel.mac = deviceDomain.mac
            deviceModel.brand = deviceDomain.brand
            deviceModel.houseId = deviceDomain.houseId
            deviceModel.deviceName = deviceDomain.name
            deviceModel.controlType = deviceDomain.controlType
            deviceModel.isShowAppTop = deviceDomain.isShowAppTop != null && deviceDomain.isShowAppTop!! == "1"
            deviceModel.deviceTypeId = deviceDomain.deviceTypeId
            deviceModel.deviceType = deviceDomain.deviceType
            deviceModels.add(deviceModel)
        }
        return deviceModels
    }

    /**
     * 转换溢水设备
     *
     * @param deviceWaters
     * @return
     */
    private fun transformDeviceWaterModel(deviceWaters: List<DeviceWater>): List<DeviceWaterModel> {
        // Water devices carry only identity and display fields; no open, close or control codes
        // are copied for them.
        var deviceModel: DeviceWaterModel
        val deviceModels = ArrayList<DeviceWaterModel>()
        for (deviceDomain in deviceWaters) {
            deviceModel = DeviceWaterModel()
            deviceModel.roomId = deviceDomain.roomId
            deviceModel.deviceId = deviceDomain.deviceId
            deviceModel.houseId = deviceDomain.houseId
            deviceModel.controlType = deviceDomain.controlType
            deviceModel.isShowAppTop = deviceDomain.isShowAppTop != null && deviceDomain.isShowAppTop!! == "1"
            deviceModel.deviceType = deviceDomain.deviceType
            deviceModel.deviceTypeId = deviceDomain.deviceTypeId
            deviceModel.deviceName = deviceDomain.name
            deviceModels.add(deviceModel)
        }
        return deviceModels
    }

    /**
     * 转换新风设备
     *
     * @param deviceVentilations
     * @return
     */
    private fun transformDeviceVentilationModel(deviceVentilations: List<DeviceVentilation>): List<DeviceVentilationModel> {
        // Ventilation models get open, close, stop, adjust and control codes in addition to the
        // identity fields, preserving input order.
        var deviceModel: DeviceVentilationModel
        val deviceModels = ArrayList<DeviceVentilationModel>()
        for (deviceDomain in deviceVentilations) {
            deviceModel = DeviceVentilationModel()
            deviceModel.houseId = deviceDomain.houseId
            deviceModel.roomId = deviceDomain.roomId
            deviceModel.deviceId = deviceDomain.deviceId
            deviceModel.deviceType = deviceDomain.deviceType
            deviceModel.deviceName = deviceDomain.name
            deviceModel.closeCode = deviceDomain.closeCode
            deviceModel.stopCode = deviceDomain.stopCode
            deviceModel.controlCode = deviceDomain.controlCode
            deviceModel.controlType = deviceDomain.controlType
            deviceModel.isShowAppTop = deviceDomain.isShowAppTop != null && deviceDomain.isShowAppTop!! == "1"
            deviceModel.openCode = deviceDomain.openCode
            deviceModel.deviceTypeId = deviceDomain.deviceTypeId
            deviceModel.adjustCode = deviceDomain.adjustCode
            deviceModels.add(deviceModel)
        }
        return deviceModels
    }

    /**
     * 转换地暖设备
     *
     * @param deviceFloorHeatings
     * @return
     */
    private fun transformDeviceFloorHeatingModel(deviceFloorHeatings: List<DeviceFloorHeating>): List<DeviceFloorHeatingModel> {
        // Floor heating models get open, close, adjust and control codes but, unlike ventilation,
        // no stop code.
        var deviceModel: DeviceFloorHeatingModel
        val deviceModels = ArrayList<DeviceFloorHeatingModel>()
        for (deviceDomain in deviceFloorHeatings) {
            deviceModel = DeviceFloorHeatingModel()
            deviceModel.houseId = deviceDomain.houseId
            deviceModel.roomId = deviceDomain.roomId
            deviceModel.deviceType = deviceDomain.deviceType
            deviceModel.deviceId = deviceDomain.deviceId
            deviceModel.deviceTypeId = deviceDomain.deviceTypeId
            deviceModel.controlType = deviceDomain.controlType
            deviceModel.isShowAppTop = deviceDomain.isShowAppTop != null && deviceDomain.isShowAppTop!! == "1"
            deviceModel.deviceName = deviceDomain.name
            deviceModel.closeCode = deviceDomain.closeCode
            deviceModel.controlCode = deviceDomain.controlCode
            deviceModel.openCode = deviceDomain.openCode
            deviceModel.adjustCode = deviceDomain.adjustCode
            deviceModels.add(deviceModel)
        }
        return deviceModels
    }

    /**
     * 转换多媒体设备
     *
     * @param deviceMusics
     * @return
     */
    private fun transformDeviceMusicModel(deviceMusics: List<DeviceMusic>): List<DeviceMusicModel> {
        // Music models carry only identity and display fields, like water devices, with the domain
        // name stored as deviceName.
        var deviceModel: DeviceMusicModel
        val deviceModels = ArrayList<DeviceMusicModel>()
        for (deviceDomain in deviceMusics) {
            deviceModel = DeviceMusicModel()
            deviceModel.houseId = deviceDomain.houseId
            deviceModel.deviceType = deviceDomain.deviceType
            deviceModel.roomId = deviceDomain.roomId
            deviceModel.deviceId = deviceDomain.deviceId
            deviceModel.deviceTypeId = deviceDomain.deviceTypeId
            deviceModel.deviceName = deviceDomain.name
            deviceModel.controlType = deviceDomain.controlType
            deviceModel.isShowAppTop = deviceDomain.isShowAppTop != null && deviceDomain.isShowAppTop!! == "1"
            deviceModels.add(deviceModel)
        }
        return deviceModels
    }


    /**
     * 环境
     *
     * @param deviceEnvironments
     * @return
     */
    private fun transformDeviceEnvironmentModel(deviceEnvironments: List<DeviceEnvironment>): List<DeviceEnvironmentModel> {
        // Delegates each element to the single-device overload below. Kotlin picks that overload
        // by argument type, so the shared name does not cause recursion.
        val deviceEnvironmentModels = ArrayList<DeviceEnvironmentModel>()
        for (deviceEnvironment in deviceEnvironments) {
            deviceEnvironmentModels.add(transformDeviceEnvironmentModel(deviceEnvironment))
        }
        return deviceEnvironmentModels
    }

    /**
     * 环境
     *
     * @param deviceDomain
     * @return
     */
    private fun transformDeviceEnvironmentModel(deviceDomain: DeviceEnvironment): DeviceEnvironmentModel {
        // Builds one environment model by copying only identity and display fields. isShowAppTop
        // follows the same "1"-only rule.
        val deviceModel = DeviceEnvironmentModel()
        deviceModel.houseId = deviceDomain.houseId
        deviceModel.roomId = deviceDomain.roomId
        deviceModel.deviceId = deviceDomain.deviceId
        deviceModel.deviceTypeId = deviceDomain.deviceTypeId
        deviceModel.deviceType = deviceDomain.deviceType
        deviceModel.deviceName = deviceDomain.name
        deviceModel.controlType = deviceDomain.controlType
        deviceModel.isShowAppTop = deviceDomain.isShowAppTop != null && deviceDomain.isShowAppTop!! == "1"
        return deviceModel
    }

    /**
     * 由旧的事实Device(Air)实体 转 List<DeviceAirModel>
     *
     * @param deviceAirs
     * @return
     */
    private fun transformDeviceAirModels(deviceAirs: List<DeviceAir>?): List<DeviceAirModel>? {
        // Returns null for null or empty input. Otherwise it builds one model per air unit, in
        // order, skipping any element for which transformDeviceAirModel returns null, so the
        // result can be shorter than the input.
        if (deviceAirs == null || deviceAirs.isEmpty()) {
            return null
        }
        var deviceAirModel: DeviceAirModel?
        val airModeModels = ArrayList<DeviceAirModel>()
        for (deviceAir in deviceAirs) {
            deviceAirModel = transformDeviceAirModel(deviceAir)
            if (deviceAirModel != null) {
                airModeModels.add(deviceAirModel)
            }
        }
        return airModeModels
    }

    /**
     * 由旧的事实Device(Air)实体 转 DeviceAirModel
     *
     * @param deviceDomain
     * @return
     */
    private fun transformDeviceAirModel(deviceDomain: DeviceAir?): DeviceAirModel? {
        // A null air unit maps to null, which the list mapper above filters out instead of adding.
        if (deviceDomain == null) {
            return null
        }
        // The four option lists (energy saving, modes, wind, scavenging) are all flattened into
        // AirCommonModel and are told apart only by groupValue. Each helper returns null for a
        // null or empty list, so any of the four fields can be null on the finished model.
        val deviceModel = DeviceAirModel()

        deviceModel.adjustCode = deviceDomain.adjustCode
        deviceModel.closeCode = deviceDomain.closeCode
        deviceModel.openCode = deviceDomain.openCode

        deviceModel.houseId = deviceDomain.houseId
        deviceModel.roomId = deviceDomain.roomId

        deviceModel.controlCode = deviceDomain.controlCode
        deviceModel.deviceId = deviceDomain.deviceId
        deviceModel.deviceName = deviceDomain.name
        deviceModel.controlType = deviceDomain.controlType
        deviceModel.isShowAppTop = deviceDomain.isShowAppTop != null && deviceDomain.isShowAppTop!! == "1"
        deviceModel.status = deviceDomain.status
        deviceModel.deviceType = deviceDomain.deviceType

        deviceModel.deviceTypeId = deviceDomain.deviceTypeId

        //转换airEconomizes  节能
        deviceModel.airEconomizesCommon = transformAirEconomizeCommon(deviceDomain.airEconomize)
        //转换airModes 设置
        deviceModel.airModesCommon = transformAirModeCommon(deviceDomain.airMode)
        //转换airWind 风向
        deviceModel.airWindsCommon = transformAirWindCommon(deviceDomain.airWind)
        //转换airScavenging 扫风
        val airScavenging: List<AirScavenging> = deviceDomain.airScavenging
        deviceModel.airScavengingsCommon = transformAirScavengingCommon(airScavenging)

        if (deviceDomain.deviceDetector != null) {
            val deviceDetector = DeviceDetector()
            deviceDetector.status = deviceDomain.deviceDetector!!.status
            deviceDetector.createTime = deviceDomain.deviceDetector!!.createTime
            deviceDetector.createTimeStr = deviceDomain.deviceDetector!!.createTimeStr
            deviceDetector.createTimeStrYYYYMMdd = deviceDomain.deviceDetector!!.createTimeStrYYYYMMdd
            deviceDetector.id = deviceDomain.deviceDetector!!.id
            deviceDetector.deviceId = deviceDomain.deviceDetector!!.deviceId
            deviceDetector.getwayId = deviceDomain.deviceDetector!!.getwayId
            deviceDetector.fbUuid = deviceDomain.deviceDetector!!.fbUuid
            deviceModel.deviceDetector = deviceDetector
        }
        return deviceModel
    }

    /**
     * 扫风向  扫风
     *
     * @param airScavengings
     * @return
     */
    private fun transformAirScavengingCommon(airScavengings: List<AirScavenging>?): List<AirCommonModel>? {
        // Each scavenging option becomes an AirCommonModel tagged SCAVENGINGS_GROUP, with its id
        // mapped to modeId and scavengingName to modeName. This lets it sit beside mode, wind and
        // energy-saving entries in the same model type.
        if (airScavengings == null || airScavengings.isEmpty()) {
            return null
        } else {
            var airCommonModel: AirCommonModel?
            val models = ArrayList<AirCommonModel>()
            for (airScavenging in airScavengings) {
                airCommonModel = AirCommonModel()
                airCommonModel!!.airId = airScavenging.airId
                airCommonModel!!.groupValue = AirCommonModel.SCAVENGINGS_GROUP
                airCommonModel!!.code = airScavenging.code
                airCommonModel!!.controlCode = airScavenging.controlCode
                airCommonModel!!.modeId = airScavenging.id
                airCommonModel!!.modeIcon = airScavenging.modeIcon
                airCommonModel!!.modeIconSelected = airScavenging.modeIconSelected
                airCommonModel!!.modeName = airScavenging.scavengingName
                models.add(airCommonModel)
            }
            return models
        }

    }

    /**
     * 转换风向模型   左右摇风
     *
     * @param airWinds
     * @return
     */
    private fun transformAirWindCommon(airWinds: List<AirWind>?): List<AirCommonModel>? {
        // Wind options become AirCommonModel entries tagged WIND_GROUP, with the wind id as modeId
        // and windName as modeName. Null or empty input gives null, in input order otherwise.
        if (airWinds == null || airWinds.isEmpty()) {
            return null
        } else {
            val airWindModels = ArrayList<AirCommonModel>()
            var airWindModel: AirCommonModel?

            for (airWind in airWinds) {
                airWindModel = AirCommonModel()
                airWindModel!!.groupValue = AirCommonModel.WIND_GROUP
                airWindModel.airId = airWind.getAirId()
                airWindModel.code = airWind.getCode()
                airWindModel.controlCode = airWind.getControlCode()
                airWindModel.modeId = airWind.getId()
                airWindModel.modeIcon = airWind.getModeIcon()
                airWindModel.modeIconSelected = airWind.getModeIconSelected()
                airWindModel.modeName = airWind.getWindName()
                airWindModels.add(airWindModel)
            }


            return airWindModels
        }
    }

    /**
     * 转换风向模型   左右摇风
     *
     * @param airWinds
     * @return
     */
    private fun transformAirWind(airWinds: List<AirWind>?): List<AirWindModel>? {
        // Builds the dedicated AirWindModel, which keeps the domain field names (id, windName) and
        // has no group tag. Null or empty input gives null.
        if (airWinds == null || airWinds.isEmpty()) {
            return null
        } else {
            val airWindModels = ArrayList<AirWindModel>()
            var airWindModel: AirWindModel?
            for (airWind in airWinds) {
                airWindModel = AirWindModel()
                airWindModel!!.airId = airWind.getAirId()
                airWindModel.code = airWind.getCode()
                airWindModel.controlCode = airWind.getControlCode()
                airWindModel.id = airWind.getId()
                airWindModel.modeIcon = airWind.getModeIcon()
                airWindModel.modeIconSelected = airWind.getModeIconSelected()
                airWindModel.windName = airWind.getWindName()
                airWindModels.add(airWindModel)
            }
            return airWindModels
        }
    }

    /**
     * 转换工作模式   转AirCommonModel
     *
     * @param airModes
     * @return
     */
    private fun transformAirModeCommon(airModes: List<AirMode>?): List<AirCommonModel>? {
        // Mode options become AirCommonModel entries tagged MODE_GROUP. Besides the shared fields,
        // they carry the high and low temperature bounds and their own converted temperature list.
        if (airModes == null || airModes.isEmpty()) {
            return null
        } else {
            val airModeModels = ArrayList<AirCommonModel>()
            var airModeModel: AirCommonModel?
            for (airMode in airModes) {
                airModeModel = AirCommonModel()
                airModeModel!!.airId = airMode.getAirId()
                airModeModel.groupValue = AirCommonModel.MODE_GROUP
                airModeModel.modeId = airMode.getId()
                airModeModel.code = airMode.getCode()
                airModeModel.controlCode = airMode.getControlCode()
                airModeModel.highTemp = airMode.getHighTemp()
                airModeModel.lowTemp = airMode.getLowTemp()
                airModeModel.modeIcon = airMode.getModeIcon()
                airModeModel.modeIconSelected = airMode.getModeIconSelected()
                airModeModel.modeName = airMode.getModeName()
                // Each mode's temperature list is converted separately and is null when the mode
                // has none.
                airModeModel.temperatureList = transformTemperatureModels(airMode.getTemperatureList())
                airModeModels.add(airModeModel)
            }
            return airModeModels
        }
    }

    /**
     * 转换工作模式
     *
     * @param airModes
     * @return
     */
    private fun transformAirMode(airModes: List<AirMode>?): List<AirModeModel>? {
        // Copies the same basic fields as the common variant into AirModeModel, but without a
        // group tag, a mode id or a temperature list.
        if (airModes == null || airModes.isEmpty()) {
            return null
        } else {
            val airModeModels = ArrayList<AirModeModel>()
            var airModeModel: AirModeModel?
            for (airMode in airModes) {
                airModeModel = AirModeModel()
                airModeModel!!.airId = airMode.getAirId()
                airModeModel.code = airMode.getCode()
                airModeModel.controlCode = airMode.getControlCode()
                airModeModel.highTemp = airMode.getHighTemp()
                airModeModel.lowTemp = airMode.getLowTemp()
                airModeModel.modeIcon = airMode.getModeIcon()
                airModeModel.modeIconSelected = airMode.getModeIconSelected()
                airModeModel.modeName = airMode.getModeName()
                airModeModels.add(airModeModel)
            }
            return airModeModels
        }
    }

    /**
     * 将事实温度实体 转 温度Model
     *
     * @param temperatureList
     * @return
     */
    private fun transformTemperatureModels(temperatureList: List<Temperature>?): List<TemperatureModel>? {
        // ObjectUtils.isEmpty is true for both null and an empty list, so both cases return null.
        // Past this check, the !! on the loop below cannot throw.
        if (ObjectUtils.isEmpty(temperatureList)) {
            return null
        }

        val temperatureModelList = ArrayList<TemperatureModel>()
        var temperatureModel: TemperatureModel
        for (temperature in temperatureList!!) {
            temperatureModel = TemperatureModel()
            temperatureModel.airModeId = temperature.airModeId
            temperatureModel.id = temperature.id
            temperatureModel.houseId = temperature.houseId
            temperatureModel.code = temperature.code
            // sort is copied as a plain value; the list keeps input order and is not reordered by
            // it. Example: inputs with sort 3 then 1 stay in that order in the result.
            temperatureModel.sort = temperature.sort
            temperatureModel.temperature = temperature.temperature
            temperatureModelList.add(temperatureModel)
        }

        return temperatureModelList
    }

    /**
     * 节能 -- Common
     *
     * @param airEconomizes
     * @return
     */
    private fun transformAirEconomizeCommon(airEconomizes: List<AirEconomize>?): List<AirCommonModel>? {
        // Energy-saving options become AirCommonModel entries tagged ECONOMIZES_GROUP. Here modeId
        // comes from airEconomizeId, whereas the other three groups use a field named id.
        if (airEconomizes == null || airEconomizes.isEmpty()) {
            return null
        } else {
            var airEconomizeModel: AirCommonModel?
            val airEconomizeModels = ArrayList<AirCommonModel>()
            for (airEconomize in airEconomizes) {
                airEconomizeModel = AirCommonModel()
                airEconomizeModel!!.groupValue = AirCommonModel.ECONOMIZES_GROUP
                airEconomizeModel.modeId = airEconomize.airEconomizeId
                airEconomizeModel.airId = airEconomize.airId
                airEconomizeModel.modeName = airEconomize.getEconomizeName()
                airEconomizeModel.code = airEconomize.getCode()
                airEconomizeModel.controlCode = airEconomize.getControlCode()
                airEconomizeModel.modeIcon = airEconomize.getModeIcon()
                airEconomizeModel.modeIconSelected = airEconomize.getModeIconSelected()
                airEconomizeModels.add(airEconomizeModel)
            }
            return airEconomizeModels
        }
    }

    /**
     * 转换节能
     *
     * @param airEconomizes
     * @return
     */
    private fun transformAirEconomize(airEconomizes: List<AirEconomize>?): List<AirEconomizeModel>? {
        // Builds AirEconomizeModel with the domain field names and no group tag. Null or empty
        // input gives null.
        if (airEconomizes == null || airEconomizes.isEmpty()) {
            return null
        } else {
            var airEconomizeModel: AirEconomizeModel?
            val airEconomizeModels = ArrayList<AirEconomizeModel>()
            for (airEconomize in airEconomizes) {
                airEconomizeModel = AirEconomizeModel()
                airEconomizeModel!!.airEconomizeId = airEconomize.airEconomizeId
                airEconomizeModel.airId = airEconomize.airId
                airEconomizeModel.economizeName = airEconomize.getEconomizeName()
                airEconomizeModel.code = airEconomize.getCode()
                airEconomizeModel.controlCode = airEconomize.getControlCode()
                airEconomizeModel.modeIcon = airEconomize.getModeIcon()
                airEconomizeModel.modeIconSelected = airEconomize.getModeIconSelected()
                airEconomizeModels.add(airEconomizeModel)
            }
            return airEconomizeModels
        }
    }

    /**
     * The companion holds the mapper's output as process-wide state. Its lateinit lists are
     * assigned only when a mapper is constructed, so reading them before the first construction
     * throws UninitializedPropertyAccessException. Each later construction swaps in new list
     * objects.
     */
    companion object {


        /**
         * 智能家居数据，全部房间(Rooms)
         */
        private var sRooms: List<Room>? = null
        /**
         * These three lists hold the same room objects as sAllRoomRoomModel, filtered by whether
         * each room has air units, lights or curtains.
         */
        lateinit var sAirRoomApartmentModels: MutableList<RoomApartmentModel>
        lateinit var sLightRoomApartmentModels: MutableList<RoomApartmentModel>
        lateinit var sCurtainRoomApartmentModels: MutableList<RoomApartmentModel>
        /**
         * 智能家居设备项，全部房间及其各类型设备Model
         */
        lateinit var sAllRoomRoomModel: MutableList<RoomApartmentModel>

        /**
         * transformRoomModels assigns the other four lateinit lists but not these two. Reading a
         * lateinit property before anything assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var sFloorHeatRoomApartmentModels: MutableList<RoomApartmentModel>
        lateinit var sCentralVentilationApartmentModels: MutableList<RoomApartmentModel>
        /**
         * 控制类型：RF、红外、485等
         */
        var CONTROL_TYPE_RF = 2
        /**
         * These values are declared var, not const val, so they are ordinary mutable static fields
         * rather than compile-time constants.
         */
        var CONTROL_TYPE_ZIGBEE = 3
        var CONTROL_TYPE_IR = 1
        var CONTROL_TYPE_FB = 5
        var CONTROL_TYPE485 = 0
        /**
         * 图标名称 -- 资源id 对应表
         */
        var sIconResMap = HashMap<String, Int>()
        /**
         * Holds the last HomeAutomation passed to a constructor and is null until the first mapper
         * is created. The private setter limits writes to this class, while any code can read it.
         */
        var homeAutomation: HomeAutomation? = null
            private set

        /**
         * Runs once when the companion is initialized, which happens before any constructor body
         * runs, so the icon table is already filled when the first mapper exists.
         */
        init {
            // For each light-mode icon, the _normal and _selected keys resolve to the same
            // drawable, so looking up either name gives one resource id.
            sIconResMap.put("icon_custom_normal", R.drawable.selector_light_custom)
            sIconResMap.put("icon_custom_selected", R.drawable.selector_light_custom)
            sIconResMap.put("icon_night_normal", R.drawable.selector_light_night)
            sIconResMap.put("icon_night_selected", R.drawable.selector_light_night)
            sIconResMap.put("icon_read_normal", R.drawable.selector_light_read)
            sIconResMap.put("icon_read_selected", R.drawable.selector_light_read)
            sIconResMap.put("icon_everyday_normal", R.drawable.selector_light_everyday)
            sIconResMap.put("icon_everyday_selected", R.drawable.selector_light_everyday)
            sIconResMap.put("icon_meet_normal", R.drawable.selector_light_meet)
            sIconResMap.put("icon_meet_selected", R.drawable.selector_light_meet)
            sIconResMap.put("icon_bright_normal", R.drawable.selector_light_brightness)
            sIconResMap.put("icon_bright_selected", R.drawable.selector_light_brightness)
            sIconResMap.put("icon_soft_normal", R.drawable.selector_light_soft)
            sIconResMap.put("icon_soft_selected", R.drawable.selector_light_soft)
            // The media mode icons are registered only under _normal names. A lookup of any other
            // name, such as a _selected variant, returns null from the map.
            sIconResMap.put("icon_mode_tv_normal", R.mipmap.btn_video_tvms)
            sIconResMap.put("icon_mode_blue_normal", R.mipmap.btn_video_bluems)
            sIconResMap.put("icon_mode_net_tv_normal", R.mipmap.btn_video_webms)
            sIconResMap.put("btn_video_escms", R.mipmap.btn_video_escms)
        }
    }
}
