/*
 * Converts the smart-home payload beans from the data layer into the domain models. It walks a
 * tree of positions down to each kind of device and then to that device's modes, remote buttons
 * and temperatures. Control enters at transform, which hands the position list to transformRooms.
 * Each room then calls one list converter per device kind, and the air, light and media converters
 * call further helpers for their sub-lists and sub-objects. The mapper holds no fields, so calls
 * share no state and can run in any order. A null input list becomes an empty output list
 * everywhere except the temperature list, which comes back as null.
 */
package com.zaltarix.data.mapper

import com.blankj.utilcode.util.ObjectUtils
import com.zaltarix.data.bean.hjl.smart.AirEconomizeBean
import com.zaltarix.data.bean.hjl.smart.AirModeBean
import com.zaltarix.data.bean.hjl.smart.AirScavengingBean
import com.zaltarix.data.bean.hjl.smart.AirWindBean
import com.zaltarix.data.bean.hjl.smart.DeviceAirBean
import com.zaltarix.data.bean.hjl.smart.DeviceCurtainBean
import com.zaltarix.data.bean.hjl.smart.DeviceEnvironmentBean
import com.zaltarix.data.bean.hjl.smart.DeviceFloorHeatingBean
import com.zaltarix.data.bean.hjl.smart.DeviceLightBean
import com.zaltarix.data.bean.hjl.smart.DeviceMediaBean
import com.zaltarix.data.bean.hjl.smart.DeviceModesBean
import com.zaltarix.data.bean.hjl.smart.DeviceMusicBean
import com.zaltarix.data.bean.hjl.smart.DeviceVentilationBean
import com.zaltarix.data.bean.hjl.smart.DeviceWaterBean
import com.zaltarix.data.bean.hjl.smart.ForwardDeviceBean
import com.zaltarix.data.bean.hjl.smart.HomeAutomationDataBean
import com.zaltarix.data.bean.hjl.smart.MediaBlueBean
import com.zaltarix.data.bean.hjl.smart.MediaBoxBean
import com.zaltarix.data.bean.hjl.smart.MediaModeBean
import com.zaltarix.data.bean.hjl.smart.MediaTvBean
import com.zaltarix.data.bean.hjl.smart.PositionBean
import com.zaltarix.data.bean.hjl.smart.TemperatureBean
import com.zaltarix.data.bean.zigbee.zigBeeDeviceBean
import com.zaltarix.data.utils.GsonUntil
import com.zaltarix.domain.model.smart.AirEconomize
import com.zaltarix.domain.model.smart.AirMode
import com.zaltarix.domain.model.smart.AirScavenging
import com.zaltarix.domain.model.smart.AirWind
import com.zaltarix.domain.model.smart.DeviceAir
import com.zaltarix.domain.model.smart.DeviceCurtain
import com.zaltarix.domain.model.smart.DeviceDetector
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

import javax.inject.Inject

/**
 * Besides transform, only transformDeviceAirs and transformDeviceLights are public. The device
 * converters all rename ids the same way: the bean's id becomes the model's deviceId, the bean's
 * deviceId becomes deviceTypeId, positionId becomes roomId and the bean's roomId becomes houseId.
 * For example, a light bean with id 40, deviceId 7, positionId 12 and roomId 3 yields deviceId 40,
 * deviceTypeId 7, roomId 12 and houseId 3.
 */
class HomeAutomationDataMapper @Inject constructor() {
    /**
     * Always returns a new HomeAutomation, never null. When the bean is null, the inner apply is
     * skipped and rooms keeps whatever value HomeAutomation gives it on construction. Inside the
     * inner apply, rooms is resolved through the implicit receivers, so it binds to the bean if
     * the bean declares a property of that name, and to the HomeAutomation otherwise.
     */
    fun transform(homeAutomationDataBean: HomeAutomationDataBean?): HomeAutomation {
        return HomeAutomation().apply {
            homeAutomationDataBean?.apply {
                rooms = transformRooms(position)
            }
        }
    }

