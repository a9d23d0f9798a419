/*
 * Keeps one merged snapshot of indoor and outdoor air readings and turns it into display rows for
 * the view. Readings come from two sources: an HTTP request for the current house's bound probe,
 * and socket messages tagged "syncUIEnv". Each reply goes through replaceEnvironmentData and then
 * controlEnvironmentReceipt, so partial updates from either source build up in the same snapshot.
 * queryAirData only sends a check request and doesn't read the reply here. Every subscription is
 * registered with addDisposable, and the view must be attached before any reply arrives.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.socket.EnvironmentBean
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.data.net.socket.HJLSocket
import com.zaltarix.data.utils.GsonUntil
import com.zaltarix.model.AirGradeModel
import com.zaltarix.presenter.contract.EnvironmentContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import com.orhanobut.logger.Logger
import javax.inject.Inject

/**
 * 环境状态
 * **/
class EnvironmentPresenter @Inject constructor(private val retrofitHelper:RetrofitHelper,private val socketHelper: HJLSocket) :RxPresenter<EnvironmentContract.View>(),EnvironmentContract.Presenter{
    /**
     * Starts as a default EnvironmentBean and is only ever changed field by field in
     * replaceEnvironmentData, so values from earlier replies persist until a newer real reading
     * replaces them.
     */
    var environmentBean = EnvironmentBean()

    override fun getContactData() {
        mView.showContentView()
    }

