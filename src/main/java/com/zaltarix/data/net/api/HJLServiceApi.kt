/*
 * Declares the Retrofit endpoints the app calls on its backend, from room lookup, login and family
 * members to device control, bills, parking and payment. Each path is resolved against the
 * Retrofit base URL: FormUrlEncoded methods send Field values as a form body, Query values go into
 * the URL, and Body objects are serialized by the instance's converter. Most methods return an
 * Observable of HJLHttpResponse around the payload, though a few return a raw JsonObject or
 * String. Retrofit's RxJava adapter sends each request only on subscription, so subscribing twice
 * sends it twice. Null Query or Field values are left out of the request.
 */
package com.zaltarix.data.net.api

import com.zaltarix.data.bean.FaceUpBean
import com.zaltarix.data.bean.ScreenSaverBean
import com.zaltarix.data.bean.ScreenSaverDelBean
import com.zaltarix.data.bean.ad.AdvertisementBean
import com.zaltarix.data.bean.broadLink.BroadLinkBrandDataBean
import com.zaltarix.data.bean.broadLink.BroadLinkControlCodeDataBean
import com.zaltarix.data.bean.broadLink.BroadLinkDeviceDataBean
import com.zaltarix.data.bean.broadLink.BroadLinkRoomDataBean
import com.zaltarix.data.bean.broadLink.LearnConnectDataBean
import com.zaltarix.data.bean.contextual.ContextualDataBean
import com.zaltarix.data.bean.contextual.ContextualIconDataBean
import com.zaltarix.data.bean.contextual.EditContextualDataBean
import com.zaltarix.data.bean.feedback.FeedBackBean
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.bean.hjl.air.AirConditionDataBean
import com.zaltarix.data.bean.hjl.air.AirConditionSmartBackDataBean
import com.zaltarix.data.bean.hjl.smart.AddSmartDeviceBean
import com.zaltarix.data.bean.hjl.smart.HomeAutomationDataBean
import com.zaltarix.data.bean.hjl.smart.PositionBean
import com.zaltarix.data.bean.hjl.water.WaterInstructionDataBean
import com.zaltarix.data.bean.login.BuildingDataBean
import com.zaltarix.data.bean.login.CommunityDataBean
import com.zaltarix.data.bean.login.FloorDataBean
import com.zaltarix.data.bean.login.LoginDataBean
import com.zaltarix.data.bean.login.PhoneNumberDataBean
import com.zaltarix.data.bean.login.RegisterReceiptDataBean
import com.zaltarix.data.bean.login.RoomInformationDataBean
import com.zaltarix.data.bean.login.UnitDataBean
import com.zaltarix.data.bean.login.UserRoomListBean
import com.zaltarix.data.bean.message.FamilyShipDataBean
import com.zaltarix.data.bean.message.MessageNotReadDataBean
import com.zaltarix.data.bean.message.ParkingMessageDataBean
import com.zaltarix.data.bean.message.PropertyMessageDataBean
import com.zaltarix.data.bean.message.SystemAnnouncementDataBean
import com.zaltarix.data.bean.message.SystemApplyDataBean
import com.zaltarix.data.bean.message.SystemTypeDataBean
import com.zaltarix.data.bean.parking.ParkingInfoDataBean
import com.zaltarix.data.bean.parking.ParkingInfoDataRowsBean
import com.zaltarix.data.bean.parking.ParkingMonthFeeRentDataBean
import com.zaltarix.data.bean.parking.ShortParkingDataBean
import com.zaltarix.data.bean.password.PassDoorLockDataBean
import com.zaltarix.data.bean.pay.PayCMBDataBean
import com.zaltarix.data.bean.pay.PayCommonDataBean
import com.zaltarix.data.bean.pay.PayDataToServerBean
import com.zaltarix.data.bean.property.CreatePropertyServiceDataBean
import com.zaltarix.data.bean.property.MaintainDataBean
import com.zaltarix.data.bean.property.PayTypeDataBean
import com.zaltarix.data.bean.property.PropertyServiceDataBean
import com.zaltarix.data.bean.property.add.EvaluateListBean
import com.zaltarix.data.bean.property.add.MaintainRowsBean
import com.zaltarix.data.bean.property.add.ReplyListBean
import com.zaltarix.data.bean.property.charge.HouseBillBean
import com.zaltarix.data.bean.property.charge.WaitBillBean
import com.zaltarix.data.bean.rongyun.AddCustomRongYunDataBean
import com.zaltarix.data.bean.setting.FamilyDataBean
import com.zaltarix.data.bean.setting.HousingManagementDataBean
import com.zaltarix.data.bean.setting.VisitorsDataBean
import com.zaltarix.data.bean.smart.VillageFunctionDataBean
import com.zaltarix.data.bean.smart.VillageFunctionDataNewBean
import com.zaltarix.data.bean.socket.EnvironmentBean
import com.zaltarix.data.bean.store.StoreTokenDataBean
import com.zaltarix.pad.data.bean.hjl.water.WaterDataBean
import com.google.gson.JsonObject
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 远程接口服务
 */