    /**
     * Builds one Room per PositionBean, keeping input order and duplicates; a null list gives an
     * empty list. The position's id becomes roomId and its roomId becomes houseId. So a position
     * with id 12 and roomId 3 produces a Room with roomId 12 and houseId 3. The device-list fields
     * of the Room are never null, because each helper returns an empty list for a missing
     * category.
     */
    private fun transformRooms(positionBeans: List<PositionBean>?): List<Room> {
        val rooms: MutableList<Room> = ArrayList()
        positionBeans?.forEach { bean ->
            rooms.add(Room().apply {
                roomId = bean.id
                houseId = bean.roomId
                deviceAirs = transformDeviceAirs(bean.deviceAir)
                deviceLights = transformDeviceLights(bean.deviceLight)
                deviceCurtains = transformDeviceCurtains(bean.deviceCurtain)
                deviceMedias = transformDeviceMedias(bean.deviceMedia)
                deviceWaters = transformDeviceWater(bean.deviceWater)
                forwardDevices = transformForwardDevice(bean.forwardDevice)
                deviceVentilations = transformDeviceVentilation(bean.deviceVentilation)
                deviceEnvironments = transformDeviceEnvironment(bean.deviceEnvironment)
                deviceFloorHeatings = transformDeviceFloorHeating(bean.deviceFloorHeating)
                deviceMusics = transformDeviceMusic(bean.deviceMusic)
                // The room's display fields are copied without conversion; only the name changes
                // key, from positionName to roomName.
                roomName = bean.positionName
                sort = bean.sort
                status = bean.status
                typeId = bean.typeId
                imgUrl = bean.imgUrl
                imgUrlSelect = bean.imgUrlSelect

            })
        }
        return rooms
    }

    /**
     * Produces one DeviceMedia per bean, in order, each with three remote-control sub-objects and
     * a list of playback modes. The three sub-object converters return a default-constructed
     * object for a null bean. So mediaBlue, mediaTv and mediaNetTv are always set, even when the
     * bean carries none of them.
     */
    private fun transformDeviceMedias(deviceMediaBeans: List<DeviceMediaBean>?): List<DeviceMedia> {
        val deviceMedias: MutableList<DeviceMedia> = ArrayList()
        deviceMediaBeans?.forEach { bean ->
            deviceMedias.add(DeviceMedia().apply {
                deviceId = bean.id
                deviceTypeId = bean.deviceId
                mediaBlue = transformDeviceMediasBlue(bean.mediaBlue)
                // mediaTv is filled from the bean's mediaBox and mediaNetTv from the bean's
                // mediaTv. Code that reads these fields has to follow this pairing, not the field
                // names.
                mediaTv = transformDeviceMediasBox(bean.mediaBox)
                mediaNetTv = transformDeviceMediasTV(bean.mediaTv)
                mediaMode = transformMediaMode(bean.mediaMode)
                roomId = bean.positionId
                status = bean.status
                // The media device's display name arrives as mediaName, while the other device
                // kinds use name.
                name = bean.mediaName
                deviceType = bean.deviceType
                controlType = bean.controlType
                isShowAppTop = bean.isShowAppTop
                houseId = bean.roomId
            })
        }
        return deviceMedias
    }

    /**
     * Copies each playback mode in input order and renames the bean's id to mediaModeId.
     * deviceMediaId links the mode back to its media device. waitTime, viewType, the icons and the
     * codes pass through without conversion.
     */
    private fun transformMediaMode(mediaModeBeans: List<MediaModeBean>?): List<MediaMode> {
        val mediaModes: MutableList<MediaMode> = ArrayList()
        mediaModeBeans?.forEach { bean ->
            mediaModes.add(MediaMode().apply {
                controlCode = bean.controlCode
                modeIcon = bean.modeIcon
                mediaModeName = bean.mediaModeName
                mediaModeId = bean.id
                sort = bean.sort
                modeIconSelected = bean.modeIconSelected
                waitTime = bean.waitTime
                deviceMediaId = bean.deviceMediaId
                status = bean.status
                code = bean.code
                viewType = bean.viewType
            })
        }
        return mediaModes
    }