    /**
     * 请求 查询室内空气情
     * **/
    fun queryAirData(){
        // With no device MAC on the current house, no request is sent; the !! on the next line
        // depends on this check.
        AndroidApplication.getLoginModel().curHouseModel.deviceMac ?: return
        // The subscriber does nothing with the reply; this call only triggers the check.
        val subscription = retrofitHelper.requestSendCheckAir(AndroidApplication.getLoginModel().curHouseModel.deviceMac!!)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    /**
     * 替换数据
     * **/
    fun replaceEnvironmentData(replaceEnvironmentBean: EnvironmentBean?) {
        // A null reply leaves the snapshot untouched.
        replaceEnvironmentBean ?: return
        // "--" marks a missing reading, so it never overwrites. For example, incoming pmone "35"
        // with tvoc "--" sets pmone to 35 and keeps the old tvoc. A null field is not equal to
        // "--", so it is copied over.
        if (replaceEnvironmentBean.outpmone != "--") {//室外pm25
            environmentBean.outpmone = replaceEnvironmentBean.outpmone
        }
        if (replaceEnvironmentBean.tvoc != "--") {
            environmentBean.tvoc = replaceEnvironmentBean.tvoc
        }
        if (replaceEnvironmentBean.formaldehyde != "--") {
            environmentBean.formaldehyde = replaceEnvironmentBean.formaldehyde
        }
        if (replaceEnvironmentBean.voc != "--") {
            environmentBean.voc = replaceEnvironmentBean.voc
        }
        if (replaceEnvironmentBean.pmone != "--") {
            environmentBean.pmone = replaceEnvironmentBean.pmone
        }
        if (replaceEnvironmentBean.cotwo != "--") {
            environmentBean.cotwo = replaceEnvironmentBean.cotwo
        }
        if (replaceEnvironmentBean.aqi != "--") {//室内空气质量
            environmentBean.aqi = replaceEnvironmentBean.aqi
        }
        if (replaceEnvironmentBean.outhumidity != "--") {
            environmentBean.outhumidity = replaceEnvironmentBean.outhumidity
        }
        if (replaceEnvironmentBean.humidity != "--") {
            environmentBean.humidity = replaceEnvironmentBean.humidity
        }
        if (replaceEnvironmentBean.outpmtwo != "--") {
            environmentBean.outpmtwo = replaceEnvironmentBean.outpmtwo
        }
        if (replaceEnvironmentBean.aqilevel != "--") {
            environmentBean.aqilevel = replaceEnvironmentBean.aqilevel
        }
        if (replaceEnvironmentBean.outaqi != "--") {
            environmentBean.outaqi = replaceEnvironmentBean.outaqi
        }
        if (replaceEnvironmentBean.outtemperature != "--") {
            environmentBean.outtemperature = replaceEnvironmentBean.outtemperature
        }
        if (replaceEnvironmentBean.temperature != "--") {
            environmentBean.temperature = replaceEnvironmentBean.temperature
        }
    }

    /**
     * 请求 获取绑定探测器信息
     * **/
    fun requestHikeAirProbeInfo(){
        // Without a house id, no probe request is made.
        if (AndroidApplication.getLoginModel().curHouseModel.id==null){
            return
        }
        val subscription = retrofitHelper.requestHikeAirProbeInfo(AndroidApplication.getLoginModel().curHouseModel.id!!)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {hikeAirProbeInfo->
                    replaceEnvironmentData(hikeAirProbeInfo.data)
                    // The rows are rebuilt only after the merge, so they show the combined
                    // snapshot.
                    controlEnvironmentReceipt()
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    /**
     * 初始化 Scoket 的回调
     * **/
    fun initSocket(){
        // receiveObservableOut must already be non-null when this is called, or the !! throws.
        val subscription = socketHelper.receiveObservableOut!!
                .compose(RxUtil.rxSchedulerHelper())
                .filter {message-> message.contains("syncUIEnv") }
                .map { message -> message.replace("syncUIEnv","")}
                .map { message -> message.split(";")}
                .doOnNext {envStrings-> Logger.e(" 环境数据  "+envStrings)
                    // For a message like "syncUIEnv{json};extra", the tag is stripped and the rest
                    // split into ["{json}", "extra"], and only element 0 is parsed as JSON.
                    if (ObjectUtils.isNotEmpty(envStrings)){
                        // This local shadows the field, and the field is changed only through
                        // replaceEnvironmentData.
                        val environmentBean = GsonUntil<EnvironmentBean>().jsonToObject(envStrings[0],EnvironmentBean::class.java)
                        replaceEnvironmentData(environmentBean)
                        controlEnvironmentReceipt()
                    }
                }.subscribeWith(NetDisposable())
        addDisposable(subscription)
    }


    /**
     * 处理环境的数据
     * **/
     fun controlEnvironmentReceipt(){//PM25,温度，湿度，二氧化碳，VOC，甲醛
        if (environmentBean!=null){
            // Builds six rows in a fixed order: PM2.5, temperature, humidity, CO2, VOC and
            // formaldehyde. Each row gets a unit appended to its indoor value. Only the first
            // three get an outdoor value; the rest show "--". With pmone "35" and outpmone "--",
            // the row shows "35ug/m3" and "--ug/m3".
            val airGradeModels = mutableListOf<AirGradeModel>()
            airGradeModels.add(AirGradeModel("PM2.5",environmentBean.pmone+"ug/m3",environmentBean.outpmone+"ug/m3",R.mipmap.icon_pm25))
            airGradeModels.add(AirGradeModel("温度",environmentBean.temperature+"°C",environmentBean.outtemperature+"°C",R.mipmap.icon_temperature))
            airGradeModels.add(AirGradeModel("湿度",environmentBean.humidity+"%",environmentBean.outhumidity+"%",R.mipmap.icon_humidity))
            airGradeModels.add(AirGradeModel("二氧化碳",environmentBean.cotwo+"ppm","--",R.mipmap.icon_co2))
            airGradeModels.add(AirGradeModel("voc ",environmentBean.voc+"mg/m3","--",R.mipmap.icon_voc))
            airGradeModels.add(AirGradeModel("甲醛 ",environmentBean.formaldehyde+"mg/m3","--",R.mipmap.icon_formaldehyde))
            mView.showEnvironmentDataView(airGradeModels)
            //title
            if (environmentBean.aqi!="--"){
                // The indoor AQI title is pushed only when a real reading exists; otherwise the
                // view keeps whatever it showed before.
                mView.showAirAqiIndoor(environmentBean.aqi)
            }
        }
    }
}
