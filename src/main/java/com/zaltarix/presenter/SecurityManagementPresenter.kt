/*
 * Loads a home's security devices and detectors from the server, turns each vendor's lists into
 * SecurityModel entries for the view, and handles tokens, alarms and defence state. A successful
 * requestYsToken stores the token and then starts both requestDeviceAndDetectorList and
 * requestGetAlarmMsg. The list request rebuilds the two shared lists, runs the four vendor
 * managers in a fixed order, appends placeholder entries and shows both lists. It then calls
 * requestDeviceList, which attaches SDK device info to the already shown models by serial. Defence
 * changes and camera switching reload the whole list through the same path.
 */
package com.zaltarix.presenter

import android.text.TextUtils

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.se.SecurityDataBean
import com.zaltarix.data.net.http.EzNetConstants
import com.zaltarix.data.net.http.HJLNetConstants
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.model.SecurityModel
import com.zaltarix.presenter.contract.SecurityManagementContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.ui.activity.security.SecurityManagementActivity
import com.zaltarix.utils.DataManager
import com.zaltarix.utils.RxUtil
import com.leCheng.business.LeChengBusiness
import com.videogo.exception.BaseException
import com.videogo.openapi.bean.EZDeviceInfo

import io.reactivex.Observable

import javax.inject.Inject

/**
 * Every request started here is registered through addDisposable, inherited from RxPresenter.
 */