    /**
     * Starts from a default MediaTv and copies the button and control codes only when a bean is
     * present, so a null bean gives a MediaTv with default fields rather than null. The bean's id
     * is stored as mediaTvId; modeId and mediaId are copied under their own names.
     */
    private fun transformDeviceMediasTV(mediaTvBean: MediaTvBean?): MediaTv {
        val mediaTv = MediaTv()
        mediaTvBean?.also {
            mediaTv.back = mediaTvBean.back
            mediaTv.catalog = mediaTvBean.catalog
            mediaTv.channelDn = mediaTvBean.channelDn
            mediaTv.channelUp = mediaTvBean.channelUp
            mediaTv.down = mediaTvBean.down
            mediaTv.enter = mediaTvBean.enter
            mediaTv.homePage = mediaTvBean.homePage
            mediaTv.left = mediaTvBean.left
            mediaTv.mediaTvId = mediaTvBean.id
            mediaTv.mediaId = mediaTvBean.mediaId
            mediaTv.openClose = mediaTvBean.openClose
            mediaTv.status = mediaTvBean.status
            mediaTv.modeId = mediaTvBean.modeId
            mediaTv.controlCode = mediaTvBean.controlCode
            mediaTv.quiet = mediaTvBean.quiet
            mediaTv.right = mediaTvBean.right
            mediaTv.source = mediaTvBean.source
            mediaTv.voiceDn = mediaTvBean.voiceDn
            mediaTv.voiceUp = mediaTvBean.voiceUp
            mediaTv.enter = mediaTvBean.enter
            mediaTv.up = mediaTvBean.up
        }
        return mediaTv
    }

    /**
     * Follows the same pattern as the TV converter and copies the same navigation, channel, volume
     * and power fields. The one difference in naming is that the bean's id stays id here instead
     * of being renamed.
     */
    private fun transformDeviceMediasBox(mediaBoxBean: MediaBoxBean?): MediaBox {
        val mediaBox = MediaBox()
        mediaBoxBean?.also {
            mediaBox.back = mediaBoxBean.back
            mediaBox.catalog = mediaBoxBean.catalog
            mediaBox.channelDn = mediaBoxBean.channelDn
            mediaBox.channelUp = mediaBoxBean.channelUp
            mediaBox.down = mediaBoxBean.down
            mediaBox.enter = mediaBoxBean.enter
            mediaBox.homePage = mediaBoxBean.homePage
            mediaBox.left = mediaBoxBean.left
            mediaBox.id = mediaBoxBean.id
            mediaBox.mediaId = mediaBoxBean.mediaId
            mediaBox.modeId = mediaBoxBean.modeId
            mediaBox.openClose = mediaBoxBean.openClose
            mediaBox.controlCode = mediaBoxBean.controlCode
            mediaBox.status = mediaBoxBean.status
            mediaBox.quiet = mediaBoxBean.quiet
            mediaBox.right = mediaBoxBean.right
            mediaBox.source = mediaBoxBean.source
            mediaBox.voiceDn = mediaBoxBean.voiceDn
            mediaBox.voiceUp = mediaBoxBean.voiceUp
            mediaBox.enter = mediaBoxBean.enter
            mediaBox.up = mediaBoxBean.up
        }
        return mediaBox
    }

    /**
     * Uses the same null handling as the other media converters: no bean means a default
     * MediaBlue. Besides navigation, power and volume, it copies the playback controls: play,
     * pause, stop, next, prev, forward, rewind, track, disc and subtitle. The bean's id becomes
     * mediaBlueId.
     */
    private fun transformDeviceMediasBlue(mediaBlueBean: MediaBlueBean?): MediaBlue {
        val mediaBlue = MediaBlue()
        mediaBlueBean?.also {
            mediaBlue.back = mediaBlueBean.back
            mediaBlue.catalog = mediaBlueBean.catalog
            mediaBlue.play = mediaBlueBean.play
            mediaBlue.next = mediaBlueBean.next
            mediaBlue.down = mediaBlueBean.down
            mediaBlue.enter = mediaBlueBean.enter
            mediaBlue.homePage = mediaBlueBean.homePage
            mediaBlue.left = mediaBlueBean.left
            mediaBlue.up = mediaBlueBean.up


            mediaBlue.modeId = mediaBlueBean.modeId
            mediaBlue.mediaBlueId = mediaBlueBean.id
            mediaBlue.mediaId = mediaBlueBean.mediaId
            mediaBlue.openClose = mediaBlueBean.openClose
            mediaBlue.controlCode = mediaBlueBean.controlCode
            mediaBlue.status = mediaBlueBean.status
            mediaBlue.quiet = mediaBlueBean.quiet
            mediaBlue.right = mediaBlueBean.right
            mediaBlue.prev = mediaBlueBean.prev
            mediaBlue.voiceDn = mediaBlueBean.voiceDn
            mediaBlue.voiceUp = mediaBlueBean.voiceUp

            mediaBlue.track = mediaBlueBean.track
            mediaBlue.forward = mediaBlueBean.forward
            mediaBlue.pause = mediaBlueBean.pause
            mediaBlue.stop = mediaBlueBean.stop
            mediaBlue.rewind = mediaBlueBean.rewind
            mediaBlue.disc = mediaBlueBean.disc
            mediaBlue.subtitle = mediaBlueBean.subtitle
        }
        return mediaBlue
    }

