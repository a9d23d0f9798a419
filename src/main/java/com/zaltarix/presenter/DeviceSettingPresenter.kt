/*
 * Drives the settings screen for one security camera, whose record must be placed in
 * securityDeviceBean before any method here is called. Each action picks a backend request either
 * by brandId ("1" to "4") or by which of ysParam, haoEnParam and lcParam is present, passes it
 * through RxUtil.rxSchedulerHelper, reacts in doOnNext and registers the subscription with
 * addDisposable. Results reach the user as toasts and as view callbacks such as finishView,
 * changeDeviceName and controlSwitchButton. getContactData is the entry point: it fills the view
 * and then loads the offline-reminder state. mirrorString carries state between mirror calls, and
 * the brand "3" storage format also needs iCChannelId.
 */
package com.zaltarix.presenter

import android.os.Handler
import android.os.Message

import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.se.SecurityDeviceListBean
import com.zaltarix.data.net.http.HJLNetConstants
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.DeviceSettingContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import com.leCheng.business.LeChengBusiness
import com.lechange.opensdk.api.bean.RecoverSDCard
import com.videogo.exception.BaseException
import com.videogo.openapi.bean.EZStorageStatus

import io.reactivex.Observable

import javax.inject.Inject

/**
 * Built by injection with the RetrofitHelper that supplies every network request; the view is
 * reached through mView from RxPresenter.
 */
class DeviceSettingPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<DeviceSettingContract.View>(), DeviceSettingContract.Presenter {

    //  视频监控设备数据
    var securityDeviceBean: SecurityDeviceListBean? = null
    //子频道ID
    var iCChannelId: String? = null
    //  镜像
    private var mirrorString: String = "reverse"

    /**
     * Each parameter block that is present calls initDeviceView, so a bean carrying several of
     * them calls it several times in the order ys, haoEn, lc. The content view is shown and the
     * status request is made even when securityDeviceBean is null.
     */
    override fun getContactData() {
        if (securityDeviceBean != null) {
            if (securityDeviceBean?.ysParam != null) {
                // ysParam.deviceSerial and lcParam.deviceId are unwrapped with !!, so when their
                // block is present they must be non-null.
                mView.initDeviceView(securityDeviceBean!!.name, securityDeviceBean!!.ysParam!!.deviceSerial!!)
            }
            if (securityDeviceBean?.haoEnParam != null) {
                mView.initDeviceView(securityDeviceBean!!.name, securityDeviceBean!!.haoEnParam!!.barcode)
            }
            if (securityDeviceBean?.lcParam != null) {
                mView.initDeviceView(securityDeviceBean!!.name, securityDeviceBean!!.lcParam!!.deviceId!!)
            }
        }
        mView.showContentView()
        // Only devices with ysParam get a request here; for other devices controlSwitchButton is
        // never called.
        requestGetDeviceOnLineStatus()
    }

    /**
     *  删除当前设备
     */
    fun requestDeleteDelete() {
        // The brand checks are separate ifs, but brandId holds one value, so at most one request
        // is sent and an unknown brandId sends nothing. Arguments differ per brand: "1" sends
        // house id, serial, brand and id; "2" sends house, brand and id; "3" sends only the id;
        // "4" sends house and id. The current house id is unwrapped with !!, so brands 1, 2 and 4
        // need a selected house.
        if (securityDeviceBean != null) {
            if (securityDeviceBean?.brandId == "1") {
                val subscriber = retrofitHelper.requestDeleteDevice(AndroidApplication.getLoginModel().curHouseModel?.id!!, securityDeviceBean?.ysParam?.deviceSerial!!, securityDeviceBean?.brandId!!, securityDeviceBean?.id!!)
                        .compose(RxUtil.rxSchedulerHelper())
                        .doOnNext {
                            // The server message is shown whether or not the delete succeeded; the
                            // screen closes only when isSuccess accepts the status.
                            ToastUtils.showShort(it.msg)
                            if (HJLNetConstants.isSuccess(it.status)) {
                                mView.finishView()
                            }
                        }.subscribeWith(NetDisposable())
                addDisposable(subscriber)
            }
            if (securityDeviceBean?.brandId == "2") {
                val subscriber = retrofitHelper.requestHaoEnDeleteDevice(AndroidApplication.getLoginModel().curHouseModel?.id!!, securityDeviceBean?.brandId!!, securityDeviceBean?.id!!)
                        .compose(RxUtil.rxSchedulerHelper())
                        .doOnNext {
                            ToastUtils.showShort(it.msg)
                            if (HJLNetConstants.isSuccess(it.status)) {
                                mView.finishView()
                            }
                        }.subscribeWith(NetDisposable())
                addDisposable(subscriber)
            }
            if (securityDeviceBean?.brandId == "3") {
                val subscriber = retrofitHelper.requestLeChengDeleteDevice(securityDeviceBean?.id!!)
                        .compose(RxUtil.rxSchedulerHelper())
                        .doOnNext {
                            ToastUtils.showShort(it.msg)
                            if (HJLNetConstants.isSuccess(it.status)) {
                                mView.finishView()
                            }
                        }.subscribeWith(NetDisposable())
                addDisposable(subscriber)
            }
            if (securityDeviceBean?.brandId == "4") {
                val subscriber = retrofitHelper.requestFbDeleteDevice(AndroidApplication.getLoginModel().curHouseModel?.id!!, securityDeviceBean?.id!!)
                        .compose(RxUtil.rxSchedulerHelper())
                        .doOnNext {
                            ToastUtils.showShort(it.msg)
                            if (HJLNetConstants.isSuccess(it.status)) {
                                mView.finishView()
                            }
                        }.subscribeWith(NetDisposable())
                addDisposable(subscriber)
            }
        }
    }

