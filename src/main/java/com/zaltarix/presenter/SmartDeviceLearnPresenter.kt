/*
 * Runs the learning flow that records remote-control codes for one light, curtain or
 * air-conditioner device and saves them to the server. getContactData fills a fresh addDeviceBean
 * from deviceModel and roomApartmentModel, then fetches the house configuration, which copies the
 * server's matching device bean into addDeviceBean and builds codesData, the per-device map of
 * learnable keys shown by the view. requestStartLearn asks the server to send a learn command, and
 * initSocket waits for learned codes on the socket. Each learned code is written into the target
 * chosen by reflectValue and reflectKey, and the whole bean is then posted with requestAddDevice.
 * listIndex (0 light, 1 curtain, 2 air) must match the concrete type of deviceModel.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.broadLink.LearnDataBean
import com.zaltarix.data.bean.hjl.smart.AddSmartDeviceBean
import com.zaltarix.data.bean.hjl.smart.AirEconomizeBean
import com.zaltarix.data.bean.hjl.smart.AirModeBean
import com.zaltarix.data.bean.hjl.smart.AirScavengingBean
import com.zaltarix.data.bean.hjl.smart.AirWindBean
import com.zaltarix.data.bean.hjl.smart.DeviceAirBean
import com.zaltarix.data.bean.hjl.smart.DeviceCurtainBean
import com.zaltarix.data.bean.hjl.smart.DeviceLightBean
import com.zaltarix.data.bean.hjl.smart.TemperatureBean
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.data.net.socket.HJLSocket
import com.zaltarix.data.repository.HomeAutomationDataRepository
import com.zaltarix.data.utils.GsonUntil
import com.zaltarix.model.smart.BaseDeviceModel
import com.zaltarix.model.smart.DeviceAirModel
import com.zaltarix.model.smart.DeviceCurtainModel
import com.zaltarix.model.smart.DeviceLightModel
import com.zaltarix.model.smart.RoomApartmentModel
import com.zaltarix.presenter.contract.BroadLinkLearnContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import javax.inject.Inject

/**
 * Every stream started here is passed to addDisposable, and results reach the screen only through
 * mView calls such as showContentView, hideLearnDialogView and showKeyView.
 */
class SmartDeviceLearnPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper,
                                                    private val socketHelper: HJLSocket,
                                                    private val homeAutomationDataRepository: HomeAutomationDataRepository) : RxPresenter<BroadLinkLearnContract.View>(), BroadLinkLearnContract.Presenter {

    /*设置页添加设备的对象*/
    var roomApartmentModel: RoomApartmentModel? = null
    /**
     * Must be a DeviceLightModel, DeviceCurtainModel or DeviceAirModel matching listIndex, or the
     * cast in getContactData throws; its roomId, controlType, deviceType and deviceId are also
     * read with !!.
     */
    var deviceModel: BaseDeviceModel? = null
    /*列表位置下标*/
    var listIndex: Int = 0
    /*键位下标*/
    var keyIndex: Int = 0
    /*所有数据*/
    var addDeviceBean: AddSmartDeviceBean? = null
    /**
     * Rebuilt on each configuration response: entry 0 holds light keys, 1 curtain keys, 2 air
     * keys, so it lines up with listIndex; the air entry is missing when the server has no air
     * bean. Values are either a "bean.property" path string or the bean object itself.
     */
    var codesData: MutableList<Map<String, Any>>? = null
    /**
     * A String is read as a path such as "deviceCurtain.stopCode" and resolved by reflection; an
     * AirModeBean, AirWindBean, AirEconomizeBean, AirScavengingBean or TemperatureBean selects a
     * code slot in the air bean instead.
     */
    var reflectValue: Any? = null
    /**
     * Compared with modeName, windName, economizeName or scavengingName when reflectValue is an
     * air sub-bean; not read for path strings or TemperatureBean.
     */
    var reflectKey: String? = null

    /**
     * Replaces any previous addDeviceBean, so codes held from an earlier run are dropped; a
     * listIndex outside 0..2 leaves the type fields unset but still loads the configuration.
     */
    override fun getContactData() {
        addDeviceBean = AddSmartDeviceBean()
        if (listIndex == 0) {
            setDeviceBeanData(deviceModel as DeviceLightModel)
        } else if (listIndex == 1) {
            setDeviceBeanData(deviceModel as DeviceCurtainModel)
        } else if (listIndex == 2) {
            setDeviceBeanData(deviceModel as DeviceAirModel)
        }
        requestGetHomeAutomationConfig()
    }

    /**
     * The model's houseId becomes the bean's roomId and the model's roomId becomes positionId;
     * addDeviceBean and roomApartmentModel must already be non-null.
     */
    fun setDeviceBeanData(model: BaseDeviceModel) {
        addDeviceBean!!.deviceType = model.deviceType
        addDeviceBean!!.roomId = model.houseId
        addDeviceBean!!.positionId = model.roomId
        addDeviceBean!!.typeId = roomApartmentModel!!.typeId

    }

    /*给遥控器发送配对指令*/
    fun requestStartLearn(action: String) {
        // Without a current house MAC or id, nothing is sent and the view gets no feedback.
        if (AndroidApplication.getLoginModel().curHouseModel.deviceMac == null ||
                AndroidApplication.getLoginModel().curHouseModel.id == null) {
            return
        }
        // deviceModel and its roomId, controlType and deviceType must be non-null, or the !!
        // throws here before any request is made.
        val subscription = retrofitHelper.requestSendIFRFControlOrder(action,
                deviceModel!!.roomId!!, null, deviceModel!!.controlType!!,
                deviceModel!!.deviceType!!,
                AndroidApplication.getLoginModel().curHouseModel.id!!,
                AndroidApplication.getLoginModel().curHouseModel.deviceMac!!)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    /*Learned codes arrive over the socket tagged with "hjlbl"*/
    fun initSocket() {
        // replace strips every "hjlbl" occurrence, not only a prefix, before the JSON parse. A
        // missing msgData, device or code becomes "" and the next filter drops it. Any parse or
        // reflection exception reaches the error handler, which ends this subscription, so no more
        // codes arrive until initSocket runs again.
        val subscription = socketHelper.iykObservable
                .compose(RxUtil.rxSchedulerHelper())
                .filter { t -> t.contains("hjlbl") }
                .map { t ->
                    val replace = t.replace("hjlbl", "")
                    val learnDataBean = GsonUntil<LearnDataBean>().jsonToObject(replace, LearnDataBean::class.java)
                    learnDataBean.msgData?.device?.code ?: ""
                }
                .filter { t -> ObjectUtils.isNotEmpty(t) }
                .doOnNext {
                    Logger.e(it)

                    if (reflectValue is String) {
                        // Example: "deviceCurtain.stopCode" splits into ["deviceCurtain",
                        // "stopCode"], so getDeviceCurtain() is called and setStopCode(String)
                        // receives the code.
                        val split = (reflectValue as String).split(".")

                        // getMethod throws NoSuchMethodException when no such getter exists, which
                        // routes to the error handler.
                        val getter = AddSmartDeviceBean::class.java.getMethod("get" + StringUtils.upperFirstLetter(split[0]))

                        // The getter is invoked again for each check. If the sub-bean is null,
                        // none of the three branches matches and nothing is saved.
                        if (getter.invoke(addDeviceBean) is DeviceLightBean) {
                            val lightBean = getter.invoke(addDeviceBean) as DeviceLightBean
                            val setter = DeviceLightBean::class.java.getMethod("set" + StringUtils.upperFirstLetter(split[1]), String::class.java)
                            setter.invoke(lightBean, it)
                            requestAddDevice(addDeviceBean!!)
                        }

                        if (getter.invoke(addDeviceBean) is DeviceCurtainBean) {
                            val curtainBean = getter.invoke(addDeviceBean) as DeviceCurtainBean
                            val setter = DeviceCurtainBean::class.java.getMethod("set" + StringUtils.upperFirstLetter(split[1]), String::class.java)
                            setter.invoke(curtainBean, it)
                            requestAddDevice(addDeviceBean!!)
                        }

                        // Only the air branch checks that the path has two parts. In the light and
                        // curtain branches, a path without a dot fails on split[1] and goes to the
                        // error handler.
                        if (getter.invoke(addDeviceBean) is DeviceAirBean && split.size == 2) {
                            val airBean = getter.invoke(addDeviceBean) as DeviceAirBean
                            val setter = DeviceAirBean::class.java.getMethod("set" + StringUtils.upperFirstLetter(split[1]), String::class.java)
                            setter.invoke(airBean, it)
                            requestAddDevice(addDeviceBean!!)

                        }
                    } else {
                        // Every list entry whose name equals reflectKey gets the code; deviceAir
                        // and the matching list must be non-null.
                        if (reflectValue is AirModeBean) {
                            for (airMode in addDeviceBean!!.deviceAir!!.airMode!!) {
                                if (airMode.modeName == reflectKey) {
                                    airMode.code = it
                                }
                            }
                        }

                        if (reflectValue is AirWindBean) {
                            for (airWind in addDeviceBean!!.deviceAir!!.airWind!!) {
                                if (airWind.windName == reflectKey) {
                                    airWind.code = it
                                }
                            }
                        }

                        if (reflectValue is AirEconomizeBean) {
                            for (airEconomize in addDeviceBean!!.deviceAir!!.airEconomize!!) {
                                if (airEconomize.economizeName == reflectKey) {
                                    airEconomize.code = it
                                }
                            }
                        }

                        if (reflectValue is AirScavengingBean) {
                            for (airScavenging in addDeviceBean!!.deviceAir!!.airScavenging!!) {
                                if (airScavenging.scavengingName == reflectKey) {
                                    airScavenging.code = it
                                }
                            }
                        }

                        if (reflectValue is TemperatureBean) {
                            val temperatureBean = reflectValue as TemperatureBean
                            // The code changes the object reflectValue refers to; it lands in
                            // addDeviceBean only when that object is the instance listed in
                            // codesData, which comes from the mode's temperatureList.
                            temperatureBean.code = it
                        }
                        Logger.json(Gson().toJson(addDeviceBean))
                        // The bean is saved for every non-String target, even when no name
                        // matched.
                        requestAddDevice(addDeviceBean!!)
                    }
                }
                .subscribe({
                }, {
                    // Reached for any exception raised above, including reflection and
                    // null-assertion failures.
                    mView.hideLearnDialogView()
                    ToastUtils.showShort("数据有误，请重试~")
                }, {

                })
        addDisposable(subscription)
    }

    /**
     * Only a successful response closes the learn dialog, shows the success toast and returns to
     * the key view. A response that is not successful changes nothing on screen, and a failure is
     * only logged.
     */
    fun requestAddDevice(body: AddSmartDeviceBean) {
        val subscription = retrofitHelper.requestAddDevice(body)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    if (it.isSuccess) {
                        mView.hideLearnDialogView()
                        ToastUtils.showCustomShort(R.layout.toast_learn_success_layout)
                        mView.showKeyView()

                    }

                }
                .subscribe({
                }, {
                    Logger.e(it, "requestAddDevice")
                })
        addDisposable(subscription)
    }


    /**
     * Needs the current house's typeId and id to be non-null. The three doOnNext stages run in
     * order for each response: copy the device bean, build codesData, then show content.
     */
    fun requestGetHomeAutomationConfig() {
        val subscription = retrofitHelper.requestHomeAutomationConfig(AndroidApplication.getLoginModel().curHouseModel.typeId!!,
                AndroidApplication.getLoginModel().curHouseModel.id!!)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    if (it.data != null) {
                        val position = it.data!!.position
                        if (position != null && position.isNotEmpty()) {
                            for (dataBean in position) {
                                // Picks the position whose id equals roomApartmentModel.roomId
                                // and, inside it, the device whose id equals deviceModel.deviceId.
                                // If several match, the last one wins, and the server's object
                                // replaces the sub-bean in addDeviceBean.
                                if (roomApartmentModel!!.roomId == dataBean.id) {
                                    if (listIndex == 0) {
                                        for (dropBean in dataBean.deviceLight!!) {
                                            if (dropBean.id == deviceModel!!.deviceId) {
                                                addDeviceBean!!.deviceLight = dropBean
                                            }
                                        }
                                    }
                                    if (listIndex == 1) {
                                        for (dropBean in dataBean.deviceCurtain!!) {
                                            if (dropBean.id == deviceModel!!.deviceId) {
                                                addDeviceBean!!.deviceCurtain = dropBean
                                            }
                                        }
                                    }
                                    if (listIndex == 2) {
                                        for (dropBean in dataBean.deviceAir!!) {
                                            if (dropBean.id == deviceModel!!.deviceId) {
                                                addDeviceBean!!.deviceAir = dropBean
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                .doOnNext {
                    // codesData is replaced, so maps from an earlier response do not pile up.
                    codesData = mutableListOf()

                    val lightMap = LinkedHashMap<String, Any>()
                    lightMap.put("灯光开关开", "deviceLight.openCode")
                    lightMap.put("灯光开关关", "deviceLight.closeCode")
                    codesData!!.add(lightMap)

                    val curtainMap = LinkedHashMap<String, Any>()
                    curtainMap.put("窗帘开关开", "deviceCurtain.openCode")
                    curtainMap.put("窗帘开关关", "deviceCurtain.closeCode")
                    curtainMap.put("窗帘开关停", "deviceCurtain.stopCode")

                    codesData!!.add(curtainMap)
                    val airMap = LinkedHashMap<String, Any>()
                    airMap.put("空调开关开", "deviceAir.openCode")
                    airMap.put("空调开关关", "deviceAir.closeCode")

                    if (ObjectUtils.isEmpty(addDeviceBean!!.deviceAir)) {
                        // Leaving here skips adding airMap, so codesData keeps only the light and
                        // curtain maps; the next stage still shows the content.
                        return@doOnNext
                    }

                    if (ObjectUtils.isNotEmpty(addDeviceBean!!.deviceAir!!.airMode)) {
                        for (modeBean in addDeviceBean!!.deviceAir!!.airMode!!) {
                            // For example, a mode "modeA" with temperature 26 adds the key "modeA"
                            // for the mode bean and "modeA26" for that temperature bean. A
                            // repeated name overwrites the value but keeps its first position in
                            // the LinkedHashMap.
                            airMap.put(modeBean.modeName!!, modeBean)
                            if (ObjectUtils.isNotEmpty(modeBean.temperatureList)) {
                                for (temperatureBean in modeBean.temperatureList!!) {
                                    airMap.put(modeBean.modeName!! + temperatureBean.temperature, temperatureBean)
                                }
                            }
                        }
                    }

                        if (ObjectUtils.isNotEmpty(addDeviceBean!!.deviceAir!!.airEconomize)) {
                            for (airEconomizeBean in addDeviceBean!!.deviceAir!!.airEconomize!!) {
                                airMap.put(airEconomizeBean.economizeName!!, airEconomizeBean)
                            }
                        }

                        if (ObjectUtils.isNotEmpty(addDeviceBean!!.deviceAir!!.airWind)) {
                            for (airWindBean in addDeviceBean!!.deviceAir!!.airWind!!) {
                                airMap.put(airWindBean.windName!!, airWindBean)
                            }
                        }

                        if (ObjectUtils.isNotEmpty(addDeviceBean!!.deviceAir!!.airScavenging)) {
                            for (airScavengingBean in addDeviceBean!!.deviceAir!!.airScavenging!!) {
                                airMap.put(airScavengingBean.scavengingName!!, airScavengingBean)
                            }
                        }
                    // The air map lands at index 2, matching listIndex 2.
                    codesData!!.add(airMap)
                }
                .doOnNext {
                    // Runs after codesData is built, even when the air map was skipped.
                    mView.showContentView()
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }


}