interface HJLServiceApi {

    /**查找小区
     */
    @FormUrlEncoded
    @POST("res/getCommunity")
    fun requestGetCommunity(@Field("vName") vName: String): Observable<HJLHttpResponse<List<CommunityDataBean>>>


    /**查询楼房
     */
    @FormUrlEncoded
    @POST("res/getBuilding")
    fun requestGetBuilding(@Field("comId") comId: String): Observable<HJLHttpResponse<List<BuildingDataBean>>>

    /**查询楼层
     */
    @FormUrlEncoded
    @POST("res/getFloor")
    fun requestGetFloor(
        @Field("unitId") buildingId: String,
        @Field("isProIdNull") isProIdNull: String,
        @Field("platform") platform: String
    ): Observable<HJLHttpResponse<List<FloorDataBean>>>

    /**查询单元
     */
    @FormUrlEncoded
    @POST("res/getUnit")
    fun requestGetUnit(@Field("buildingId") buildingId: String): Observable<HJLHttpResponse<List<UnitDataBean>>>

    /**验证房屋
     */
    @FormUrlEncoded
    @POST("appUser/validateHouse")
    fun requestValidateHouse(
        @Field("phoneNumber") phoneNumber: String,
        @Field("roomId") roomId: String
    ): Observable<HJLHttpResponse<String>>


    /**查询ZJG的UID
     */
    @GET("appUser/getZjgUid")
    fun requestGetZJGUid(@Query("phoneNumber") phoneNumber: String): Observable<HJLHttpResponse<String>>

    /**验证手机号码
     */
    @FormUrlEncoded
    @POST("appUser/validatePhone")
    fun requestValidatePhone(@Field("phoneNumber") phoneNumber: String): Observable<HJLHttpResponse<Int>>


    /**获取手机号验证码地址
     */
    @FormUrlEncoded
    @POST("appUser/registerPhone")
    fun requestPhoneNumber(@Field("phoneNumber") phoneNumber: String): Observable<HJLHttpResponse<PhoneNumberDataBean>>


    /**注册用户
     */
    @FormUrlEncoded
    @POST("appUser/registerPhoneCodeNew")
    fun requestPhoneCode(
        @Field("phoneNumber") phoneNumber: String,
        @Field("phoneCode") phoneCode : String,
        @Field("pwd") pwd: String,
        @Field("codeKey") codeKey: String
    ): Observable<HJLHttpResponse<RegisterReceiptDataBean>>



    /**登录app
     */
    @GET("appUser/loginApp")
    fun requestLogin(@Query("proprietorKey") proprietorKey: String,@Query("pwd") pwd: String): Observable<HJLHttpResponse<LoginDataBean>>


    /**验证手机发送短信
     */
    @FormUrlEncoded
    @POST("appUser/sendPhoneCode")
    fun requestSendPhoneCode(@Field("phoneNumber") phoneNumber: String, @Field("codeKey") codeKey: String): Observable<HJLHttpResponse<String>>



    /**忘记密码重置密码
     */
    @FormUrlEncoded
    @POST("appUser/setPwd")
    fun requestResetPwd(@Field("phoneNumber") phoneNumber: String, @Field("pwd") pwd: String): Observable<HJLHttpResponse<String>>


    /**获取用户房间列表
     */
    @GET("appUser/getRoomList")
    fun requestUserRoomList(@Query("appUserId") appUserId: String) : Observable<HJLHttpResponse<UserRoomListBean>>



    /**切换房间的逻辑
     */
    @GET("appUser/changeRoom")
    fun requestChangeRoom(@Query("proRoomId") proRoomId: String) : Observable<HJLHttpResponse<RoomInformationDataBean>>


    /**保存用户信息
     */
    @FormUrlEncoded
    @POST("appUser/saveUserInfo")
    fun requestSaveUserInfo(
        @Field("userId") userId: String, @Field("userName") userName: String?,
        @Field("nickName") nickName: String?, @Field("headPortrait") headPortrait: String?,
        @Field("sex") sex: String?, @Field("birthday") birthday: String?): Observable<HJLHttpResponse<String>>


    /**查询物业服务详情
     */
    @GET("api/serve/getInfo")
    fun requestAddPropertyServiceSubItem(@Query("id") serviceId: String): Observable<HJLHttpResponse<CreatePropertyServiceDataBean>>


//-----------------------物业报修------------------------------

    /**获取维修单列表
     */
    @GET("api/reportForRepair/getPage")
    fun requestPropertyReport(
        @Query("comId") comId: String, @Query("roomId") roomId: String,
        @Query("serveId") serveId: String, @Query("appUserId") appUserId: String,
        @Query("serveItemId") serveItemId: String, @Query("dealStatus") dealStatus: String,
        @Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int,
        @Query("queryCount") queryCount: Boolean, @Query("status") status: String
    ): Observable<HJLHttpResponse<MaintainDataBean>>