    /**
     *  镜像
     */
    fun requestMirror() {
        // The bean is unwrapped with !!, so it must be set. Brand "1" checks the house id before
        // sending, and its request carries no direction value, so it does not touch mirrorString.
        if (securityDeviceBean!!.brandId == "1" && AndroidApplication.getLoginModel().curHouseModel?.id != null) {
            val subscriber = retrofitHelper.requestMirror(AndroidApplication.getLoginModel().curHouseModel?.id!!, securityDeviceBean?.id!!)
                    .compose(RxUtil.rxSchedulerHelper())
                    .doOnNext {
                        ToastUtils.showShort(it.msg)
                    }.subscribeWith(NetDisposable())
            addDisposable(subscriber)
        }
        if (securityDeviceBean!!.brandId == "3") {
            // Brand "3" unwraps lcParam.deviceId and the house id, and sends the current
            // mirrorString as the direction.
            val subscriber = retrofitHelper.requestLeChengMirror(securityDeviceBean?.lcParam?.deviceId!!, mirrorString, AndroidApplication.getLoginModel().curHouseModel?.id!!)
                    .compose(RxUtil.rxSchedulerHelper())
                    .doOnNext {
                        ToastUtils.showShort(it.msg)
                        // Flips after each successful response, so the next call sends
                        // the other value; the first call sends "reverse" and the view receives
                        // the value that will be sent next.
                        if (HJLNetConstants.isSuccess(it.status)) {
                            // Trace: the first call sends "reverse", and on success mirrorString
                            // becomes "normal". The second call sends "normal" and flips the field
                            // back. A failed response leaves the field unchanged, so a retry sends
                            // the same value again.
                            mirrorString = if (mirrorString == "reverse") "normal" else "reverse"
                            mView.controlDeviceScreenFlipView(mirrorString)
                        }
                    }.subscribeWith(NetDisposable())
            addDisposable(subscriber)
        }
    }

    /**
     *  修改当前设备名称
     */
    fun requestUpdateDeviceName(name: String) {
        // Every brand sends only the device id and the new name. The view is renamed from the
        // local argument, not from the response, and only after a successful status; the toast
        // comes after that in either case.
        if (securityDeviceBean != null) {
            if (securityDeviceBean?.brandId == "1") {
                val subscriber = retrofitHelper.requestUpdateDeviceName(securityDeviceBean?.id!!, name)
                        .compose(RxUtil.rxSchedulerHelper())
                        .doOnNext {
                            if (HJLNetConstants.isSuccess(it.status)) {
                                mView.changeDeviceName(name)
                            }
                            ToastUtils.showShort(it.msg)
                        }.subscribeWith(NetDisposable())
                addDisposable(subscriber)
            }
            if (securityDeviceBean?.brandId == "2") {
                val subscriber = retrofitHelper.requestHaoEnUpdateDevice(securityDeviceBean?.id!!, name)
                        .compose(RxUtil.rxSchedulerHelper())
                        .doOnNext {
                            if (HJLNetConstants.isSuccess(it.status)) {
                                mView.changeDeviceName(name)
                            }
                            ToastUtils.showShort(it.msg)
                        }.subscribeWith(NetDisposable())
                addDisposable(subscriber)
            }
            if (securityDeviceBean!!.brandId == "3") {
                val subscriber = retrofitHelper.requestLeChengUpdateDevice(securityDeviceBean?.id!!, name)
                        .compose(RxUtil.rxSchedulerHelper())
                        .doOnNext {
                            if (HJLNetConstants.isSuccess(it.status)) {
                                mView.changeDeviceName(name)
                            }
                            ToastUtils.showShort(it.msg)
                        }.subscribeWith(NetDisposable())
                addDisposable(subscriber)
            }
            if (securityDeviceBean?.brandId == "4") {
                val subscriber = retrofitHelper.requestFbUpdateDevice(securityDeviceBean?.id!!, name)
                        .compose(RxUtil.rxSchedulerHelper())
                        .doOnNext {
                            if (HJLNetConstants.isSuccess(it.status)) {
                                mView.changeDeviceName(name)
                            }
                            ToastUtils.showShort(it.msg)
                        }.subscribeWith(NetDisposable())
                addDisposable(subscriber)
            }
        }
    }

