/*
 * Presenter for a live-play screen that toggles a camera's hidden state through a backend request
 * and lists a device's record files for one chosen day through the video SDK. getContactData
 * resets the selected day to now and starts the search. searchEZAlarmFile first pushes the
 * selected date to the view, then queries the SDK inside an Observable and hands any result list
 * to the view. deviceInfo and cameraInfo must be set before a search, since both are dereferenced
 * with !!, and mEZDeviceFileList keeps the last successful result for
 * handleSearchDeviceFileSuccess.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.ez.CameraStatusDataBean
import com.zaltarix.data.bean.se.SecurityDeviceListBean
import com.zaltarix.data.net.http.HJLNetConstants
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.EzRealPlayContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import com.orhanobut.logger.Logger
import com.videogo.errorlayer.ErrorInfo
import com.videogo.exception.BaseException
import com.videogo.openapi.bean.EZCameraInfo
import com.videogo.openapi.bean.EZDeviceInfo
import com.videogo.openapi.bean.EZDeviceRecordFile

import io.reactivex.Observable

import java.util.Calendar

import javax.inject.Inject

class EzRealPlayPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<EzRealPlayContract.View>(), EzRealPlayContract.Presenter {

    private var mAlarmStartTime: Calendar? = null
    private var mAlarmStopTime: Calendar? = null
    var deviceInfo:EZDeviceInfo?=null
    var cameraInfo:EZCameraInfo?=null
    var deviceBean: SecurityDeviceListBean?=null
    private var mAlarmRecordDeviceFile: EZDeviceRecordFile? = null
    private var mEZDeviceFileList: List<EZDeviceRecordFile>? = null
    var selecedCalendar: Calendar?=null
    private var mCameraStatusEntity: CameraStatusDataBean? = null
    private var mStartTime: Calendar ?=null
    //查询结束时间
    private var mEndTime: Calendar?=null


    override fun getContactData() {
        // Search range: today from 00:00:00 to 23:59:59
        mStartTime = Calendar.getInstance()
        mStartTime!![Calendar.AM_PM] = 0
        // The six-index set maps to Calendar.set(year, month, date, hourOfDay, minute, second),
        // giving 00:00:00 today; milliseconds are left as they were.
        mStartTime!![mStartTime!![Calendar.YEAR], mStartTime!![Calendar.MONTH], mStartTime!![Calendar.DAY_OF_MONTH], 0, 0] = 0

        mEndTime = Calendar.getInstance()
        mEndTime!![Calendar.AM_PM] = 0
        mEndTime!![mEndTime!![Calendar.YEAR], mEndTime!![Calendar.MONTH], mEndTime!![Calendar.DAY_OF_MONTH], 23, 59] = 59
        mView.showContentView()
        selecedCalendar=Calendar.getInstance()
        searchEZAlarmFile()
    }

    /**
     * 请求开启关闭摄像头
     */
    fun requestSwitchCamera() {
        val deviceBean = deviceBean ?: return
        // The flag is 0 when the camera is currently hidden and 1 otherwise, so it is derived from
        // the local state before the request.
        val flag=if(deviceBean.ysParam.isHide) 0 else 1
        // Any missing value among bean, house id, device or serial ends the call before a request
        // is sent.
        val houseId=AndroidApplication.getLoginModel().curHouseModel.id?:return
        val deviceInfo = deviceInfo ?: return
        val deviceSerial=deviceInfo.deviceSerial?:return
        val subscription=retrofitHelper.requestSwitchCamera(houseId,deviceSerial,flag)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    if (HJLNetConstants.isSuccess(it.status)){
                        // The local hidden flag flips only on a success status; the captured
                        // deviceBean is the same object, so the next line reads the new value.
                        this@EzRealPlayPresenter.deviceBean!!.ysParam.isHide = !this.deviceBean!!.ysParam.isHide
                        if (deviceBean.ysParam.isHide) mView.showCameraCloseAnim() else mView.showCameraOpenAnim()
                        ToastUtils.showShort(it.msg)
                    }
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }


    fun controlCalendarTimeView() {
        mView.showCalendarTime(selecedCalendar!!)
    }

    fun searchEZAlarmFile() {
        controlCalendarTimeView()
        // Clones keep selecedCalendar unchanged; a selection at 14:30:10 yields 00:00:00 to
        // 23:59:59 of that same date.
        val dayStart = selecedCalendar!!.clone() as Calendar
        val dayEnd = selecedCalendar!!.clone() as Calendar
        dayStart[Calendar.HOUR_OF_DAY] = 0
        dayStart[Calendar.MINUTE] = 0
        dayStart[Calendar.SECOND] = 0
        dayEnd[Calendar.HOUR_OF_DAY] = 23
        dayEnd[Calendar.MINUTE] = 59
        dayEnd[Calendar.SECOND] = 59
        val subscription=Observable.create<Any>{
            try {
                Logger.v("searchEZAlarmFile selectedTime:${selecedCalendar!!.time}")
                mEZDeviceFileList=AndroidApplication.getOpenSDK().searchRecordFileFromDevice(deviceInfo!!.deviceSerial, cameraInfo!!.cameraNo, dayStart, dayEnd)
                it.onNext(mEZDeviceFileList!!)
            } catch (e: BaseException) {
                e.printStackTrace()
                val errorInfo = e.`object` as ErrorInfo
                Logger.e("search file list failed. error $errorInfo")
                it.onComplete()
            }
        }.compose(RxUtil.rxSchedulerHelper())
                .doOnNext{
                    // Unlike handleSearchDeviceFileSuccess, this path also shows an empty list.
                    if (mEZDeviceFileList!=null){
                        mView.showHistoryFileLayout(mEZDeviceFileList!!)
                    }
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    fun handleSearchDeviceFileSuccess() {
        // An empty or null list leaves the history layout untouched.
        if (mEZDeviceFileList != null && !mEZDeviceFileList!!.isEmpty()) {
            mView.showHistoryFileLayout(mEZDeviceFileList!!)

        }
    }


}