    /// 维修单详情
    @GET("api/reportForRepair/getInfo")
    fun requestPropertyReportInfo(
        @Query("id") serviceId: String, @Query("appUserId") roomId: String
    ): Observable<HJLHttpResponse<MaintainRowsBean>>



    /// 上传维修单内容
    @POST("api/reportForRepair/add")
    fun uploadPropertyService(@Body reportForRepair: MaintainRowsBean): Observable<HJLHttpResponse<String>>



    /// 上传评价内容
    @POST("api/serveEvaluate/add")
    fun uploadServeEvaluate(@Body reportForRepair: EvaluateListBean): Observable<HJLHttpResponse<String>>



    /// 业主回复
    @POST("api/serveReply/addProprietorReply")
    fun uploadServeAddProprietorReply(@Body reportForRepair: ReplyListBean): Observable<HJLHttpResponse<String>>



    /**获取所有的物业服务类型
     */
    @GET("api/serve/getList")
    fun requestAllPropertyService(
        @Query("comId") comId: String, @Query("status") status: String
    ): Observable<HJLHttpResponse<List<PropertyServiceDataBean>>>


    /**查询完整的物业缴费信息账单数据
     */
    @GET("api/dailyCharge/getPayChargeByYear")
    fun requestGetPayChargeByYear(
        @Query("comId") comId: String, @Query("roomId") roomId: String,
        @Query("payStatus") payStatus: String?,@Query("status") status: String?,
        @Query("year") year: String, @Query("month") month: String?
    ): Observable<HJLHttpResponse<Map<String, List<WaitBillBean>>>>


    /**查询缴费信息账单月份信息
     */
    @GET("api/dailyCharge/getRoomChargeCountByYear")
    fun requestGetRoomChargeCountByYear(
        @Query("comId") comId: String, @Query("roomId") roomId: String,
        @Query("status") status: String?, @Query("year") year: String
    ): Observable<HJLHttpResponse<Map<String, HouseBillBean>>>



    /**查询系统公告
     */
    @GET(" api/systemNotice/getPage")
    fun requestSystemNotice(
        @Query("appUserId") appUserId: String, @Query("userType") userType: String,
        @Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int,
        @Query("queryCount") queryCount: Boolean, @Query("status") status: String,
        @Query("platform") platform: String
    ): Observable<HJLHttpResponse<SystemAnnouncementDataBean>>


    /**查询小区公告
     */
    @GET("api/communityNotice/getPage")
    fun requestCommunityNotice(
        @Query("comId") comId: String, @Query("appUserId") appUserId: String,
        @Query("userType") userType: String, @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int, @Query("queryCount") queryCount: Boolean,
        @Query("status") status: String, @Query("platform") platform: String
    ): Observable<HJLHttpResponse<SystemAnnouncementDataBean>>


    /**查询广告
     */
    @GET("api/advertisement/getList")
    fun requestAdvertisementList(
        @Query("comId") comId: String, @Query("code") code: String,
        @Query("status") status: String = "1"
    ): Observable<HJLHttpResponse<List<AdvertisementBean>>>


    /**查询房间列表
     */
    @GET("api/room/getMyRoomPage")
    fun requestRoomList( @Query("proId") proId: String,
        @Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int,
        @Query("queryCount") queryCount: Boolean, @Query("status") status: String
    ): Observable<HJLHttpResponse<HousingManagementDataBean>>


    /**查询访客列表
     */
    @GET("codeMsg/getList")
    fun requestCodeMessageList(
        @Query("roomId") roomId: String, @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int, @Query("queryCount") queryCount: Boolean
    ): Observable<HJLHttpResponse<VisitorsDataBean>>


    /**发送绑定
     */
    @FormUrlEncoded
    @POST("send/sendBind")
    fun requestSendBind(
        @Field("registrationId") registrationId: String, @Field("type") type: String,
        @Field("proId") proId: String, @Field("comId") comId: String
    ) : Observable<HJLHttpResponse<String>>



    /**添加成员
     */
    @FormUrlEncoded
    @POST("family/sendFamilyInvitation")
    fun requestSendFamilyInvitation(
        @Field("comId") comId: String, @Field("roomId") roomId: String,
        @Field("proId") proId: String, @Field("name") name: String,
        @Field("phone") phone: String, @Field("familyShip") familyShip: String?
    ): Observable<HJLHttpResponse<String>>



    /**查询家庭成员
     */
    @GET("family/getMyFamilyPage")
    fun requestMyFamilyPage(
        @Query("proId") proId: String, @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int, @Query("queryCount") queryCount: Boolean
    ): Observable<HJLHttpResponse<FamilyDataBean>>



    /**申请加入信息审核列表
     */
    @GET("family/getList")
    fun requestSystemApplyMessage(
        @Query("roomId") roomId: String, @Query("proId") proId: String,
        @Query("checkStatus") checkStatus: String?, @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int, @Query("queryCount") queryCount: Boolean
    ): Observable<HJLHttpResponse<SystemApplyDataBean>>