    /**
     *  离线设备提醒设置
     */
    fun requestOnlineDevice(isOnline: Int) {
        // The ys serial is always used here, whatever the brand, so the bean needs ysParam with a
        // non-null serial. The flag is sent as its decimal text; for example, 1 becomes "1".
        if (securityDeviceBean != null) {
            val subscriber = retrofitHelper.requestOnlineDevice(AndroidApplication.getLoginModel().curHouseModel?.id!!, securityDeviceBean?.ysParam?.deviceSerial!!, isOnline.toString() + "")
                    .compose(RxUtil.rxSchedulerHelper())
                    .doOnNext {
                        // Only the server message is shown; the view is not updated here, so the
                        // switch keeps whatever state the user gave it.
                        ToastUtils.showShort(it.msg)
                    }.subscribeWith(NetDisposable())
            addDisposable(subscriber)
        }
    }

    /**
     *  获取离线提醒状态
     */
    private fun requestGetDeviceOnLineStatus() {
        // Loads the offline-reminder flag for ys devices only.
        if (securityDeviceBean != null) {
            if (securityDeviceBean?.ysParam != null) {
                val subscriber = retrofitHelper.requestGetDeviceOnLineStatus(AndroidApplication.getLoginModel().curHouseModel?.id!!, securityDeviceBean?.ysParam?.deviceSerial!!)
                        .compose(RxUtil.rxSchedulerHelper())
                        .doOnNext {
                            // The switch is updated only when data is present and isOnline is a
                            // non-empty string; a null or empty value leaves the view untouched.
                            if (it.data != null) {
                                if (!it.data?.isOnline.isNullOrEmpty()) {
                                    mView.controlSwitchButton(it.data?.isOnline!!)
                                }
                            }
                        }.subscribeWith(NetDisposable())
                addDisposable(subscriber)
            }
        }

    }

    /**
     *  格式化sd卡
     */
    fun requestFormatSdCard() {
        // The bean is unwrapped before the null check below, so it must already be set when this
        // method is called.
        if (securityDeviceBean!!.brandId == "1") {
            if (securityDeviceBean != null) {
                if (securityDeviceBean?.ysParam != null) {
                    var eZStorageStatusList: MutableList<EZStorageStatus>? = null
                    // Wraps the SDK's storage listing in an Observable so that the lookup and the
                    // format run inside the Rx chain; a BaseException is passed on through
                    // onError.
                    val subscriber = Observable.create<MutableList<EZStorageStatus>> { subscriber ->
                        try {
                            eZStorageStatusList = AndroidApplication.getOpenSDK().getStorageStatus(securityDeviceBean?.ysParam?.deviceSerial!!)
                            subscriber?.onNext(eZStorageStatusList!!)
                        } catch (ex: BaseException) {
                            ex.printStackTrace()
                            subscriber.onError(ex)
                        }
                        subscriber?.onComplete()
                    }.map {
                        // Picks the index of the first storage entry whose name equals the
                        // literal, or -1 if none does. Example: if entries with indexes 0 and 1
                        // are returned and only index 1 matches, formatStorage is called with 1.
                        var storageIndex = -1
                        for (eZStorageStatus in it) {
                            if (eZStorageStatus.name == "本地存储") {
                                storageIndex = eZStorageStatus.index
                                break
                            }
                        }
                        storageIndex
                    }.flatMap {
                        // With -1 the chain emits nothing, so no toast appears and no format is
                        // attempted.
                        if (it != -1) Observable.just(AndroidApplication.getOpenSDK().formatStorage(securityDeviceBean?.ysParam?.deviceSerial!!, it)) else Observable.empty()
                    }.doOnNext {
                        // formatStorage returns a boolean, and the toast reports success or
                        // failure from it.
                        ToastUtils.showShort(if (it) "本地存储格式化成功" else "本地存储格式化失败")
                    }.compose(RxUtil.rxSchedulerHelper()).subscribeWith(NetDisposable())
                    addDisposable(subscriber)
                }
            }

        }
        // Brand "3" formats through LeChengBusiness using iCChannelId; if lcParam or iCChannelId
        // is null, nothing happens and no message is shown.
        if (this.securityDeviceBean?.brandId == "3") {
            if (securityDeviceBean != null) {
                if (securityDeviceBean?.lcParam != null) {
                    if (iCChannelId != null) {
                        // Handler() with no arguments binds to the Looper of the calling thread,
                        // so this call must come from a thread that has one, such as the main
                        // thread.
                        LeChengBusiness.getInstance().formatSDCard(iCChannelId!!, object : Handler() {
                            override fun handleMessage(msg: Message) {
                                val `object` = msg.obj as LeChengBusiness.RetObject
                                // what == 0 counts as success. A result of "start-recover" shows
                                // the message that formatting started, and any other result shows
                                // the completed message; a non-zero what shows the message from
                                // RetObject.
                                if (msg.what == 0) {
                                    if ((`object`.resp as RecoverSDCard.Response).data.result == "start-recover") {
                                        ToastUtils.showShort("开始本地存储格式化成功")
                                    } else {
                                        ToastUtils.showShort("本地存储格式化成功")
                                    }
                                } else {
                                    ToastUtils.showShort(`object`.msg)
                                }
                            }
                        })
                    }
                }
            }
        }
    }
}
