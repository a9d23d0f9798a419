/*
 * Sends delete and rename requests for one sensor, held in the mutable detector field, which the
 * caller sets before calling any request method. Each request builds its call from the current
 * house id in the login model and one vendor bean: ysDetectorParam, haoEnDetectorParam or
 * fbDeectorParamBean. It then subscribes with a NetDisposable that is passed to addDisposable.
 * Results reach the view only through doOnNext: a successful delete calls finishView, and a
 * successful rename calls changeDetectorName.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.bean.se.SecurityDetectorListBean
import com.zaltarix.data.net.http.HJLNetConstants
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.DetectorSettingContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import javax.inject.Inject

class DetectorSettingPresenter @Inject constructor(retrofitHelper: RetrofitHelper) : RxPresenter<DetectorSettingContract.View>(), DetectorSettingContract.Presenter {
    private val retrofitHelper: RetrofitHelper = retrofitHelper
    /**
     * The target sensor for every request method. The delete methods also expect the matching
     * vendor bean and its ids to be present, since each is read with a direct access or !! and a
     * missing one throws rather than being skipped.
     */
    var detector: SecurityDetectorListBean? = null

    override fun getContactData() {
        mView.showContentView()
    }

    /**
     * 萤石传感器删除
     */
    fun requestDetectorDelete() {
        // The Ys delete needs the house id and both the device serial and the detector serial.
        // This chain shows no message, and only a success status closes the screen.
        val subscription = retrofitHelper.requestDeleteDetector(AndroidApplication.getLoginModel().curHouseModel.id!!, detector!!.ysDetectorParam.deviceSerial!!, detector!!.ysDetectorParam.detectorSerial!!)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext({ ezBaseBean ->
                    if (HJLNetConstants.isSuccess(ezBaseBean.status)) {
                        mView.finishView()
                    }
                }).subscribeWith(NetDisposable<HJLHttpResponse<String>>())
        this.addDisposable(subscription)
    }

    /**
     * 浩恩删除
     */
    fun requestHaoEnDetectorDelete() {
        // The HaoEn delete passes detectorId first and the house id second, the reverse of the Ys
        // call's order.
        val subscription = retrofitHelper.requestHaoEnDeleteDetector(detector!!.haoEnDetectorParam.detectorId!!, AndroidApplication.getLoginModel().curHouseModel.id!!)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext{ ezBaseBean ->
                    if (HJLNetConstants.isSuccess(ezBaseBean.status)) {
                        mView.finishView()
                    }
                }.subscribeWith(NetDisposable<HJLHttpResponse<String>>())
        this.addDisposable(subscription)
    }
    /**
     * 浩冠传感器删除
     */
    fun requestFbDetectorDelete() {
        val subscription = retrofitHelper.requestFbDeleteDetector(AndroidApplication.getLoginModel().curHouseModel.id!!,
                detector!!.fbDeectorParamBean.deviceId!!,
                detector!!.fbDeectorParamBean.uuid!!,
                detector!!.fbDeectorParamBean.ieee!!)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext{ ezBaseBean ->
                        ToastUtils.showShort(ezBaseBean.msg)
                        // Unlike the other two deletes, the server message is toasted before the
                        // status check, so it appears on failure too.
                        if (HJLNetConstants.isSuccess(ezBaseBean.status)) {
                            mView.finishView()
                        }
                }.subscribeWith(NetDisposable<HJLHttpResponse<String>>())
        this.addDisposable(subscription)
    }
    /**
     * 传感器名称修改
     * @param name
     */
    fun requestDetectorNameChange(name: String) {
        // The three vendor checks are independent rather than else-if. A detector carrying two
        // beans sends two rename requests, each with its own name update and toast, and a null
        // detector sends nothing.
        if (detector != null) {
            if (detector!!.ysDetectorParam != null) {
                val subscription = retrofitHelper.requestUpdateDetectorName(AndroidApplication.getLoginModel().curHouseModel.id!!, detector!!.ysDetectorParam.deviceSerial!!, detector!!.ysDetectorParam.detectorSerial!!, name)
                        .compose(RxUtil.rxSchedulerHelper())
                        .doOnNext{
                            // The new name is shown only when the response has a success status.
                            if (HJLNetConstants.isSuccess(it.status)) {
                                mView.changeDetectorName(name)
                            }
                            // The message is toasted whatever the status, after any name update.
                            ToastUtils.showShort(it.msg)
                        }.subscribeWith(NetDisposable<HJLHttpResponse<String>>())
                this.addDisposable(subscription)
            }
        }
        if (detector != null) {
            if (detector!!.haoEnDetectorParam != null) {
                val subscription = retrofitHelper.requestHaoEnUpdateDetector(detector!!.haoEnDetectorParam.detectorId!!, name, AndroidApplication.getLoginModel().curHouseModel.id!!)
                        .compose(RxUtil.rxSchedulerHelper())
                        .doOnNext{
                            if (HJLNetConstants.isSuccess(it.status)) {
                                mView.changeDetectorName(name)
                            }
                            ToastUtils.showShort(it.msg)
                        }.subscribeWith(NetDisposable<HJLHttpResponse<String>>())
                this.addDisposable(subscription)
            }
        }
        if (detector != null) {
            if (detector!!.fbDeectorParamBean != null) {
                // The Fb rename sends deviceId, name, house id and uuid, but not the ieee that the
                // Fb delete uses.
                val subscription = retrofitHelper.requestFbUpdateDetector(detector!!.fbDeectorParamBean.deviceId!!, name, AndroidApplication.getLoginModel().curHouseModel.id!!, detector!!.fbDeectorParamBean.uuid!!)
                        .compose(RxUtil.rxSchedulerHelper())
                        .doOnNext({
                            if (HJLNetConstants.isSuccess(it.status)) {
                                mView.changeDetectorName(name)
                            }
                            ToastUtils.showShort(it.msg)
                        }).subscribeWith(NetDisposable<HJLHttpResponse<String>>())
                this.addDisposable(subscription)
            }
        }
    }
}