    /**查询家庭关系
     */
    @POST("family/getFamilyType")
    fun requestFamilyShips(): Observable<HJLHttpResponse<List<FamilyShipDataBean>>>


    /**审核同意或者拒绝成员添加
     */
    @FormUrlEncoded
    @POST("family/check")
    fun requestCheckApplyMessage(
        @Field("proId") proId: String, @Field("proRoomId") proRoomId: String,
        @Field("familyShip") familyShip: String?, @Field("familyId") familyId: String,
        @Field("checkStatus") checkStatus: String
    ): Observable<HJLHttpResponse<String>>



    /**修改家庭关系
     */
    @FormUrlEncoded
    @POST("family/updateFamilyShipInfo")
    fun requestUpdateFamilyShipInfo(
        @Field("proId") proId: String, @Field("familyId") familyId: String, @Field("familyShip") familyShip: String
    ): Observable<HJLHttpResponse<String>>



    /**删除家庭成员
     */
    @FormUrlEncoded
    @POST("family/deleteFamily")
    fun requestDeleteFamily(
        @Field("proId") proId: String, @Field("familyId") familyId: String, @Field("comId") comId: String?
    ): Observable<HJLHttpResponse<String>>



    /**总消息查询
     */
    @GET("api/userMsg/getMsgNotReadCount")
    fun requestMsgNotReadCount(
        @Query("appUserId") appUserId: String, @Query("comId") comId: String,
        @Query("roomId") roomId: String, @Query("proId") proId: String,
        @Query("checkStatus") checkStatus: String?, @Query("userType") userType: String,
        @Query("status") status: String
    ): Observable<HJLHttpResponse<MessageNotReadDataBean>>


    /**物业服务 小区公告 系统公告 查询未读
     */
    @GET("api/userMsg/getpropertyMsgNotReadCount")
    fun requestGetPropertyMsgNotReadCount(
        @Query("appUserId") appUserId: String, @Query("roomId") roomId: String,
        @Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int,
        @Query("queryCount") queryCount: Boolean
    ): Observable<HJLHttpResponse<PropertyMessageDataBean>>


    /**物业消息未读总数
     */
    @GET("api/userMsg/getpropertyMsgNotReadCountTotal")
    fun requestPropertyMsgNotReadCountTotal(
        @Query("appUserId") appUserId: String, @Query("comId") comId: String,
        @Query("roomId") roomId: String
    ): Observable<HJLHttpResponse<ParkingMessageDataBean>>


    /**消息查询
     */
    @GET("api/userMsg/getSystemMsgNotReadCount")
    fun requestSystemMsgNotReadCount(
        @Query("appUserId") appUserId: String, @Query("comId") comId: String,
        @Query("roomId") roomId: String, @Query("proId") proId: String,
        @Query("checkStatus") checkStatus: String?, @Query("userType") userType: String,
        @Query("status") status: String
    ): Observable<HJLHttpResponse<SystemTypeDataBean>>


    /**消息查询
     */
    @GET("api/userMsg/getNotReadCount")
    fun requestGetNotReadCount(
        @Query("appUserId") appUserId: String, @Query("roomId") roomId: String,
        @Query("comId") comId: String, @Query("userType") userType: String
    ): Observable<HJLHttpResponse<Int>>


    /**消息查询 系统消息
     */
    @GET("api/userMsg/getNewSystemMsg")
    fun requestNewSystemMsg(
        @Query("comId") comId: String, @Query("roomId") roomId: String,
        @Query("proId") proId: String, @Query("checkStatus") checkStatus: String?,
        @Query("userType") userType: String, @Query("status") status: String
    ): Observable<HJLHttpResponse<String>>


    /**消息查询 公告消息
     */
    @GET("api/userMsg/getNewNoticeMsg")
    fun requestNewNoticeMsg(
        @Query("comId") comId: String, @Query("userType") userType: String, @Query("status") status: String
    ): Observable<HJLHttpResponse<String>>


    /**消息查询  申请加入消息
     */
    @GET("api/userMsg/getNewApplyForFamilyMsg")
    fun requestNewApplyForFamilyMsg(
        @Query("roomId") roomId: String, @Query("proId") proId: String, @Query("checkStatus") checkStatus: String
    ): Observable<HJLHttpResponse<String>>


    /**消息查询 获取报警消息
     */
    @GET("api/userMsg/getNewAlarmMsg")
    fun requestNewAlarmMsg(@Query("roomId") roomId: String): Observable<HJLHttpResponse<String>>


    /**消息提醒 消息
     */
    @GET("send/remindProprietor")
    fun requestRemindProprietor(@Query("roomId") roomId: String): Observable<HJLHttpResponse<String>>


    /**登出
     */
     @GET("appUser/logout")
    fun requestLoginOut(@Query("appUserId") appUserId: String): Observable<HJLHttpResponse<String>>


