package com.zaltarix.data.net.api

import com.zaltarix.data.bean.BrandDataBean
import com.zaltarix.data.bean.DeviceAndDetectorsDataBean
import com.zaltarix.data.bean.alarm.AlarmsDataBean
import com.zaltarix.data.bean.ez.GetDeviceDataEntity
import com.zaltarix.data.bean.haoEn.EncrytKeyDataBean
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.bean.lecheng.LeChengDataBean
import com.zaltarix.data.bean.se.LeChengDeviceInfoDataBean
import com.zaltarix.data.bean.se.SecurityDataBean

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * SecurityOpenApi
 */
interface SecurityOpenApi {

    /**
     * 获取品牌列表
     */
    @POST("brand/getBrandList")
    fun requestGetBrandList(): Observable<HJLHttpResponse<List<BrandDataBean>>>

    /**
     * 获取设备型号列表
     */
    @FormUrlEncoded
    @POST("deviceModel/getDeviceModelList")
    fun requestGetDeviceModelList(@Field("brandId") brandId: String): Observable<HJLHttpResponse<List<DeviceAndDetectorsDataBean>>>

    /**
     * 获取特定品牌设备探头列表
     */
    @FormUrlEncoded
    @POST("ys/getDeviceAndDetectorList")
    fun requestDeviceAndDetector(@Field("roomId") roomId: String): Observable<HJLHttpResponse<SecurityDataBean>>

    /**
     * 萤石 获取设备是否在线
     */
    @FormUrlEncoded
    @POST("ys/getDevice")
    fun requestGetDeviceOnlineStatus(@Field("roomId") roomId: String?, @Field("deviceSerial") deviceSerial: String): Observable<HJLHttpResponse<GetDeviceDataEntity>>

    /**
     * 获取报警列表
     */
    @FormUrlEncoded
    @POST("alarm/getAlarmMessageList")
    fun requestGetAlarmMsg(
            @Field("roomId") roomId: String?,
            @Field("appUserId") appUserId: String,
            @Field("platform") platform: String,
            @Field("pageIndex") pageIndex: Int,
            @Field("pageSize") pageSize: Int,
            @Field("isRead") isRead: String?,
            @Field("queryCount") isQueryCount: Boolean
    ): Observable<HJLHttpResponse<AlarmsDataBean>>

    /**
     * 更新告警消息
     */
    @FormUrlEncoded
    @POST("alarm/updateAlarmMessage")
    fun requestUpdateAlarmMessage(@Field("appUserId") appUserId: String, @Field("messageIds") messageIds: String, @Field("platform") platform: String): Observable<HJLHttpResponse<String>>

    /**
     * 修改用户所有报警信息为已读(设置当前用户该园区所有报警为已读)
     */
    @FormUrlEncoded
    @POST("alarm/updateAlarmMessageAll")
    fun requestUpdateAlarmMessageAll(@Field("appUserId") appUserId: String, @Field("roomId") roomId: String, @Field("platform") platform: String): Observable<HJLHttpResponse<String>>

    /**
     * 删除告警消息
     */
    @FormUrlEncoded
    @POST("alarm/deleteAlarmMessage")
    fun requestDeleteAlarmMessage(@Field("messageIds") messageIds: String, @Field("platform") platform: String): Observable<HJLHttpResponse<String>>

    /**
     * 摄像机镜像
     */
    @GET("ys/mirror")
    fun requestMirror(@Query("roomId") roomId: String, @Query("deviceSerial") deviceSerial: String): Observable<HJLHttpResponse<String>>

    /**
     * 萤石设备添加
     */
    @FormUrlEncoded
    @POST("ys/addDevice")
    fun requestEzAddDevice(@Field("roomId") roomId: String,
                           @Field("deviceSerial") deviceSerial: String,
                           @Field("validateCode") validateCode: String,
                           @Field("brandId") brandId: String,
                           @Field("deviceType") deviceType: String,
                           @Field("deviceModelId") deviceModelId: String): Observable<HJLHttpResponse<String>>

    /**
     * 萤石设备删除
     */
    @FormUrlEncoded
    @POST("ys/deleteDevice")
    fun requestDeleteDevice(@Field("roomId") roomId: String,
                            @Field("deviceSerial") deviceSerial: String,
                            @Field("brandId") brandId: String,
                            @Field("deviceId") deviceId: String): Observable<HJLHttpResponse<String>>

    /**
     * 萤石 修改设备名称
     */
    @FormUrlEncoded
    @POST("ys/updateDevice")
    fun requestUpdateDeviceName(@Field("deviceId") deviceId: String,
                                @Field("name") deviceName: String): Observable<HJLHttpResponse<String>>