    /**
     * Produces one DeviceCurtain per bean, in order, with the open, close and stop codes, the
     * control type, sort order and the shared id mapping. A null list gives an empty list.
     */
    private fun transformDeviceCurtains(deviceCurtainBeans: List<DeviceCurtainBean>?): List<DeviceCurtain> {
        val deviceCurtains: MutableList<DeviceCurtain> = ArrayList()
        deviceCurtainBeans?.forEach { bean ->
            deviceCurtains.add(DeviceCurtain().apply {
                stopCode = bean.stopCode
                openCode = bean.openCode
                controlCode = bean.controlCode
                stopCode = bean.stopCode
                closeCode = bean.closeCode
                roomId = bean.positionId
                houseId = bean.roomId
                deviceType = bean.deviceType
                sort = bean.sort
                deviceTypeId = bean.deviceId
                name = bean.name
                deviceId = bean.id
                status = bean.status
                isShowAppTop = bean.isShowAppTop
                controlType = bean.controlType
                // The detector is copied only when the bean has one; with none, the curtain's
                // deviceDetector keeps its default. Inside the innermost apply, unqualified names
                // such as status and deviceId bind to the new DeviceDetector, not to the curtain.
                // That is why the source values are read back through bean.deviceDetector.
                bean.deviceDetector?.apply {
                    // The fully qualified name refers to the same domain DeviceDetector class that
                    // the air and light converters reach through the import.
                    deviceDetector = com.zaltarix.domain.model.smart.DeviceDetector().apply {
                            status = bean.deviceDetector!!.status
                            createTime = bean.deviceDetector!!.createTime
                            createTimeStr = bean.deviceDetector!!.createTimeStr
                            createTimeStrYYYYMMdd = bean.deviceDetector!!.createTimeStrYYYYMMdd
                            id = bean.deviceDetector!!.id
                            deviceId = bean.deviceDetector!!.deviceId
                            getwayId = bean.deviceDetector!!.getwayId
                            fbUuid = bean.deviceDetector!!.fbUuid
                        }
                }
            })
        }
        return deviceCurtains
    }

    /**
     * Public, so a caller can convert an air-conditioner list on its own, outside a full room
     * payload. Each DeviceAir gets its wind speeds, fresh-air settings, modes and economy settings
     * from helpers, and each helper maps a null list to an empty one. The open, close, adjust and
     * control codes are copied as they are.
     */
    fun transformDeviceAirs(deviceAirBeans: List<DeviceAirBean>?): List<DeviceAir> {
        val deviceAir: MutableList<DeviceAir> = ArrayList()
        deviceAirBeans?.forEach { bean ->
            deviceAir.add(DeviceAir().apply {
                deviceId = bean.id
                deviceTypeId = bean.deviceId
                name = bean.name
                controlCode = bean.controlCode
                openCode = bean.openCode
                status = bean.status
                closeCode = bean.closeCode
                roomId = bean.positionId
                houseId = bean.roomId
                deviceType = bean.deviceType
                airWind = transformAirWind(bean.airWind)
                airScavenging = transformAirScavenging(bean.airScavenging)
                adjustCode = bean.adjustCode
                isShowAppTop = bean.isShowAppTop
                controlType = bean.controlType
                // This is the same conditional detector copy as for curtains, and the same
                // name-binding rules apply inside the nested apply.
                bean.deviceDetector?.apply {
                    deviceDetector = DeviceDetector().apply {
                            status = bean.deviceDetector!!.status
                            createTime = bean.deviceDetector!!.createTime
                            createTimeStr = bean.deviceDetector!!.createTimeStr
                            createTimeStrYYYYMMdd = bean.deviceDetector!!.createTimeStrYYYYMMdd
                            id = bean.deviceDetector!!.id
                            deviceId = bean.deviceDetector!!.deviceId
                            getwayId = bean.deviceDetector!!.getwayId
                            fbUuid = bean.deviceDetector!!.fbUuid
                        }
                }
                // Air modes carry their own temperature lists, so this call converts one level
                // further down, through transformTemperature.
                airMode = transformAirMode(bean.airMode)
                airEconomize = transformAirEconomize(bean.airEconomize)
            })
        }
        return deviceAir
    }