    /**修改密码
     */
    @Headers("Content-Type: application/json","Accept: */*")
    @POST("androidPad/updatePwd")
    fun requestUpdatePadPwd(@Body requestBody: RequestBody): Observable<HJLHttpResponse<String>>

    /**反馈
     */
    @POST("api/suggestion/add")
    fun requestSuggestionAdd(@Body suggestion: FeedBackBean): Observable<HJLHttpResponse<String>>


    /**二维码开门
     */
    @FormUrlEncoded
    @POST("api/zhzj/qrCodeOpenDoor")
    fun requestOpenDoor(@Field("typeCode") typeCode: String, @Field("deviceId") deviceId: String, @Field("userId") userId: String): Observable<HJLHttpResponse<String>>


    /**远程开门
     */
    @FormUrlEncoded
    @POST("app/remoteOpendoor")
    fun requestRemoteOpenDoor(@Field("sip") sip: String, @Field("userId") userId: String): Observable<HJLHttpResponse<String>>


    /**查询设备信息
     */
    @FormUrlEncoded
    @POST("app/getInfo")
    fun requestDeviceInformation(
        @Field("typeId") typeId: String, @Field("positionId") positionId: String,
        @Field("deviceId") deviceId: String, @Field("deviceType") deviceType: String, @Field("mac") mac: String?
    ): Observable<HJLHttpResponse<String>>


    /**透传
     */
    @GET("app/send")
    fun controlAndReadScene(@Query("content") content: String, @Query("mac") mac: String): Observable<HJLHttpResponse<String>>


    /**红外控制
     */
    @FormUrlEncoded
    @POST("app/sendTemp")
    fun requestControlOrder(
        @Field("typeId") typeId: String, @Field("positionId") positionId: String?,
        @Field("deviceId") deviceId: String?, @Field("deviceType") deviceType: String,
        @Field("controlCode") controlCode: String?, @Field("code") code: String?,
        @Field("data") data: Int?, @Field("mac") mac: String?
    ): Observable<HJLHttpResponse<String>>


    /**全部关闭或打开设备
     */
    @GET("app/closeAll")
    fun requestCloseAllDevice(
        @Query("positionId") positionId: String, @Query("roomId") roomId: String,
        @Query("mac") mac: String, @Query("closeOrOpen") closeOrOpen: String
    ): Observable<HJLHttpResponse<String>>


    /**场景面板控制
     */
    @FormUrlEncoded
    @POST("app/controlScene")
    fun requestControlScene(@Field("id") sceneId: String,@Field("roomId") roomId: String): Observable<HJLHttpResponse<String>>

    /**查询门锁密码
     */
    @GET("api/doorLock/getPassword")
    fun requestDoorLockPassword(@Query("roomId") roomId: String): Observable<HJLHttpResponse<PassDoorLockDataBean>>

    /**添加或修改位置
     */
    @POST(" elec/addOrUpdatePosition")
    fun requestAddRoom(@Body body: PositionBean): Observable<HJLHttpResponse<PositionBean>>

    /**删除位置
     */
    @POST("elec/deletePosition")
    fun requestDeletePosition(@Body body: HashMap<String, String>): Observable<HJLHttpResponse<String>>

    /**添加单个控制设备
     */
    @POST("elec/addOrUpdateDeviceControl")
    fun requestAddDevice(@Body body: AddSmartDeviceBean): Observable<HJLHttpResponse<AddSmartDeviceBean>>

    /**删除单个控制设备
     */
    @POST("elec/deleteDevice")
    fun requestDeleteDevice(@Body body: HashMap<String, String>): Observable<HJLHttpResponse<String>>

    /**面板查询
     */
    @GET("elec/getBaseInfo")
    fun requestHomeAutomationConfig(
        @Query("typeId") typeId: String, @Query("roomId") roomId: String
    ): Observable<HJLHttpResponse<HomeAutomationDataBean>>

    /**查询图标库
     */
    @GET("api/iconLibrary/getPage")
    fun requestIconLibraryPage(
        @Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int = 20,
        @Query("queryCount") queryCount: Boolean = true, @Query("name") name: String? = null,
        @Query("code") code: String? = null, @Query("version") version: String? = "2"
    ): Observable<HJLHttpResponse<ContextualIconDataBean>>

    /**场景添加
     */
    @POST("api/scene/add")
    fun requestSceneAdd(@Body body: EditContextualDataBean): Observable<HJLHttpResponse<EditContextualDataBean>>


    /**场景修改
     */
    @POST("api/scene/updateByApp")
    fun requestSceneUpdate(@Body body: EditContextualDataBean): Observable<HJLHttpResponse<EditContextualDataBean>>

    /**场景删除
     */
    @POST("api/scene/deleteByApp")
    fun requestDeleteScene(@Body body: HashMap<String, String>): Observable<HJLHttpResponse<String>>


    /**场景查看单个详情
     */
    @GET("api/scene/getInfo")
    fun requestSceneListInfo(@Query("id") id: String): Observable<HJLHttpResponse<EditContextualDataBean>>