    /**
     * 萤石 修改探头名称
     */
    @FormUrlEncoded
    @POST("ys/updateDetector")
    fun requestUpdateDetectorName(@Field("roomId") roomId: String,
                                  @Field("deviceSerial") deviceSerial: String,
                                  @Field("detectorSerial") detectorSerial: String,
                                  @Field("name") detectorName: String): Observable<HJLHttpResponse<String>>

    /**
     * 萤石 删除萤石探头
     */
    @FormUrlEncoded
    @POST("ys/deleteDetector")
    fun requestDeleteDetector(@Field("roomId") roomId: String,
                              @Field("deviceSerial") deviceSerial: String,
                              @Field("detectorSerial") detectorSerial: String): Observable<HJLHttpResponse<String>>

    /**
     * 萤石 修改摄像机和探头的显隐性
     */
    @FormUrlEncoded
    @POST("ys/deviceHideOrShow")
    fun requestSwitchCamera(@Field("roomId") roomId: String,
                            @Field("deviceSerial") deviceSerial: String,
                            @Field("enable") enable: Int): Observable<HJLHttpResponse<String>>

    /**
     * 萤石 设置设备在线状态
     */
    @FormUrlEncoded
    @POST("ys/onlineDevice")
    fun requestOnlineDevice(@Field("roomId") roomId: String,
                            @Field("deviceSerial") deviceSerial: String,
                            @Field("isOnline") isOnlineStatus: String): Observable<HJLHttpResponse<String>>

    /**
     * 设置布防状态
     */
    @FormUrlEncoded
    @POST("ys/defenceSetNew")
    fun requestDeviceDefenceSetNew(@Field("roomId") roomId: String, @Field("isDefence") isDefence: Int): Observable<HJLHttpResponse<String>>

    /**
     * 乐橙 添加设备
     */
    @FormUrlEncoded
    @POST("api/lecheng/addDevice")
    fun requestLeChengAddDevice(@Field("deviceId") deviceId: String,
                                @Field("code") code: String,
                                @Field("deviceModelId") type: String,
                                @Field("roomId") roomId: String,
                                @Field("brandId") brandId: String,
                                @Field("deviceType") deviceType: String): Observable<HJLHttpResponse<String>>

    /**
     * 乐橙 删除设备
     */
    @FormUrlEncoded
    @POST("api/lecheng/deleteDevice")
    fun requestLeChengDeleteDevice(@Field("deviceId") deviceId: String): Observable<HJLHttpResponse<String>>

    /**
     * 乐橙 设备信息获取
     */
    @GET("api/lecheng/getDeviceInfoByLeCheng")
    fun requestLeChengDeviceInfoByLeCheng(@Query("deviceId") deviceId: String): Observable<HJLHttpResponse<LeChengDataBean>>

    /**
     * 乐橙 设备信息获取
     */
    @GET("api/lecheng/getDeviceInfo")
    fun requestLeChengDeviceInfo(@Query("deviceId") deviceId: String, @Query("roomId") roomId: String): Observable<HJLHttpResponse<LeChengDeviceInfoDataBean>>

    /**
     * 乐橙 视频是否镜像
     */
    @GET("api/lecheng/modifyFrameReverseStatus")
    fun requestLeChengMirror(@Query("deviceId") deviceId: String, @Query("direction") direction: String, @Query("roomId") roomId: String): Observable<HJLHttpResponse<String>>

    /**
     * 乐橙 获取token
     */
    @GET("api/lecheng/getToken")
    fun requestLeChengToken(@Query("roomId") roomId: String): Observable<HJLHttpResponse<String>>

    /**
     * 乐橙 修改设备名称
     */
    @FormUrlEncoded
    @POST("api/lecheng/updateDevice")
    fun requestLeChengUpdateDevice(@Field("deviceId") deviceId: String,
                                   @Field("name") name: String): Observable<HJLHttpResponse<String>>

    /**
     * 浩恩和慧放联 添加设备
     */
    @FormUrlEncoded
    @POST("api/haoen/addDeviceNew")
    fun requestHaoEnAddDeviceNew(@Field("barcode") barcode: String,
                                 @Field("serverAddre") serverAddre: String,
                                 @Field("encryptKey") encryptKey: String,
                                 @Field("deviceModelId") deviceModelId: String,
                                 @Field("roomId") roomId: String,
                                 @Field("brandId") brandId: String,
                                 @Field("deviceType") deviceType: String): Observable<HJLHttpResponse<String>>

    /**
     * 浩恩 删除设备
     */
    @FormUrlEncoded
    @POST("api/haoen/deleteDevice")
    fun requestHaoEnDeleteDevice(@Field("roomId") roomId: String,
                                 @Field("brandId") brandId: String,
                                 @Field("deviceId") deviceId: String): Observable<HJLHttpResponse<String>>

