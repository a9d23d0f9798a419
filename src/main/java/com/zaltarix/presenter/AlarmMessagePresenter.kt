/*
 * Loads the logged-in user's alarm messages ten at a time, marks them read or deletes them, and
 * prepares LeCheng camera playback for an alarm. Each request reads the user id or current house
 * id from the application's login model and returns early if a needed id is null. Each request
 * runs through RxUtil's scheduler transformer, reports results to mView, and is registered with
 * addDisposable. requestAlarmList sets mPageStart and mPageCount, and requestAlarmListMore then
 * uses and adjusts them, so the first page must load before more pages are asked for.
 */
package com.zaltarix.presenter

import android.text.TextUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.alarm.AlarmsDataBean
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.bean.lecheng.LeChengDataBean
import com.zaltarix.data.net.http.HJLNetConstants
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.AlarmMessageContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import com.leCheng.business.LeChengBusiness
import com.leCheng.business.entity.ChannelInfo
import javax.inject.Inject

class AlarmMessagePresenter
@Inject
constructor(private val retrofitHelper: RetrofitHelper)
    : RxPresenter<AlarmMessageContract.View>(), AlarmMessageContract.Presenter {

    // Number of ten-item pages, set when the first page loads; while it is 0, requestAlarmListMore
    // ends the list at once.
    private var mPageCount = 0
    // Zero-based index of the last page requested.
    private var mPageStart = 0

    private var msgType = 0

    override fun getContactData() {
        // Shows the content view and fetches a token; the alarm list is not requested here.
        mView.showContentView()
        requestLeChengToken()
    }

    //报警列表
    fun requestAlarmList(){
        if(AndroidApplication.getLoginModel().userId==null){
            return
        }
        // Reset to page 0 so a later requestAlarmListMore continues after the first page.
        mPageStart = 0
        val subscription = retrofitHelper.requestGetAlarmMsg(null ,AndroidApplication.getLoginModel().userId!!
                ,mPageStart,10, null)
                .compose(RxUtil.rxSchedulerHelper())
                .filter{it.data?.rows != null}
                .map { it.data!! }
                .doOnNext {
                    // Ceiling division by the page size of 10: totalNum 25 gives (25+9)/10 = 3
                    // pages, and totalNum 0 gives 0.
                    mPageCount = (it!!.totalNum + 9) / 10
                    mView.showAlarmListView(it!!.rows)
                }
                .doOnError({ s ->
                    mView.finishRefresh(false)
                 })
                .doOnComplete {
                    // Also runs when the filter dropped a response with null rows, because
                    // filtering completes the stream without an error.
                    mView.finishRefresh(true)
                }
                .subscribeWith(NetDisposable<AlarmsDataBean>())
        addDisposable(subscription)
    }
    //报警列表更多
    fun requestAlarmListMore(){
        if(AndroidApplication.getLoginModel().userId==null){
            return
        }
        // The index is advanced before the request; with 3 pages, reaching index 3 ends the list
        // instead of sending a request.
        mPageStart++
        if(mPageStart >= mPageCount){
            mView.showEndAlarmListView()
            return
        }

        // On error the index is rolled back and the view receives an empty list.
        val subscription = retrofitHelper.requestGetAlarmMsg(null ,AndroidApplication.getLoginModel().userId!!, mPageStart,10,"")
                .compose(RxUtil.rxSchedulerHelper())
                .filter {
                    // Undo the advance when the response has no data, so the same page is
                    // requested again next time.
                    if (it.data == null) mPageStart--
                    it.data != null
                }
                .map { it.data }
                .doOnNext {
                    // rows may still be null here and is passed to the view unchanged.
                    mView.showMoreAlarmListView(it?.rows)
                }
                .doOnError { mPageStart--; mView.showMoreAlarmListView(ArrayList()) }
                .subscribeWith(NetDisposable<AlarmsDataBean?>())
        addDisposable(subscription)
    }

    fun setMsgType(msgType: Int){
        this.msgType = msgType
    }

    //全部报警读消息
    fun requestAlarmMessageReadAll(){
        // Both the user id and the current house id are required; if either is null, nothing is
        // sent.
        if(AndroidApplication.getLoginModel().userId==null
                ||AndroidApplication.getLoginModel().curHouseModel.id==null){
                return
        }
        val subscription = retrofitHelper.requestUpdateAlarmMessageAll(AndroidApplication.getLoginModel().userId!!,
                AndroidApplication.getLoginModel().curHouseModel.id!!)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    // After the server marks everything read, page 0 is reloaded, which also
                    // resets the paging state.
                    requestAlarmList()
                }
                .subscribeWith(NetDisposable<HJLHttpResponse<String>>())
        addDisposable(subscription)
    }

    //单条报警读消息
    fun requestAlarmMessageRead(alarmId: String?){
        if(alarmId==null) return
        val subscription = retrofitHelper.requestUpdateAlarmMessage(AndroidApplication.getLoginModel().userId!!,
                alarmId)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    // On success the first page is reloaded, as with marking all alarms read.
                    requestAlarmList()
                }
                .subscribeWith(NetDisposable<HJLHttpResponse<String>>())
        addDisposable(subscription)
    }
    //单条报警删除消息
    fun requestAlarmMessageDelete(alarmId: String?){
        // Null or empty ids send nothing; on success the view refreshes itself instead of the list
        // being reloaded here.
        if(alarmId.isNullOrEmpty()) return
        val subscription = retrofitHelper.requestDeleteAlarmMessage(alarmId!!)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    mView.deleteRefreshView()
                }
                .subscribeWith(NetDisposable<HJLHttpResponse<String>>())
        addDisposable(subscription)
    }
    //获取报警设备乐橙信息
    fun requestLeChengDeviceInfoByLeCheng(deviceId:String,createTimeStr:String){
        // Filled by the first request and read in the second, which flatMap starts only after the
        // first emits.
        var channel:MutableList<ChannelInfo> = mutableListOf()
        val subscription = retrofitHelper.requestLeChengDeviceInfo(deviceId, AndroidApplication.getLoginModel().curHouseModel.id!!)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    // A null result leaves the list empty, which later blocks playback.
                    channel = LeChengBusiness.getInstance().devicesElementToResult(it?.data?.result?.data,null)?.toMutableList() ?: mutableListOf()
                }
                .flatMap {
                    retrofitHelper.requestLeChengDeviceInfoByLeCheng(deviceId)
                            .compose(RxUtil.rxSchedulerHelper())
                            .doOnNext {
                                // Playback opens only on a success status with at least one
                                // channel; a success with no channels shows nothing.
                                if (HJLNetConstants.isSuccess(it.status)){
                                    if (channel.isNotEmpty()) {
                                        // The window runs from 10 s before to 30 s after the alarm
                                        // time: an alarm at 12:00:00 gives 11:59:50 to 12:00:30,
                                        // in millis. channel[0].uuid picks the first channel, and
                                        // a missing code becomes "".
                                        mView.toLeChengBackView(deviceId, it.data?.lcParam?.code?:"",
                                                TimeUtils.string2Millis(createTimeStr)-10*1000, TimeUtils.string2Millis(createTimeStr)+30*1000,
                                                channel[0].uuid)
                                    }
                                }else{
                                    ToastUtils.showShort(it.msg)
                                }
                            }
                }
                .subscribeWith(NetDisposable<HJLHttpResponse<LeChengDataBean>>())
        addDisposable(subscription)
    }

    //获取乐橙token
    fun requestLeChengToken(){
        // With no current house id, no token is requested.
        if(AndroidApplication.getLoginModel().curHouseModel.id==null){
            return
        }
        val subscription = retrofitHelper.requestLeChengToken(
                AndroidApplication.getLoginModel().curHouseModel.id!!)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    if (!TextUtils.isEmpty(it?.data)) {
                        // The token is stored in both the LeCheng singleton and the login model;
                        // empty or null data shows a failure toast instead.
                        LeChengBusiness.getInstance().setToken(it?.data!!)
                        AndroidApplication.getLoginModel().leChengAccessToken = it?.data
                    }else{
                        ToastUtils.showShort("乐橙token获取失败")
                    }
                }
                .subscribeWith(NetDisposable<HJLHttpResponse<String>>())
        addDisposable(subscription)

    }

}