    /**查看全部场景
     */
    @GET("api/scene/getList")
    fun requestSceneList(@Query("roomId") roomId: String): Observable<HJLHttpResponse<List<ContextualDataBean>>>

    /**获取屏保地址
     */
    @GET("api/screenSavers/getList")
    fun requestScreenSaversList( @Query("roomId") roomId: String,@Query("status") status: String ): Observable<HJLHttpResponse<List<ScreenSaverBean>>>

    /**新增屏保
     */
    @POST("api/screenSavers/add")
    fun requestScreenSaversAdd(@Body body: ScreenSaverBean): Observable<HJLHttpResponse<ScreenSaverBean>>


    /**删除屏保
     */
    @POST("api/screenSavers/deleteBatch")
    fun requestScreenSaversDelete(@Body body: ScreenSaverDelBean): Observable<HJLHttpResponse<String>>


    /**音乐
     */
    @FormUrlEncoded
    @POST("app/sendPad")
    fun requestMusic(@Field("content") content: String, @Field("mac") mac: String?): Observable<HJLHttpResponse<String>>

    /**发送ZigBee控制指令
     */
    @GET("app/sendZigbee")
    fun requestSendZigBeeControlOrder(
        @Query("positionId") positionId:String,
        @Query("code") code: String?,
        @Query("controlCode") controlCode: String,
        @Query("zigBeeMsg") zigBeeMsg: String?,
        @Query("deviceType") deviceType: String,
        @Query("roomId") roomId: String
    ): Observable<HJLHttpResponse<String>>


    /**空气检测
     */
    @GET("app/sendCheckAir")
    fun requestSendCheckAir(@Query("mac") mac: String): Observable<HJLHttpResponse<String>>


    /**获取房间的博联设备
     */
    @GET("api/broadlinkDevice/getRoomBroadlinkDeviceList")
    fun requestGetRoomBroadLinkDeviceList(
        @Query("roomId") roomId: String, @Query("positionId") positionId: String
    ): Observable<HJLHttpResponse<List<BroadLinkDeviceDataBean>>>


    /**查询博联控制码
     */
    @GET("api/broadlinkControl/getList")
    fun requestBroadLinkControlList(@Query("positionId") positionId: String, @Query("deviceId") deviceId: String): Observable<HJLHttpResponse<List<BroadLinkControlCodeDataBean>>>


    /**发送博联控制指令
     */
    @POST("api/broadlinkControl/send")
    fun requestBroadlinkControlSend(@Query("positionId") positionId: String,@Query("mac") mac: String,@Query("content") content: String): Observable<HJLHttpResponse<String>>


    /**查询各个品牌
     */
    @GET("api/broadlinkBrand/getList")
    fun requestBroadlinkBrandList(@Query("deviceType") deviceType: String): Observable<HJLHttpResponse<List<BroadLinkBrandDataBean>>>


    /**获取房间位置列表
     */
    @GET("api/RoomPosition/getList")
    fun requestGetRoomBroadLinkPositionList(@Query("roomId") roomId: String): Observable<HJLHttpResponse<List<BroadLinkRoomDataBean>>>


    /**学习连接
     */
    @POST("api/broadlinkDevice/addOrUpdate")
    fun requestBroadlinkControlAddOrUpdate(@Body data: LearnConnectDataBean): Observable<HJLHttpResponse<String>>


    /**调整面板位置
     */
    @POST("api/RoomPosition/update")
    fun requestBroadlinkRoomPositionUpdate(@Body data: BroadLinkRoomDataBean): Observable<HJLHttpResponse<String>>


    /**未学习
     */
    @GET("api/broadlinkDevice/getList")
    fun requestAddBroadlinkDeviceList(): Observable<HJLHttpResponse<List<BroadLinkDeviceDataBean>>>


    /**添加人像
     */
    @POST("api/faceImg/addOrUpdate")
    fun requestAddFace(@Body body: FaceUpBean): Observable<HJLHttpResponse<String>>

    /**
     * 上传文件
     */
    @POST("fileUpload/upload")
    fun requestUpload(@Body body: RequestBody): Observable<HJLHttpResponse<String>>

    /**
     * 查询照片
     */
    @GET("api/faceImg/getInfo")
    fun requestFaceImage(@Query("proId") proId: String,@Query("roomId") roomId: String): Observable<JsonObject>

    /**
     * 创建文件目录
     */
    @GET("fileUpload/createUserRoomFile")
    fun requestCreateUserRoomFile(@Query("roomId") roomId: String,@Query("userId") userId: String,@Query("isCreate") isCreate: String): Observable<HJLHttpResponse<String>>

    /**
     * 按家庭关系添加家人人脸
     */
    @FormUrlEncoded
    @POST("family/addFamilyFaceByFamilyShipHjl")
    fun requestAddFamilyFaceByFamilyShipHjl(
        @Field("comId") comId: String, @Field("roomId") roomId: String, @Field("proId") proId: String,
        @Field("familyShip") familyShip: String, @Field("imgUrl") imgUrl: String
    ): Observable<String>