    /**
     * 浩恩 更新名称
     */
    @FormUrlEncoded
    @POST("api/haoen/updateDevice")
    fun requestHaoEnUpdateDevice(@Field("deviceId") deviceId: String,
                                 @Field("name") name: String): Observable<HJLHttpResponse<String>>

    /**
     * 浩恩 获取 token
     */
    @GET("api/haoen/getToken")
    fun requestHaoEnToken(@Query("roomId") roomId: String): Observable<HJLHttpResponse<String>>

    /**
     * 浩恩 获取 encryption password
     */
    @GET("api/haoen/getEncryptKey")
    fun requestHaoEnEncryptKey(@Query("wifiType") wifiType: String = "1",
                               @Query("roomId") roomId: String): Observable<HJLHttpResponse<EncrytKeyDataBean>>

    /**
     * 浩恩 添加设备
     */
    @FormUrlEncoded
    @POST("api/haoen/addDevice")
    fun requestHaoEnAddDevice(@Field("barcode") barcode: String,
                              @Field("macAddress") macAddress: String,
                              @Field("type") type: String,
                              @Field("encryptKey") encryptKey: String,
                              @Field("deviceModelId") deviceModelId: String,
                              @Field("roomId") roomId: String,
                              @Field("brandId") brandId: String,
                              @Field("deviceType") deviceType: String): Observable<HJLHttpResponse<String>>

    /**
     * 慧放联 更新设备名称
     */
    @FormUrlEncoded
    @POST("api/fb/updateDevice")
    fun requestFbUpdateDevice(@Field("deviceId") deviceId: String,
                              @Field("name") name: String): Observable<HJLHttpResponse<String>>

    /**
     * 慧放联 更新探头名称
     */
    @FormUrlEncoded
    @POST("api/fb/updateDetector")
    fun requestFbUpdateDetector(@Field("deviceId") deviceId: String,
                                @Field("name") name: String,
                                @Field("roomId") roomId: String,
                                @Field("uuid") uuid: String): Observable<HJLHttpResponse<String>>

    /**
     * 慧放联 删除设备
     */
    @FormUrlEncoded
    @POST("api/fb/deleteDevice")
    fun requestFbDeleteDevice(@Field("roomId") roomId: String,
                              @Field("deviceId") deviceId: String): Observable<HJLHttpResponse<String>>

    /**
     * 慧放联 删除探头
     */
    @FormUrlEncoded
    @POST("api/fb/deleteDetector")
    fun requestFbDeleteDetector(@Field("roomId") roomId: String,
                                @Field("deviceId") deviceId: String,
                                @Field("uuid") uuid: String,
                                @Field("ieee") ieee: String): Observable<HJLHttpResponse<String>>

    /**
     * 慧放联 添加设备
     */
    @FormUrlEncoded
    @POST("api/fb/addDevice")
    fun requestFbAddDevice(@Field("qrCode") qrCode: String,
                           @Field("bindid") bindid: String,
                           @Field("bindstr") bindstr: String,
                           @Field("deviceModelId") deviceModelId: String,
                           @Field("roomId") roomId: String,
                           @Field("brandId") brandId: String,
                           @Field("deviceType") deviceType: String): Observable<HJLHttpResponse<String>>

    /**
     * 浩恩 删除探头
     */
    @FormUrlEncoded
    @POST("api/haoen/deleteDetector")
    fun requestHaoEnDeleteDetector(@Field("detectorId") detectorId: String, @Field("roomId") roomId: String): Observable<HJLHttpResponse<String>>

    /**
     * 浩恩 更新探头名称
     */
    @FormUrlEncoded
    @POST("api/haoen/updateDetector")
    fun requestHaoEnUpdateDetector(@Field("detectorId") detectorId: String,
                                   @Field("name") name: String,
                                   @Field("roomId") roomId: String): Observable<HJLHttpResponse<String>>

    /**
     * 浩恩 添加探头
     */
    @FormUrlEncoded
    @POST("api/haoen/addDetectorNew")
    fun requestHaoEnAddDetector(@Field("barcode") barcode: String,
                                @Field("deviceId") deviceId: String, @Field("roomId") roomId: String): Observable<HJLHttpResponse<String>>

    /**
     * 萤石获取token
     */
    @GET("ys/getToken")
    fun requestYsToken(@Query("accountId") accountId: String,
                       @Query("roomId") roomId: String): Observable<HJLHttpResponse<String>>

    /**
     * 取消警告声音
     */
    @FormUrlEncoded
    @POST("ys/cancelAlarm")
    fun requestCancelAlarm(@Field("roomId") roomId: String): Observable<HJLHttpResponse<String>>
}