    /**
     * Copies each economy setting in order. imgUrl becomes modeIcon and imgUrlSelect becomes
     * modeIconSelected, the same renaming used for air modes, wind speeds and fresh-air settings.
     * airId ties each entry back to its air unit.
     */
    private fun transformAirEconomize(airEconomizeBeans: List<AirEconomizeBean>?): List<AirEconomize> {
        val airEconomizes: MutableList<AirEconomize> = ArrayList()
        airEconomizeBeans?.forEach {
            airEconomizes.add(AirEconomize().apply {
                controlCode = it.controlCode
                code = it.code
                modeIcon = it.imgUrl
                modeIconSelected = it.imgUrlSelect
                airEconomizeId = it.id
                airId = it.airId
                economizeName = it.economizeName
                status = it.status
            })
        }
        return airEconomizes
    }

    /**
     * Copies each mode's lowTemp and highTemp unchanged and converts its temperature list. A mode
     * with no temperatures gets temperatureList null rather than an empty list.
     */
    private fun transformAirMode(airModeBeans: List<AirModeBean>?): List<AirMode> {
        val airModes: MutableList<AirMode> = ArrayList()
        airModeBeans?.forEach { bean ->
            airModes.add(AirMode().apply {
                modeName = bean.modeName
                id = bean.id
                lowTemp = bean.lowTemp
                highTemp = bean.highTemp
                airId = bean.airId
                status = bean.status
                controlCode = bean.controlCode
                code = bean.code
                modeIcon = bean.imgUrl
                modeIconSelected = bean.imgUrlSelect
                temperatureList = transformTemperature(bean.temperatureList)
            })
        }
        return airModes
    }

    /**
     * Returns null, not an empty list, when the input is null or empty, because
     * ObjectUtils.isEmpty is true for both. So a mode whose temperatureList is [] ends up with
     * null. The !! on the next use depends on that guard having returned early.
     */
    private fun transformTemperature(temperatureBeans: List<TemperatureBean>?): List<Temperature>? {
        if (ObjectUtils.isEmpty(temperatureBeans)) return null
        val temperatures: MutableList<Temperature> = ArrayList()
        temperatureBeans!!.forEach { bean ->
            temperatures.add(Temperature().apply {
                airModeId = bean.airModeId
                id = bean.id
                code = bean.code
                sort = bean.sort
                // -1 marks a missing temperature
                temperature = if (ObjectUtils.isEmpty(bean.temperature)) {
                    -1
                } else {
                    // A present value goes through toInt(), so a temperature of 26 is stored as
                    // 26. ObjectUtils.isEmpty also counts a zero-length string as empty, so such a
                    // value takes the -1 branch.
                    bean.temperature!!.toInt()
                }
            })
        }
        return temperatures
    }

    /**
     * Produces one AirWind per bean in input order, with the wind name, ids, status and codes. It
     * applies the same imgUrl to modeIcon and imgUrlSelect to modeIconSelected renaming as the
     * other air sub-lists.
     */
    private fun transformAirWind(beans: List<AirWindBean>?): List<AirWind> {
        val airWinds: MutableList<AirWind> = ArrayList()
        beans?.forEach { bean ->
            airWinds.add(AirWind().apply {
                windName = bean.windName
                id = bean.id
                airId = bean.airId
                status = bean.status
                code = bean.code
                controlCode = bean.controlCode
                modeIcon = bean.imgUrl
                modeIconSelected = bean.imgUrlSelect
            })
        }
        return airWinds
    }

    /**
     * Has the same shape as the wind converter, for the fresh-air settings: scavengingName and the
     * ids, codes and renamed image fields are copied per entry. A null list gives an empty list.
     */
    private fun transformAirScavenging(beans: List<AirScavengingBean>?): List<AirScavenging> {
        val airScavengings: MutableList<AirScavenging> = ArrayList()
        beans?.forEach { bean ->
            airScavengings.add(AirScavenging().apply {
                scavengingName = bean.scavengingName
                id = bean.id
                airId = bean.airId
                status = bean.status
                code = bean.code
                controlCode = bean.controlCode
                modeIcon = bean.imgUrl
                modeIconSelected = bean.imgUrlSelect
            })
        }
        return airScavengings
    }