    /**
     * 查询水数据
     */
    @FormUrlEncoded
    @POST("water/getWaterInfo")
    fun requestWaterInfo(
        @Field("id") id: String
    ): Observable<HJLHttpResponse<WaterDataBean>>


    /**
     * 发送水设备指令
     */
    @POST("water/{deviceId}/instruction/{instructionCode}")
    fun requestWaterInstruction(
        @Path("deviceId") deviceId: String,
        @Path("instructionCode") instructionCode: String
    ): Observable<HJLHttpResponse<WaterInstructionDataBean>>

    /**
     * 空调里查询
     */
    @FormUrlEncoded
    @POST("roomDateAir/getList")
    fun requestGetHouseAirInformation(
        @Field("roomId") roomId: String,
        @Field("position") position: String
    ): Observable<HJLHttpResponse<List<AirConditionDataBean>>>

    /**
     * 查询空气探测信息
     */
    @FormUrlEncoded
    @POST("api/hikeAirProbe/getInfo")
    fun requestHikeAirProbeInfo(
        @Field("roomId") roomId: String
    ): Observable<HJLHttpResponse<EnvironmentBean>>

    /**
     * 空调里房间添加
     */
    @FormUrlEncoded
    @POST("roomDateAir/add")
    fun requestAddHouseAirInformation(
        @Field("roomId") roomId: String,
        @Field("content") content: String,
        @Field("use") use: String,
        @Field("position") position: String
    ): Observable<HJLHttpResponse<AirConditionSmartBackDataBean>>


    /**
     * 空调里房间更改
     */
    @FormUrlEncoded
    @POST("roomDateAir/update")
    fun requestUpdateHouseAirInformation(
        @Field("id") id: String,
        @Field("roomId") roomId: String,
        @Field("content") content: String,
        @Field("use") use: String,
        @Field("position") position: String
    ): Observable<HJLHttpResponse<String>>

    /**
     * 空调里房间删除
     */
    @FormUrlEncoded
    @POST("roomDateAir/delete")
    fun requestDeleteHouseAirInformation(
        @Field("id") id: String
    ): Observable<HJLHttpResponse<String>>



    /**
     * Takes no arguments, so the GET carries only what the Retrofit instance itself adds. The
     * payload is a plain list of strings inside the HJLHttpResponse wrapper, so callers read it
     * straight from the wrapper's data with no bean mapping.
     */
    @GET("api/parkingYB/getCarNoCode")
    fun requestGetCarNoCode(): Observable<HJLHttpResponse<List<String>>>


    /**
     * The plate number goes into the URL as the carNo query value, which Retrofit percent-encodes.
     * The parameter is a non-null Kotlin String, so the value is always present in the request,
     * unlike the nullable query values elsewhere in this interface that are dropped when null. The
     * result is parsed into ShortParkingDataBean.
     */
    @GET("api/parkingYB/getCarParkingInfo")
    fun requestGetCarParkingInfo(@Query("carNo") carNo: String): Observable<HJLHttpResponse<ShortParkingDataBean>>


    /**
     * Sends the ParkingInfoDataRowsBean as the serialized request body and payType in the URL
     * query string. The method has no FormUrlEncoded annotation because Retrofit does not allow a
     * Body parameter alongside form fields. It returns the same PayCommonDataBean wrapper as
     * requestPayYBCreateOrder and requestPayCreateOrder, so one response handler can serve all
     * three order calls.
     */
    @POST("api/parkingYB/createOrderMonthParking")
    fun requestPayYBCreateOrderMonthParking(
        @Body pay: ParkingInfoDataRowsBean, @Query("payType") payType: String
    ): Observable<HJLHttpResponse<PayCommonDataBean>>


    /**
     * 支付
     */
    @POST("api/parkingYB/createOrder")
    fun requestPayYBCreateOrder(@Body pay: PayDataToServerBean): Observable<HJLHttpResponse<PayCommonDataBean>>

    /**
     * 支付
     */
    @POST("api/pay/createOrder")
    fun requestPayCreateOrder(@Body pay: PayDataToServerBean): Observable<HJLHttpResponse<PayCommonDataBean>>


    /**户外地址
     */
    @GET("api/location/getLocationByCommunity")
    fun requestGetLocationByCommunity(): Observable<HJLHttpResponse<List<String>>>


    /**
     * 查询已支付
     */
    @POST("api/pay/isPayEnd")
    fun requestIsPayEnd(@Body pay: PayDataToServerBean): Observable<HJLHttpResponse<Boolean>>


    /**
     * 更新支付
     */
    @POST("api/pay/updatePayStatus")
    fun requestPayUpdatePayStatus(@Body pay: PayDataToServerBean): Observable<HJLHttpResponse<PayCommonDataBean>>