class SecurityManagementPresenter @Inject
constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<SecurityManagementContract.View>(), SecurityManagementContract.Presenter{


    // Set inside the Observable.create block of requestDeviceList and read in its doOnNext to
    // match serials; it stays null until that SDK call first returns.
    private var ezDeviceInfos: List<EZDeviceInfo>? = null


    // Both lists are replaced with new ArrayLists at the start of each list response and then
    // filled by the vendor managers; the !! uses in showDevice, showDetector and the managers
    // depend on that order.
    private var deviceSecurityBeen: MutableList<SecurityModel>? = null
    private var detectorSecurityBeen: MutableList<SecurityModel>? = null

    //告警信息id list
    private val alarmIdList = ArrayList<String>()

    // Must be set by the caller before requestAddHaoEnDetector, which shows a toast and stops
    // while it is null.
    var deviceId:String? = null


    // Only switches the view to its content state; no data is requested here.
    override fun getContactData() {

         mView.showContentView()

    }

    //  刷新数据
    private fun showDevice() {

        // Only called after requestDeviceAndDetectorList has created the list, so the !! holds on
        // that path.
        mView.showDeviceView(deviceSecurityBeen!!)

    }

    private fun showDetector() {

        mView.showDetectorView(detectorSecurityBeen!!)

    }


    /**
     * 获取萤石token
     */
    fun requestYsToken() {

        // Without an account id nothing is requested, so neither the device list nor the alarms
        // are loaded from here. The token is stored in the login model and given to the SDK before
        // the list is fetched, because requestDeviceList later calls the SDK's getDeviceList.
        if (AndroidApplication.getLoginModel().accountId != null) {
            val subscription = retrofitHelper.requestYsToken(AndroidApplication.getLoginModel().accountId!!,
                    AndroidApplication.getLoginModel().curHouseModel.id!!)
                    .compose(RxUtil.rxSchedulerHelper())
                    .doOnNext {
                        if (HJLNetConstants.isSuccess(it.status)) {
                            AndroidApplication.getLoginModel().ysChildAccessToken = it.data
                            AndroidApplication.getOpenSDK().setAccessToken(it.data)
                            requestDeviceAndDetectorList()

                            requestGetAlarmMsg()
                        }
                    }.subscribeWith(NetDisposable())
            addDisposable(subscription)
        }
    }

    /**
     * 乐橙token
     */
    fun requestLeChengToken(){

        // Returns silently when no house is selected. An empty token only shows a toast and leaves
        // the stored token unchanged.
        if (AndroidApplication.getLoginModel().curHouseModel.id == null) {
            return
        }
        val subscription = retrofitHelper.requestLeChengToken(AndroidApplication.getLoginModel().curHouseModel.id!!)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    if (!TextUtils.isEmpty(it.data)){
                        LeChengBusiness.getInstance().setToken(it.data!!)
                        AndroidApplication.getLoginModel().leChengAccessToken = it.data
                    }else{
                        ToastUtils.showShort("乐橙token获取失败")
                    }

                }.subscribeWith(NetDisposable())
        addDisposable(subscription)

    }

    fun requestDeviceAndDetectorList() {

        // In the shown code, only the error and completion callbacks of requestDeviceList hide
        // this loading view.
        mView.showLoadingView(mView.thisContext(), null, true)

        val subscription = retrofitHelper.requestGetDeviceAndDetector(
                AndroidApplication.getLoginModel().curHouseModel.id!!)
                .compose(RxUtil.rxSchedulerHelper())
                .map{it.data}
                .doOnNext {
                    // A null payload still reaches the view with a score of 15. The defence step
                    // then does nothing and every manager returns early, so the view gets only the
                    // two placeholder entries.
                    if (it != null)
                    mView.showSecurityScore(it.mark)
                    else mView.showSecurityScore(15)
                }.doOnNext {
                    if (it != null)
                    // isDefence values other than the two constants leave the view's state as it
                    // was.
                    when (it.isDefence) {
                        EzNetConstants.AT_HOME_STATE -> mView.showAtHomeStateView()
                        EzNetConstants.GO_OUT_STATE -> mView.showGoOutStateView()
                        else -> {
                        }
                    }
                }
                .doOnNext{
                    // New lists drop the previous response's entries, so refreshes after a switch
                    // or defence change do not duplicate items. The manager order fixes the list
                    // order. Each manager moves gateways to the head of the detector list, so a
                    // later manager's gateways end up ahead of an earlier one's.
                    deviceSecurityBeen = ArrayList()
                    detectorSecurityBeen = ArrayList()

                    ysDeviceAndDetectorManage(it)
                    haoEnDeviceAndDetectorManage(it)
                    leChengDeviceAndDetectorManage(it)
                    fbDeviceAndDetectorManage(it)

                    // The empty model goes last in the device list and the ADD_DETECTOR model goes
                    // last in the detector list, after every vendor's entries.
                    deviceSecurityBeen!!.add(SecurityModel())

                    detectorSecurityBeen!!.add(SecurityModel(SecurityModel.ADD_DETECTOR))


                    showDevice()

                    showDetector()

                    // Runs after both lists are shown and attaches SDK info to the same model
                    // objects.
                    requestDeviceList()


                }.subscribeWith(NetDisposable())

        addDisposable(subscription)
    }

    /**
     * 佛宝通
     */
    private fun fbDeviceAndDetectorManage(securityDataBean: SecurityDataBean?) {

        if (securityDataBean == null) {
            return
        }
        //  防区设备
        if (securityDataBean.fbDeviceList != null) {
            deviceSecurityBeen!!.addAll(securityDataBean.fbDeviceList!!.map {
                SecurityModel(it)
            })
        }

        //  探测设备
        if (securityDataBean.fbDetectorList != null) {
            // Each detector is linked to the device whose id equals its param deviceId. This needs
            // fbDeviceList to be non-null whenever fbDetectorList is.
            detectorSecurityBeen!!.addAll(securityDataBean.fbDetectorList!!.map {
                val securityModel = SecurityModel(it)
//              按照设备Id去匹配所属设备
                securityDataBean.fbDeviceList!!.filter { itDevice -> itDevice.id == it.fbDeectorParamBean.deviceId }.forEach { itDevice -> securityModel.securityDeviceBean = itDevice }

                securityModel
            })
        }

        //  将总控移动到第一个
        val gateway = ArrayList<SecurityModel>()
        // Gateways are collected first and removed afterwards, because removing inside this for
        // loop would break the iteration. The scan covers the whole device list, including entries
        // added by earlier managers.
        for (securityModel in deviceSecurityBeen!!) {
            if (securityModel.securityDeviceBean != null) {
                if (securityModel.securityDeviceBean!!.categoryCode == SecurityManagementActivity.GATEWAY) {
                    gateway.add(securityModel)
                }
            }
        }
        for (securityModel in gateway) {
            this.deviceSecurityBeen!!.remove(securityModel)
        }

        // Gateways leave the device list and are inserted at the head of the detector list in
        // their found order. For example, devices [G, C] with G a gateway become [C], and
        // detectors [D] become [G, D].
        detectorSecurityBeen!!.addAll(0, gateway)
    }



    /**
     * 萤石数据
     */
    private fun ysDeviceAndDetectorManage(securityDataBean: SecurityDataBean?) {

        if (securityDataBean == null) {
            return
        }
        //  防区设备
        if (securityDataBean.deviceList != null) {
            val securityModels = securityDataBean.deviceList!!.map { SecurityModel(it) }
            for (securityModel in securityModels) {
                deviceSecurityBeen!!.add(securityModel)
                //  发现验证码，同步到数据本地
                val itYsParam = securityModel.securityDeviceBean!!.ysParam!!
                if (itYsParam.validateCode != null) {
                    DataManager.getInstance().setDeviceSerialVerifyCode(
                            itYsParam.deviceSerial, itYsParam.validateCode)
                }
            }
        }
        //  探测设备
        if (securityDataBean.detectorList != null) {
            // These detectors are matched to devices by serial rather than by id, and deviceList
            // must be non-null when detectorList is.
            detectorSecurityBeen!!.addAll(securityDataBean.detectorList!!.map { it ->
                val securityModel = SecurityModel(it)
//              按照设备Id去匹配所属设备
                securityDataBean.deviceList!!.filter { itDevice -> itDevice.ysParam!!.deviceSerial == it.ysDetectorParam.deviceSerial }.forEach { itDevice -> securityModel.securityDeviceBean = itDevice }

                securityModel
            })
        }

        //  将总控移动到第一个
        val gateway = ArrayList<SecurityModel>()
        for (securityModel in deviceSecurityBeen!!) {
            if (securityModel.securityDeviceBean != null) {
                if (securityModel.securityDeviceBean!!.categoryCode == SecurityManagementActivity.GATEWAY) {
                    gateway.add(securityModel)
                }
            }
        }
        for (securityModel in gateway) {
            this.deviceSecurityBeen!!.remove(securityModel)
        }

        detectorSecurityBeen!!.addAll(0, gateway)
    }

    /**
     * 乐橙数据
     */
    private fun leChengDeviceAndDetectorManage(securityDataBean: SecurityDataBean?) {

        if (securityDataBean == null) {
            return
        }

        // The shared channel list in the LeChengBusiness singleton is cleared on every refresh.
        // This manager adds no detectors and does no gateway move.
        LeChengBusiness.getInstance().mChannelInfoList.clear()
        //  防区设备
        if (securityDataBean.leChengDeviceList != null) {
            val securityModels = securityDataBean.leChengDeviceList!!.map { SecurityModel(it) }
            for (securityModel in securityModels) {
                deviceSecurityBeen!!.add(securityModel)
                // One info request is sent per device. Each one fills that model's channelInfo on
                // its own, after the lists have already been shown.
                requestLeChengDeviceInfo(securityModel)
            }
        }


    }

    /**
     * 好恩
     */
    private fun haoEnDeviceAndDetectorManage(securityDataBean: SecurityDataBean?) {

        if (securityDataBean == null) {
            return
        }
        //  防区设备
        if (securityDataBean.haoEnDeviceList != null) {
            deviceSecurityBeen!!.addAll(securityDataBean.haoEnDeviceList!!.map {
                SecurityModel(it)
            })
        }

        //  探测设备
        if (securityDataBean.haoenDetectorList != null) {
            // Matched by the device id in haoEnDetectorParam; haoEnDeviceList must be non-null
            // when haoenDetectorList is.
            detectorSecurityBeen!!.addAll(securityDataBean.haoenDetectorList!!.map { securityDetectorListBean ->
                val securityModel = SecurityModel(securityDetectorListBean)
//              按照设备Id去匹配所属设备
                securityDataBean.haoEnDeviceList!!.filter { itDevice -> itDevice.id == securityDetectorListBean.haoEnDetectorParam.deviceId }.forEach { itDevice -> securityModel.securityDeviceBean = itDevice }

                securityModel
            })
        }

        //  将总控移动到第一个
        val gateway = ArrayList<SecurityModel>()
        // This scan covers every device added so far, so gateways from the camera manager that ran
        // earlier are already gone from this list.
        for (securityModel in deviceSecurityBeen!!) {
            if (securityModel.securityDeviceBean != null) {
                if (securityModel.securityDeviceBean!!.categoryCode == SecurityManagementActivity.GATEWAY) {
                    gateway.add(securityModel)
                }
            }
        }
        for (securityModel in gateway) {
            this.deviceSecurityBeen!!.remove(securityModel)
        }

        detectorSecurityBeen!!.addAll(0, gateway)
    }


    // Wraps the SDK's blocking getDeviceList call in an Observable. A BaseException is passed to
    // onError, which also hides the loading view.
    private fun requestDeviceList() {
        val subscription = Observable.create<Any> { subscriber ->
            try {
                ezDeviceInfos = AndroidApplication.getOpenSDK().getDeviceList(0, 1000)
                subscriber.onNext(ezDeviceInfos!!)
            } catch (e: BaseException) {
                e.printStackTrace()
                subscriber.onError(e)
            }

            subscriber.onComplete()
        }.compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    // Matching uses safe calls on ysParam.deviceSerial, so a model without one
                    // compares null with each SDK serial. Every SDK entry whose serial matches is
                    // passed to setEzDeviceInfo.
                    for (deviceSecurityBean in deviceSecurityBeen!!) {
                        ezDeviceInfos!!.filter { itEzDeviceInfo ->
                            deviceSecurityBean.securityDeviceBean?.ysParam?.deviceSerial == itEzDeviceInfo.deviceSerial
                        }.forEach { itEzDeviceInfo -> deviceSecurityBean.setEzDeviceInfo(itEzDeviceInfo) }


                    }
                }
                .subscribe({ }, { _ -> mView.hideLoadingView() }) {
                    mView.hideLoadingView()
                }

        addDisposable(subscription)
    }


    // A success status shows a toast and reloads the whole device and detector list.
    fun requestSwitchCamera() {

        val subscription = retrofitHelper.requestSwitchCamera(
                AndroidApplication.getLoginModel().curHouseModel.id!!, "", 1)
                .compose(RxUtil.rxSchedulerHelper()).doOnNext {
                    if (HJLNetConstants.isSuccess(it.status)) {
                        ToastUtils.showShort("设置成功~")
                        requestDeviceAndDetectorList()

                    }
                }.subscribeWith(NetDisposable())
        addDisposable(subscription)
    }


    /**
     * 获得告警信息
     */
    fun requestGetAlarmMsg() {
        // Skips the request when the house id or the user id is null or empty.
        if (AndroidApplication.getLoginModel().curHouseModel.id.isNullOrEmpty()
                || AndroidApplication.getLoginModel().userId.isNullOrEmpty()) {
            return
        }

        val subscription = retrofitHelper.requestGetAlarmMsg(AndroidApplication.getLoginModel().curHouseModel.id!!,
                AndroidApplication.getLoginModel().userId!!, 0, 10, "0")
                .compose(RxUtil.rxSchedulerHelper())
                .map{it.data}
                .doOnNext {
                    if (it != null) {
                        // The alarm view is shown only when rows is non-null and totalNum is
                        // positive. Each row id must be non-null. alarmIdList is never cleared in
                        // this class, so repeated calls keep appending ids.
                        if (it.rows != null && it.totalNum > 0) {
                            mView.showAlarmView(it!!)
                            it.rows!!.forEach {itAlarm->
                                alarmIdList.add(itAlarm.id!!)
                            }

                        }
                    }
                }.subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    /**
     * 撤防
     */
    fun requestGoneAlarmMessage() {
        val subscription = retrofitHelper.requestCancelAlarm(AndroidApplication.getLoginModel().curHouseModel.id!!)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    // The server message is toasted whatever the status. Only a success hides the
                    // alarm view and marks all messages read.
                    ToastUtils.showShort(it.msg)
                    //                撤防成功，讲所有告警消息设置为已读
                    if (HJLNetConstants.isSuccess(it.status)) {
                        mView.hideAlarmView()
                        requestUpdateAlarmMessageAll()
                    }
                }.subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    /*撤防成功，讲所有告警消息设置为已读*/
    private fun requestUpdateAlarmMessageAll() {
        // Needs a user id and a house id. The response is not used, since this doOnNext is empty.
        val subscription = retrofitHelper.requestUpdateAlarmMessageAll(AndroidApplication.getLoginModel().userId!!,
                AndroidApplication.getLoginModel().curHouseModel.id!!)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                }.subscribeWith(NetDisposable())
        addDisposable(subscription)
    }


    // Reloads the list on any response, whether the status is a success or not.
    fun requestDeviceDefenceSetNew(isDefence: Int) {
        val subscription = retrofitHelper.requestDeviceDefenceSetNew(AndroidApplication.getLoginModel().curHouseModel.id!!,
                isDefence)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    requestDeviceAndDetectorList()
                }.subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    /*获取乐橙camera*/
    fun requestLeChengDeviceInfo(securityModel: SecurityModel) {
        // Needs lcParam.deviceId on the model. channelInfo is set only when the nested result data
        // is non-empty; otherwise it keeps its previous value.
        val subscription = retrofitHelper.requestLeChengDeviceInfo(securityModel.securityDeviceBean!!.lcParam!!.deviceId!!,AndroidApplication.getLoginModel().curHouseModel.id!!)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    if (ObjectUtils.isNotEmpty(it.data?.result?.data)){
                        securityModel.channelInfo = LeChengBusiness.getInstance().devicesElementToResult(it.data!!.result!!.data,null)
                    }
                }.subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    /**
     * 添加好恩契哥尼探测器
     */
    fun requestAddHaoEnDetector(barcode: String?) {
        // A null barcode or deviceId shows a toast, while a missing house returns silently. The
        // response message is toasted whatever the status.
        if (barcode == null || deviceId == null) {
            ToastUtils.showShort("扫码不正确")
            return
        }

        val roomId = AndroidApplication.getLoginModel().curHouseModel.id
        if (roomId == null) {
            return
        }

        val subscription = retrofitHelper.requestHaoEnAddDetector(barcode, deviceId!!, roomId)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    ToastUtils.showShort(it.msg)

                }.subscribeWith(NetDisposable())
        addDisposable(subscription)
    }


}