    /**
     * Public, like transformDeviceAirs. Besides the shared id mapping, a light can carry a ZigBee
     * JSON message, which is unpacked into separate gateway, endpoint and device MAC fields. It
     * also carries its own mode list and an optional detector.
     */
    fun transformDeviceLights(deviceLightBeans: List<DeviceLightBean>?): List<DeviceLight> {
        val deviceLights: MutableList<DeviceLight> = ArrayList()
        deviceLightBeans?.forEach { bean ->
            deviceLights.add(DeviceLight().apply {
                // The raw message is kept on the model as well, so both the JSON text and the
                // fields parsed from it are available to callers.
                zigBeeMsg = bean.zigBeeMsg
                // ZigBee lights carry their gateway and endpoint data as JSON
                if (!bean.zigBeeMsg.isNullOrEmpty()) {
                    // The JSON is parsed only when zigBeeMsg is neither null nor empty. Otherwise
                    // gatewayMac, enPoint and zigBeeDeviceMac keep their defaults. The parsed
                    // endpoint is stored as enPoint and the parsed mac as zigBeeDeviceMac.
                    val beanData: zigBeeDeviceBean =
                        GsonUntil<zigBeeDeviceBean>().jsonToObject(
                            bean.zigBeeMsg,
                            zigBeeDeviceBean::class.java
                        )
                    gatewayMac = beanData.gatewayMac
                    enPoint = beanData.endpoint
                    zigBeeDeviceMac = beanData.mac
                }

                stopCode = bean.stopCode
                deviceId = bean.id
                openCode = bean.openCode
                status = bean.status
                closeCode = bean.closeCode
                // lightGradient and adjustCode are passed through without any range check or
                // conversion.
                lightGradient = bean.lightGradient
                adjustCode = bean.adjustCode
                name = bean.name
                roomId = bean.positionId
                houseId = bean.roomId
                deviceTypeId = bean.deviceId
                controlCode = bean.controlCode
                deviceType = bean.deviceType
                // Each light's modes are converted with their own renaming rules in
                // transformDeviceMode.
                deviceModes = transformDeviceMode(bean.deviceModes)
                controlType = bean.controlType
                isShowAppTop = bean.isShowAppTop
                // This is the same conditional detector copy as for curtains and air units.
                // Without a detector on the bean, the light's deviceDetector is left at its
                // default.
                bean.deviceDetector?.apply {
                    deviceDetector = DeviceDetector().apply {
                            status = bean.deviceDetector!!.status
                            createTime = bean.deviceDetector!!.createTime
                            createTimeStr = bean.deviceDetector!!.createTimeStr
                            createTimeStrYYYYMMdd = bean.deviceDetector!!.createTimeStrYYYYMMdd
                            id = bean.deviceDetector!!.id
                            deviceId = bean.deviceDetector!!.deviceId
                            getwayId = bean.deviceDetector!!.getwayId
                            fbUuid = bean.deviceDetector!!.fbUuid
                        }
                }
            })
        }
        return deviceLights
    }

    /**
     * Renames while copying: the bean's id becomes deviceModesId, code becomes modeCode and
     * deviceName becomes modeName. deviceLightId links each mode to its light, and input order is
     * kept.
     */
    private fun transformDeviceMode(deviceModesBeans: List<DeviceModesBean>?): List<DeviceModes> {
        val deviceModes: MutableList<DeviceModes> = ArrayList()
        deviceModesBeans?.forEach { bean ->
            deviceModes.add(DeviceModes().apply {
                deviceLightId = bean.deviceLightId
                deviceModesId = bean.id
                imgUrl = bean.imgUrl
                imgUrlSelect = bean.imgUrlSelect
                status = bean.status
                sort = bean.sort
                modeCode = bean.code
                controlCode = bean.controlCode
                modeName = bean.deviceName
            })
        }
        return deviceModes
    }

    /**
     * Environment devices get only identity, placement, status, control type and display flags. No
     * open, close or adjust codes are copied, and a null list gives an empty list.
     */
    private fun transformDeviceEnvironment(deviceBeans: List<DeviceEnvironmentBean>?): List<DeviceEnvironment> {
        val deviceModels: MutableList<DeviceEnvironment> = ArrayList()
        deviceBeans?.forEach {
            deviceModels.add(DeviceEnvironment().apply {
                deviceTypeId = it.deviceId
                deviceId = it.id
                deviceType = it.deviceType
                status = it.status
                name = it.name
                roomId = it.positionId
                houseId = it.roomId
                status = it.status
                controlType = it.controlType
                isShowAppTop = it.isShowAppTop
            })
        }
        return deviceModels
    }