    /**
     * 更新车位信息
     */
    @POST("api/parking/updateInformation")
    fun requestUpdateInformation(
        @Body pay: ParkingInfoDataRowsBean,@Query("platform") platform: String = "1"
    ): Observable<HJLHttpResponse<String>>


    /**月租费查询
     */
    @GET("api/parking/getParkingMonthFee")
    fun requestGetParkingMonthFee(@Query("parkingId") parkingId: String): Observable<HJLHttpResponse<ParkingMonthFeeRentDataBean>>


    /**
     * 查询车位信息
     */
    @GET("api/parking/getPage")
    fun requestGetParkingInfo(
        @Query("appUserId") appUserId: String? = null,
        @Query("comId") comId: String, @Query("proId") proId: String? = null,
        @Query("parkingStatus") parkingStatus: String? = null, @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int, @Query("queryCount") queryCount: Boolean,
        @Query("platform") platform: String = "1", @Query("from") from: String? = null
    ): Observable<HJLHttpResponse<ParkingInfoDataBean>>


    /**
     * 查询cmb是否签约
     */
    @FormUrlEncoded
    @POST("api/bank/cmb/isSign")
    fun requestCmbIsSign(
        @Field("appUserId") appUserId: String
    ): Observable<HJLHttpResponse<String>>


    /**
     * 查询招行信息
     */
    @GET("api/bank/cmb/getInfo")
    fun requestCmbInfo(@Query("comId") comId: String, @Query("appUserId") appUserId: String): Observable<HJLHttpResponse<PayCMBDataBean>>


    /**
     * 查询缴费类型
     */
    @GET("api/communityPayType/getCommunityPayTypeList")
    fun requestGetCommunityPayTypeList(
        @Query("comId") comId: String
    ): Observable<HJLHttpResponse<List<PayTypeDataBean>>>


    /**
     * 按家庭关系添加家人人脸
     */
    @FormUrlEncoded
    @POST("family/addFamilyFaceByFamilyShip")
    fun requestFamilyFaceByFamilyShip(
        @Field("comId") comId: String,@Field("roomId") roomId: String,
        @Field("proId") proId: String,@Field("familyShip") familyShip: String
    ): Observable<HJLHttpResponse<AddCustomRongYunDataBean>>


    /**
     * 查询小区功能
     */
    @GET("api/community/getCommunityFunction")
    fun requestGetCommunityFunction(@Query("comId") comId: String?): Observable<HJLHttpResponse<List<VillageFunctionDataBean>>>


    /**
     * 查询小区功能
     */
    @GET("api/community/getCommunityFunctionNew")
    fun requestGetCommunityFunctionNew(
        @Query("comId") comId: String?,
        @Query("version") version: String?
    ): Observable<HJLHttpResponse<VillageFunctionDataNewBean>>

    /**
     * 获取shopping token
     */
    @GET("api/shopping/getToken")
    fun requestGetShoppingToken(
        @Query("appUserId") appUserId: String,@Query("platform") platform: String = "1"
    ): Observable<HJLHttpResponse<StoreTokenDataBean>>


    /**
     * 发送红外指令
     */
    @GET("app/sendInfrared")
    fun requestSendIFRFControlOrder(
        @Query("action") action: String,
        @Query("positionId") positionId: String,@Query("code") code: String?,
        @Query("type") type: String?,@Query("deviceType") deviceType: String,
        @Query("roomId") roomId: String,@Query("mac") mac: String?
    ): Observable<HJLHttpResponse<String>>


    /**
     * 查询fb接口
     */
    @GET("api/fb/getDeviceList")
    fun requestFbDevicesList(
        @Query("roomId") roomId: String,@Query("deviceType") deviceType: String
    ): Observable<String>


    /**
     * 获取访客验证码接口
     */
    @FormUrlEncoded
    @POST("fileUpload/createCode")
    fun requestVisitorAuthCode(
        @Field("noticeType") noticeType: String,
        @Field("roomId") roomId: String,
        @Field("isVideo") isVideo: String,
        @Field("carNumber") carNumber: String,
        @Field("phone") phone: String,
        @Field("name") name: String,
        @Field("sex") sex: String,
        @Field("isTemp") isTemp: String,
        @Field("startTime") startTime: String,
        @Field("endTime") endTime: String
    ): Observable<JsonObject>

    /**
     * 发送访客消息
     */
    @FormUrlEncoded
    @POST("codeMsg/sendVisitorMsg")
    fun requestSendVisitorMsg(
        @Field("noticeType") noticeType: String,
        @Field("roomId") roomId: String,
        @Field("isVideo") isVideo: String,
        @Field("carNumber") carNumber: String,
        @Field("phone") phone: String,
        @Field("name") name: String,
        @Field("sex") sex: String,
        @Field("isTemp") isTemp: String,
        @Field("startTime") startTime: String,
        @Field("endTime") endTime: String,
        @Field("faceImg") faceImg: String?,
        @Field("type") type: String
    ): Observable<JsonObject>


}