    /**
     * Floor heating adds the open, close, adjust and control codes to the shared identity and
     * placement fields. There is no stop code here, unlike ventilation.
     */
    private fun transformDeviceFloorHeating(deviceBeans: List<DeviceFloorHeatingBean>?): List<DeviceFloorHeating> {
        val deviceModels: MutableList<DeviceFloorHeating> = ArrayList()
        deviceBeans?.forEach { bean ->
            deviceModels.add(DeviceFloorHeating().apply {
                deviceTypeId = bean.deviceId
                deviceId = bean.id
                deviceType = bean.deviceType
                status = bean.status
                name = bean.name
                roomId = bean.positionId
                houseId = bean.roomId
                status = bean.status
                adjustCode = bean.adjustCode
                controlCode = bean.controlCode
                closeCode = bean.closeCode
                openCode = bean.openCode

                controlType = bean.controlType
                isShowAppTop = bean.isShowAppTop
            })
        }
        return deviceModels
    }


    /**
     * Ventilation copies the same fields as floor heating and adds stopCode.
     */
    private fun transformDeviceVentilation(deviceBeans: List<DeviceVentilationBean>?): List<DeviceVentilation> {
        val deviceModels: MutableList<DeviceVentilation> = ArrayList()
        deviceBeans?.forEach { bean ->
            deviceModels.add(DeviceVentilation().apply {
                deviceId = bean.id
                deviceType = bean.deviceType
                status = bean.status
                name = bean.name
                roomId = bean.positionId
                deviceTypeId = bean.deviceId
                houseId = bean.roomId
                status = bean.status
                adjustCode = bean.adjustCode
                controlCode = bean.controlCode
                closeCode = bean.closeCode
                openCode = bean.openCode
                stopCode = bean.stopCode
                controlType = bean.controlType
                isShowAppTop = bean.isShowAppTop
            })
        }
        return deviceModels
    }

    /**
     * Music devices get only identity, placement, status, control type and the top-display flag,
     * with no command codes.
     */
    private fun transformDeviceMusic(deviceBeans: List<DeviceMusicBean>?): List<DeviceMusic> {
        val deviceModels: MutableList<DeviceMusic> = ArrayList()
        deviceBeans?.forEach { bean ->
            deviceModels.add(DeviceMusic().apply {
                deviceTypeId = bean.deviceId
                deviceId = bean.id
                deviceType = bean.deviceType
                name = bean.name
                roomId = bean.positionId
                houseId = bean.roomId
                status = bean.status
                isShowAppTop = bean.isShowAppTop
                controlType = bean.controlType
                isShowAppTop = bean.isShowAppTop

            })
        }
        return deviceModels
    }

    /**
     * Water devices get the same reduced field set as music devices: the shared id mapping, name,
     * status, control type and the top-display flag.
     */
    private fun transformDeviceWater(deviceBeans: List<DeviceWaterBean>?): List<DeviceWater> {
        val deviceModels: MutableList<DeviceWater> = ArrayList()
        deviceBeans?.forEach { bean ->
            deviceModels.add(DeviceWater().apply {
                deviceId = bean.id
                deviceTypeId = bean.deviceId
                deviceType = bean.deviceType
                name = bean.name
                roomId = bean.positionId
                houseId = bean.roomId
                status = bean.status
                isShowAppTop = bean.isShowAppTop
                controlType = bean.controlType
            })
        }
        return deviceModels
    }

    /**
     * Forwarded devices carry, besides the shared id mapping and status fields, the brand and mac,
     * both copied unchanged. A null list gives an empty list.
     */
    private fun transformForwardDevice(deviceBeans: List<ForwardDeviceBean>?): List<ForwardDevice> {
        val deviceModels: MutableList<ForwardDevice> = ArrayList()
        deviceBeans?.forEach { bean ->
            deviceModels.add(ForwardDevice().apply {
                brand = bean.brand
                deviceId = bean.id
                deviceTypeId = bean.deviceId
                deviceType = bean.deviceType
                status = bean.status
                name = bean.name
                roomId = bean.positionId
                mac = bean.mac
                houseId = bean.roomId
                status = bean.status
                controlType = bean.controlType
                isShowAppTop = bean.isShowAppTop
            })
        }
        return deviceModels
    }


}
