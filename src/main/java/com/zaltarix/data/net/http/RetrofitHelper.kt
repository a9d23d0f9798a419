/*
 * Builds one shared OkHttp client and four Retrofit service proxies from it, then exposes each
 * remote call as a thin method that forwards its arguments to one proxy and returns that proxy's
 * RxJava Observable unchanged. Construction runs init, which must create the client before any
 * proxy because getApiService reads it with !!. After that, the four public service fields hold
 * the proxies that the request methods dereference. Two proxies share one base URL and the other
 * two use their own, but all four share the same cache, interceptors and timeouts. Some wrappers
 * add fixed arguments, supply defaults or reorder parameters before the call, and nothing is sent
 * until a caller subscribes.
 */
package com.zaltarix.data.net.http

import com.zaltarix.data.app.BaseApplication
import com.zaltarix.data.bean.BrandDataBean
import com.zaltarix.data.bean.DeviceAndDetectorsDataBean
import com.zaltarix.data.bean.FaceUpBean
import com.zaltarix.data.bean.ScreenSaverBean
import com.zaltarix.data.bean.ScreenSaverDelBean
import com.zaltarix.data.bean.ad.AdvertisementBean
import com.zaltarix.data.bean.alarm.AlarmsDataBean
import com.zaltarix.data.bean.broadLink.BroadLinkBrandDataBean
import com.zaltarix.data.bean.broadLink.BroadLinkControlCodeDataBean
import com.zaltarix.data.bean.broadLink.BroadLinkDeviceDataBean
import com.zaltarix.data.bean.broadLink.BroadLinkRoomDataBean
import com.zaltarix.data.bean.broadLink.LearnConnectDataBean
import com.zaltarix.data.bean.contextual.ContextualDataBean
import com.zaltarix.data.bean.contextual.ContextualIconDataBean
import com.zaltarix.data.bean.contextual.EditContextualDataBean
import com.zaltarix.data.bean.ez.GetDeviceDataEntity
import com.zaltarix.data.bean.feedback.FeedBackBean
import com.zaltarix.data.bean.haoEn.EncrytKeyDataBean
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.bean.hjl.air.AirConditionDataBean
import com.zaltarix.data.bean.hjl.air.AirConditionSmartBackDataBean
import com.zaltarix.data.bean.hjl.smart.AddSmartDeviceBean
import com.zaltarix.data.bean.hjl.smart.HomeAutomationDataBean
import com.zaltarix.data.bean.hjl.smart.PositionBean
import com.zaltarix.data.bean.hjl.water.WaterInstructionDataBean
import com.zaltarix.data.bean.lecheng.LeChengDataBean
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
import com.zaltarix.data.bean.rongyun.RongYunFaceData
import com.zaltarix.data.bean.rongyun.RongYunFaceImageData
import com.zaltarix.data.bean.rongyun.RongYunFaceUpLoadData
import com.zaltarix.data.bean.rongyun.RongYunLoginData
import com.zaltarix.data.bean.se.LeChengDeviceInfoDataBean
import com.zaltarix.data.bean.se.SecurityDataBean
import com.zaltarix.data.bean.setting.FamilyDataBean
import com.zaltarix.data.bean.setting.HousingManagementDataBean
import com.zaltarix.data.bean.setting.VisitorsDataBean
import com.zaltarix.data.bean.smart.VillageFunctionDataBean
import com.zaltarix.data.bean.smart.VillageFunctionDataNewBean
import com.zaltarix.data.bean.socket.EnvironmentBean
import com.zaltarix.data.bean.store.LogisticalBean
import com.zaltarix.data.bean.store.StoreTokenDataBean
import com.zaltarix.data.net.api.HJLServiceApi
import com.zaltarix.data.net.api.RongYunServiceApi
import com.zaltarix.data.net.api.SecurityOpenApi
import com.zaltarix.data.net.api.StoreServiceApi
import com.zaltarix.data.utils.CachePathUntil
import com.zaltarix.pad.data.bean.hjl.water.WaterDataBean
import com.google.gson.JsonObject

import io.reactivex.Observable

import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Each instance builds its own client, cache object and four proxies when it is constructed, so
 * nothing is shared between two instances of this class.
 */
class RetrofitHelper {


    /**
     * Private and set only by initOkHttp, then read with !! by getApiService. It is null until
     * initOkHttp has run, which is why init calls initOkHttp before the first getApiService.
     */
    private var sOkHttpClient: OkHttpClient? = null

    /**
     * Proxy behind most of the methods below. The wrappers read it with !!, so assigning null from
     * outside makes each of them throw NullPointerException at call time, before any Observable
     * exists. Because it is a public var, it can also be replaced by any other HJLServiceApi
     * implementation.
     */
    var sHJLServiceApi: HJLServiceApi? = null
    /**
     * Only requestStoreGoodsLogistical uses this proxy, and its result is a bare LogisticalBean
     * rather than an HJLHttpResponse wrapper.
     */
    var sStoreOpenApi: StoreServiceApi? = null
    /**
     * Built on the same base URL as sHJLServiceApi but from a different interface. The device,
     * detector, alarm and token calls below therefore reach the same base address through a
     * separate proxy.
     */
    var sSecurityOpenApi: SecurityOpenApi? = null
    /**
     * Used only by the four requestRongYun methods. They return the service's own data types
     * instead of HJLHttpResponse, so callers read success or failure from those types.
     */
    var sRongYunServiceApi: RongYunServiceApi? = null
    /**
     * Assigned in initOkHttp as a network interceptor that hands each request to chain.proceed
     * unchanged. Being lateinit, reading it before initOkHttp throws
     * UninitializedPropertyAccessException, but construction always assigns it through init.
     */
    lateinit var cacheInterceptor: Interceptor

    /**
     * This block runs during construction after the property initializers declared above it, so
     * the null defaults are already in place when init overwrites them. A property with an
     * initializer declared below this block would run afterwards and replace whatever init had
     * set.
     */
    init {
        init()
    }

    /**
     * Order matters here: getApiService dereferences sOkHttpClient with !!. Moving initOkHttp
     * after any getApiService call would throw NullPointerException during construction.
     */
    private fun init() {
        initOkHttp()
        // Retrofit rejects a base URL whose path does not end in '/', so any replacement URL for
        // these four services must keep the trailing slash.
        sHJLServiceApi = getApiService("http://www.api.example:9202/", HJLServiceApi::class.java)
        sSecurityOpenApi = getApiService("http://www.api.example:9202/", SecurityOpenApi::class.java)
        sStoreOpenApi = getApiService("http://203.0.113.10/", StoreServiceApi::class.java)
        // This base URL carries a path segment. Relative endpoint paths in RongYunServiceApi
        // resolve under that segment, while an endpoint path starting with '/' would resolve from
        // the host root instead.
        sRongYunServiceApi = getApiService("http://203.0.113.20/ci/", RongYunServiceApi::class.java)
    }

    /**
     * Assembles the single client that every proxy uses, in this order: disk cache and network
     * interceptor, then application interceptors and logging, then timeouts. It builds the client
     * and stores it in sOkHttpClient.
     */
    private fun initOkHttp() {
        val builder = OkHttpClient.Builder()
        //缓存路径
        val cacheFile = File(CachePathUntil.receiptCacheFilePath(BaseApplication.getBaseApplication(), "Responses"))
        //缓存大小
        val cacheSize: Long = 50 * 1024 * 1024
        //创建缓存
        val cache = Cache(cacheFile, cacheSize)
        //缓存拦截器
        cacheInterceptor = Interceptor { chain -> chain.proceed(chain.request()) }
        // As a network interceptor it sits below the cache. It runs only for requests that
        // actually go to the network and is skipped for responses served from the cache. Because
        // it returns chain.proceed unchanged, what gets cached is decided by the HTTP cache
        // headers of the request and response.
        builder.addNetworkInterceptor(cacheInterceptor)
        // The limit computed above is 50 * 1024 * 1024 = 52,428,800 bytes, and OkHttp evicts older
        // entries once the directory grows past it. OkHttp's cache stores only GET responses that
        // the cache headers allow, so POST calls are never answered from it.
        builder.cache(cache)

        // Application interceptors run in the order they are added. CommonInterceptor sees the
        // request before the logger, so whatever it changes is already present when the logger
        // records it. On the way back, it receives the response after the logger.
        val commonInterceptor = CommonInterceptor()
        //请求头
        builder.addInterceptor(commonInterceptor)
        //log拦截器
        initHttpLogger(builder)
        // Each 10-second limit applies to one phase (connecting, a single read, a single write),
        // not to the whole call. A slow response that keeps delivering bytes can therefore run
        // longer than 10 seconds in total. retryOnConnectionFailure lets one call try further
        // routes or connections before it reports an error.
        builder.connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
        // The built client cannot be changed afterwards. New interceptors or timeouts would need a
        // new client and new proxies, because each Retrofit instance keeps the client it was
        // given.
        sOkHttpClient = builder.build()
    }

    /**
     * 打印网络请求和响应的基本信息
     */
    private fun initHttpLogger(builder: OkHttpClient.Builder) {
        // BASIC logs the method and URL, the response code, the elapsed time and the body size,
        // but no headers or bodies. Query parameters are part of the URL and therefore do appear
        // in the log.
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
        // Added as an application interceptor, so it logs once per call even when OkHttp retries
        // or follows redirects internally, and it also logs calls answered from the cache.
        builder.addInterceptor(httpLoggingInterceptor)
    }

    /**
     * Builds a separate Retrofit instance for each service but hands each the same sOkHttpClient,
     * so the connection pool, cache, interceptors and timeouts are shared. initOkHttp must have
     * run first, or the !! throws NullPointerException.
     */
    private fun <T> getApiService(baseUrl: String, clz: Class<T>): T {
        // CustomGsonConverterFactory handles the request and response bodies for the declared
        // types. RxJava2CallAdapterFactory.create() makes each method return a cold Observable
        // that sends its request on the subscribing thread when subscribed. It sends the request
        // again for every new subscriber.
        val retrofitBuilder: Retrofit = Retrofit.Builder().baseUrl(baseUrl)
                .client(sOkHttpClient!!)
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        // create returns a dynamic proxy of the interface. Retrofit checks a method's annotations
        // the first time that method is called, so a bad annotation shows up at that call rather
        // than here.
        return retrofitBuilder.create(clz)
    }

    /**
     * Every public method from here on has the same shape: one call on a service proxy, returned
     * unchanged. Because the call adapter runs synchronously, callers choose the thread with
     * subscribeOn. On Android, a request made on the main thread throws
     * NetworkOnMainThreadException.
     */
    fun requestLogin(proprietorKey: String, pwd: String): Observable<HJLHttpResponse<LoginDataBean>> {
        return sHJLServiceApi!!.requestLogin(proprietorKey, pwd)
    }

    /**
     * The three strings are forwarded in the same order. The result's data field is typed as
     * String inside HJLHttpResponse.
     */
    fun requestOpenDoor(typeCode: String, deviceId: String, userId: String): Observable<HJLHttpResponse<String>> {
        return sHJLServiceApi!!.requestOpenDoor(typeCode, deviceId, userId)
    }

    fun requestRemoteOpenDoor(phone: String, userId: String): Observable<HJLHttpResponse<String>> {
        return sHJLServiceApi!!.requestRemoteOpenDoor(phone, userId)
    }

    fun requestLoginOut(appUserId: String): Observable<HJLHttpResponse<String>> {
        return sHJLServiceApi!!.requestLoginOut(appUserId)
    }

    /**
     * Forwards proRoomId alone and receives a RoomInformationDataBean inside the HJLHttpResponse
     * wrapper.
     */
    fun requestChangeRoom(proRoomId: String): Observable<HJLHttpResponse<RoomInformationDataBean>> {
        return sHJLServiceApi!!.requestChangeRoom(proRoomId)
    }

    fun requestHomeAutomationConfig(typeId: String, roomId: String): Observable<HJLHttpResponse<HomeAutomationDataBean>> {
        return sHJLServiceApi!!.requestHomeAutomationConfig(typeId, roomId)
    }

    //删除设备
    fun requestDeleteDevice(body: HashMap<String, String>): Observable<HJLHttpResponse<String>> {
        // There are two requestDeleteDevice overloads. This one sends a map through
        // sHJLServiceApi, and the four-string version below goes through sSecurityOpenApi. Kotlin
        // picks the overload by argument types, so passing a HashMap<String, String> selects this
        // one.
        return sHJLServiceApi!!.requestDeleteDevice(body)
    }

    //删除位置
    fun requestDeletePosition(body: HashMap<String, String>): Observable<HJLHttpResponse<String>> {
        return sHJLServiceApi!!.requestDeletePosition(body)
    }

    //智能家居增加设备
    fun requestAddDevice(body: AddSmartDeviceBean): Observable<HJLHttpResponse<AddSmartDeviceBean>> {
        // The same AddSmartDeviceBean type is sent and received back inside the wrapper, as
        // requestAddRoom does with PositionBean.
        return sHJLServiceApi!!.requestAddDevice(body)
    }

    //智能家居增加房间
    fun requestAddRoom(body: PositionBean): Observable<HJLHttpResponse<PositionBean>> {
        return sHJLServiceApi!!.requestAddRoom(body)
    }

    fun requestPhoneNumber(phoneNumber: String): Observable<HJLHttpResponse<PhoneNumberDataBean>> {
        return sHJLServiceApi!!.requestPhoneNumber(phoneNumber)
    }

    /**
     * Forwards all four strings in the order received. codeKey is also a parameter of
     * requestSendPhoneCode, whose result carries only a String.
     */
    fun requestPhoneCode(phoneNumber: String, phoneCode: String, pwd: String,codeKey: String): Observable<HJLHttpResponse<RegisterReceiptDataBean>> {
        return sHJLServiceApi!!.requestPhoneCode(phoneNumber, phoneCode, pwd,codeKey)
    }

    /**
     * Takes a ready-made RequestBody, so the caller decides the content type and encoding; this
     * method adds nothing to it.
     */
    fun requestUpdatePadPwd(requestBody: RequestBody): Observable<HJLHttpResponse<String>> {
        return sHJLServiceApi!!.requestUpdatePadPwd(requestBody)
    }

    fun requestSendPhoneCode(phoneNumber: String, codeKey: String): Observable<HJLHttpResponse<String>> {
        return sHJLServiceApi!!.requestSendPhoneCode(phoneNumber, codeKey)
    }

    /**
     * userId is required, while the five profile fields are nullable and forwarded as they are.
     * How a null is sent is decided by the annotations in HJLServiceApi.
     */
    fun requestSaveUserInfo(userId: String, userName: String?, nickName: String?, headPortrait: String?, sex: String?, birthday: String?): Observable<HJLHttpResponse<String>> {
        return sHJLServiceApi!!.requestSaveUserInfo(userId, userName, nickName, headPortrait, sex, birthday)
    }

    /**
     * Returns the raw response as Observable<String> instead of HJLHttpResponse, so the caller
     * parses the text and checks for errors itself.
     */
    fun requestFbDevicesList(roomId: String, deviceType: String): Observable<String> {
        return sHJLServiceApi!!.requestFbDevicesList(roomId, deviceType)
    }

    fun requestUserRoomList(appUserId: String): Observable<HJLHttpResponse<UserRoomListBean>> {
        return sHJLServiceApi!!.requestUserRoomList(appUserId)
    }

    /**
     * Like requestUpdatePadPwd, it forwards a caller-built RequestBody without touching it.
     */
    fun requestUpload(requestBody: RequestBody): Observable<HJLHttpResponse<String>> {
        return sHJLServiceApi!!.requestUpload(requestBody)
    }

    /**
     * Also typed as a plain String rather than HJLHttpResponse, so success has to be read from the
     * text by the caller.
     */
    fun requestAddFamilyFaceByFamilyShipHjl(comId: String, roomId: String, proId: String, familyShip: String, imgUrl: String): Observable<String> {
        return sHJLServiceApi!!.requestAddFamilyFaceByFamilyShipHjl(comId, roomId, proId, familyShip, imgUrl)
    }

    fun requestVisitorAuthCode(noticeType: String,
                               roomId: String,
                               isVideo: String,
                               carNumber: String,
                               phone: String,
                               name: String,
                               sex: String,
                               isTemp: String,
                               startTime: String,
                               endTime: String): Observable<JsonObject> {
        // All ten parameters are non-null strings passed in the same order. The result is an
        // untyped JsonObject, so the caller reads fields by name.
        return sHJLServiceApi!!.requestVisitorAuthCode(noticeType, roomId, isVideo, carNumber, phone, name, sex, isTemp, startTime, endTime)
    }

    fun requestSendVisitorMsg(noticeType: String, roomId: String, isVideo: String, carNumber: String, phone: String, name: String, sex: String, isTemp: String, startTime: String, endTime: String, faceImg: String?, type: String): Observable<JsonObject> {
        // Takes the same first ten arguments as requestVisitorAuthCode, plus faceImg, which may be
        // null, and a trailing type. The result is again an untyped JsonObject.
        return sHJLServiceApi!!.requestSendVisitorMsg(noticeType, roomId, isVideo, carNumber, phone, name, sex, isTemp, startTime, endTime, faceImg, type)
    }

    fun requestValidatePhone(phoneNumber: String): Observable<HJLHttpResponse<Int>> {
        // Unlike most wrappers here, the payload is an Int inside the HJLHttpResponse.
        return sHJLServiceApi!!.requestValidatePhone(phoneNumber)
    }

    fun requestResetPwd(phoneNumber: String, pwd: String): Observable<HJLHttpResponse<String>> {
        return sHJLServiceApi!!.requestResetPwd(phoneNumber, pwd)
    }

    fun requestGetCommunity(vName: String): Observable<HJLHttpResponse<List<CommunityDataBean>>> {
        // Returns a list wrapped in HJLHttpResponse. requestGetBuilding, requestGetUnit and
        // requestGetFloor follow the same list shape.
        return sHJLServiceApi!!.requestGetCommunity(vName)
    }

    fun requestGetBuilding(comId: String): Observable<HJLHttpResponse<List<BuildingDataBean>>> {
        return sHJLServiceApi!!.requestGetBuilding(comId)
    }

    fun requestGetFloor(unitId: String): Observable<HJLHttpResponse<List<FloorDataBean>>> {
        // Appends two fixed arguments, "0" and "1", after unitId. Callers of this method cannot
        // change them; changing them means calling sHJLServiceApi directly.
        return sHJLServiceApi!!.requestGetFloor(unitId, "0", "1")
    }

    fun requestGetUnit(buildingId: String): Observable<HJLHttpResponse<List<UnitDataBean>>> {
        return sHJLServiceApi!!.requestGetUnit(buildingId)
    }

    fun requestValidateHouse(phoneNumber: String, roomId: String): Observable<HJLHttpResponse<String>> {
        return sHJLServiceApi!!.requestValidateHouse(phoneNumber, roomId)
    }

    fun controlAndReadScene(content: String, macAddress: String): Observable<HJLHttpResponse<String>> {
        return sHJLServiceApi!!.controlAndReadScene(content, macAddress)
    }

    /**
     * Only typeId and deviceType are required. The other six may be null and are forwarded as
     * null. data is an Int? rather than a String, so it is the one numeric argument in the call.
     */
    fun requestControlOrder(typeId: String,
                            positionId: String?,
                            deviceId: String?,
                            deviceType: String,
                            controlCode: String?,
                            code: String?,
                            data: Int?,
                            mac: String?): Observable<HJLHttpResponse<String>> {
        return sHJLServiceApi!!.requestControlOrder(typeId, positionId, deviceId, deviceType, controlCode, code, data, mac)
    }

    /**
     * Only code may be null here; action, positionId, type, deviceType, roomId and mac must be
     * supplied.
     */
    fun requestSendIFRFControlOrder(action: String, positionId: String, code: String?, type: String, deviceType: String, roomId: String, mac: String): Observable<HJLHttpResponse<String>> {
        return sHJLServiceApi!!.requestSendIFRFControlOrder(action, positionId, code, type, deviceType, roomId, mac)
    }

    fun requestSendZigBeeControlOrder(positionId: String,
                                      code: String?,
                                      controlCode: String,
                                      zigBeeMsg: String,
                                      deviceType: String,
                                      roomId: String): Observable<HJLHttpResponse<String>> {
        // code is the only nullable argument, while controlCode and zigBeeMsg are required
        // strings.
        return sHJLServiceApi!!.requestSendZigBeeControlOrder(positionId, code, controlCode, zigBeeMsg, deviceType, roomId)
    }

    //设备反馈
    fun requestDeviceInformation(typeId: String, positionId: String, deviceId: String, deviceType: String, mac: String?): Observable<HJLHttpResponse<String>> {
        // mac is nullable and the other four are required, in the same order as
        // requestControlOrder's first four parameters.
        return sHJLServiceApi!!.requestDeviceInformation(typeId, positionId, deviceId, deviceType, mac)
    }

    /**
     * This is the four-string overload of requestDeleteDevice. It is routed to sSecurityOpenApi,
     * unlike the map-based version above.
     */
    fun requestDeleteDevice(roomId: String, deviceSerial: String, brandId: String, deviceId: String): Observable<HJLHttpResponse<String>> {
        return sSecurityOpenApi!!.requestDeleteDevice(roomId, deviceSerial, brandId, deviceId)
    }

    fun requestOnlineDevice(roomId: String, deviceSerial: String, isOnlineStatus: String): Observable<HJLHttpResponse<String>> {
        // isOnlineStatus is passed as a String, not a Boolean or Int.
        return sSecurityOpenApi!!.requestOnlineDevice(roomId, deviceSerial, isOnlineStatus)
    }

    fun requestUpdateAlarmMessage(appUserId: String, messageIds: String): Observable<HJLHttpResponse<String>> {
        // Appends a fixed "1" after messageIds. requestUpdateAlarmMessageAll and
        // requestDeleteAlarmMessage append the same fixed "1" after their own arguments.
        return sSecurityOpenApi!!.requestUpdateAlarmMessage(appUserId, messageIds, "1")
    }

    fun requestUpdateAlarmMessageAll(appUserId: String, roomId: String): Observable<HJLHttpResponse<String>> {
        return sSecurityOpenApi!!.requestUpdateAlarmMessageAll(appUserId, roomId, "1")
    }

    fun requestDeleteAlarmMessage(messageIds: String): Observable<HJLHttpResponse<String>> {
        return sSecurityOpenApi!!.requestDeleteAlarmMessage(messageIds, "1")
    }

    fun requestGetDeviceOnLineStatus(roomId: String?, deviceSerial: String): Observable<HJLHttpResponse<GetDeviceDataEntity>> {
        // roomId may be null while deviceSerial is required. The call goes to
        // requestGetDeviceOnlineStatus, whose name differs from this wrapper only in letter case.
        return sSecurityOpenApi!!.requestGetDeviceOnlineStatus(roomId, deviceSerial)
    }

    fun requestEzAddDevice(roomId: String, deviceSerial: String, validateCode: String, brandId: String, deviceType: String, deviceModelId: String): Observable<HJLHttpResponse<String>> {
        // All six arguments are required strings, forwarded in the same order.
        return sSecurityOpenApi!!.requestEzAddDevice(roomId, deviceSerial, validateCode, brandId, deviceType, deviceModelId)
    }

    fun requestFbAddDevice(qrCode: String, bindid: String, bindstr: String, deviceModelId: String, roomId: String, brandId: String, deviceType: String): Observable<HJLHttpResponse<String>> {
        return sSecurityOpenApi!!.requestFbAddDevice(qrCode, bindid, bindstr, deviceModelId, roomId, brandId, deviceType)
    }

    fun requestDeviceDefenceSetNew(roomId: String, isDefence: Int): Observable<HJLHttpResponse<String>> {
        // isDefence is an Int, passed through without any range check.
        return sSecurityOpenApi!!.requestDeviceDefenceSetNew(roomId, isDefence)
    }

    fun requestUpdateDeviceName(deviceId: String, deviceName: String): Observable<HJLHttpResponse<String>> {
        return sSecurityOpenApi!!.requestUpdateDeviceName(deviceId, deviceName)
    }

    fun requestUpdateDetectorName(roomId: String, deviceSerial: String, detectorSerial: String, detectorName: String): Observable<HJLHttpResponse<String>> {
        return sSecurityOpenApi!!.requestUpdateDetectorName(roomId, deviceSerial, detectorSerial, detectorName)
    }

    fun requestGetDeviceAndDetector(roomId: String): Observable<HJLHttpResponse<SecurityDataBean>> {
        // Delegates to requestDeviceAndDetector, a name without the Get prefix, and returns a
        // SecurityDataBean.
        return sSecurityOpenApi!!.requestDeviceAndDetector(roomId)
    }

    fun requestDeleteDetector(roomId: String, deviceSerial: String, detectorSerial: String): Observable<HJLHttpResponse<String>> {
        return sSecurityOpenApi!!.requestDeleteDetector(roomId, deviceSerial, detectorSerial)
    }

    fun requestSwitchCamera(roomId: String, deviceSerial: String, enable: Int): Observable<HJLHttpResponse<String>> {
        // enable is an Int forwarded unchanged; no check limits it to particular values.
        return sSecurityOpenApi!!.requestSwitchCamera(roomId, deviceSerial, enable)
    }

    fun requestCancelAlarm(roomId: String): Observable<HJLHttpResponse<String>> {
        return sSecurityOpenApi!!.requestCancelAlarm(roomId)
    }

    fun requestYsToken(account: String, roomId: String): Observable<HJLHttpResponse<String>> {
        return sSecurityOpenApi!!.requestYsToken(account, roomId)
    }

    fun requestGetAlarmMsg(roomId: String?, appUserId: String, pageIndex: Int, pageSize: Int, isRead: String?): Observable<HJLHttpResponse<AlarmsDataBean>> {
        // Inserts a fixed "1" between appUserId and pageIndex and appends true. roomId and isRead
        // may be null. Example: ("r", "u", 2, 20, null) forwards ("r", "u", "1", 2, 20, null,
        // true).
        return sSecurityOpenApi!!.requestGetAlarmMsg(roomId, appUserId, "1", pageIndex, pageSize, isRead, true)
    }

    fun requestGetBrandList(): Observable<HJLHttpResponse<List<BrandDataBean>>> {
        // Takes no arguments and returns a list of BrandDataBean.
        return sSecurityOpenApi!!.requestGetBrandList()
    }

    fun requestGetDeviceModelList(brandId: String): Observable<HJLHttpResponse<List<DeviceAndDetectorsDataBean>>> {
        // The brandId argument selects the list of device models returned.
        return sSecurityOpenApi!!.requestGetDeviceModelList(brandId)
    }

    fun requestAddHouseAirInformation(roomId: String, content: String, use: String, position: String): Observable<HJLHttpResponse<AirConditionSmartBackDataBean>> {
        // Adding an entry returns an AirConditionSmartBackDataBean, while delete and update below
        // identify the entry by its id and return only a String payload.
        return sHJLServiceApi!!.requestAddHouseAirInformation(roomId, content, use, position)
    }

    fun requestDeleteHouseAirInformation(id: String): Observable<HJLHttpResponse<String>> {
        return sHJLServiceApi!!.requestDeleteHouseAirInformation(id)
    }

    fun requestUpdateHouseAirInformation(id: String, roomId: String, content: String, use: String, position: String): Observable<HJLHttpResponse<String>> {
        return sHJLServiceApi!!.requestUpdateHouseAirInformation(id, roomId, content, use, position)
    }

    fun requestGetHouseAirInformation(roomId: String, position: String): Observable<HJLHttpResponse<List<AirConditionDataBean>>> {
        // Uses the same roomId and position pair that requestAddHouseAirInformation takes, and
        // returns a list of AirConditionDataBean.
        return sHJLServiceApi!!.requestGetHouseAirInformation(roomId, position)
    }

    fun requestSendBind(registrationId: String, proId: String, comId: String): Observable<HJLHttpResponse<String>> {
        // Inserts a fixed "2" between registrationId and proId; callers supply only the other
        // three values.
        return sHJLServiceApi!!.requestSendBind(registrationId, "2", proId, comId)
    }

    fun requestMusic(value: String, macAddress: String?): Observable<HJLHttpResponse<String>> {
        // macAddress may be null; value is required.
        return sHJLServiceApi!!.requestMusic(value, macAddress)
    }

    fun requestWaterInfo(waterId: String): Observable<HJLHttpResponse<WaterDataBean>> {
        return sHJLServiceApi!!.requestWaterInfo(waterId)
    }

    fun requestWaterInstruction(deviceId: String, instructionCode: String): Observable<HJLHttpResponse<WaterInstructionDataBean>> {
        return sHJLServiceApi!!.requestWaterInstruction(deviceId, instructionCode)
    }

    fun requestHikeAirProbeInfo(roomId: String): Observable<HJLHttpResponse<EnvironmentBean>> {
        return sHJLServiceApi!!.requestHikeAirProbeInfo(roomId)
    }

    fun requestAllPropertyService(comId: String): Observable<HJLHttpResponse<List<PropertyServiceDataBean>>> {
        // Appends a fixed "1" after comId.
        return sHJLServiceApi!!.requestAllPropertyService(comId, "1")
    }

    fun requestCreatePropertyServiceSubItem(serviceId: String): Observable<HJLHttpResponse<CreatePropertyServiceDataBean>> {
        // Delegates to requestAddPropertyServiceSubItem, so the wrapper name and the interface
        // method name differ.
        return sHJLServiceApi!!.requestAddPropertyServiceSubItem(serviceId)
    }

    fun requestPropertyReport(comId: String, roomId: String, serveId: String, userId: String, pageIndex: Int, pageSize: Int): Observable<HJLHttpResponse<MaintainDataBean>> {
        // After userId it inserts two fixed string values, then pageIndex and pageSize, then true
        // and "1". Example: (c, r, s, u, 1, 10) forwards c, r, s, u, the two fixed values, 1, 10,
        // true, "1".
        return sHJLServiceApi!!.requestPropertyReport(comId, roomId, serveId, userId, "", "", pageIndex, pageSize, true, "1")
    }

    fun requestPropertyReportInfo(serviceId: String, userId: String): Observable<HJLHttpResponse<MaintainRowsBean>> {
        return sHJLServiceApi!!.requestPropertyReportInfo(serviceId, userId)
    }

    fun uploadPropertyService(propertyServiceJson: MaintainRowsBean): Observable<HJLHttpResponse<String>> {
        // Sends a whole MaintainRowsBean object as the argument instead of separate fields.
        return sHJLServiceApi!!.uploadPropertyService(propertyServiceJson)
    }

    //添加评价
    fun uploadServeEvaluate(evaluateListBean: EvaluateListBean): Observable<HJLHttpResponse<String>> {
        return sHJLServiceApi!!.uploadServeEvaluate(evaluateListBean)
    }

    //添加评论
    fun uploadServeAddProprietorReply(replyListBean: ReplyListBean): Observable<HJLHttpResponse<String>> {
        return sHJLServiceApi!!.uploadServeAddProprietorReply(replyListBean)
    }

    fun requestCommunityNotice(comId: String, userType: String, appUserId: String, pageIndex: Int, pageSize: Int = 10, queryCount: Boolean = true, status: String = "", platform: String = "1"): Observable<HJLHttpResponse<SystemAnnouncementDataBean>> {
        // This method takes userType before appUserId but passes appUserId first to the API, so
        // callers follow this method's order, not the API's. pageSize defaults to 10, queryCount
        // to true and platform to "1". Example: requestCommunityNotice(c, t, u, 1) forwards (c, u,
        // t, 1, 10, true, status default, "1").
        return sHJLServiceApi!!.requestCommunityNotice(comId, appUserId, userType, pageIndex, pageSize, queryCount, status, platform)
    }

    fun requestSystemNotice(userType: String, appUserId: String, pageIndex: Int, pageSize: Int = 10, queryCount: Boolean = true, status: String = "", platform: String = "1"): Observable<HJLHttpResponse<SystemAnnouncementDataBean>> {
        // Same swap as requestCommunityNotice: userType comes before appUserId here and after it
        // in the forwarded call. The defaults are the same as well.
        return sHJLServiceApi!!.requestSystemNotice(appUserId, userType, pageIndex, pageSize, queryCount, status, platform)
    }

    fun requestSystemApplyMessage(roomId: String, proId: String, pageIndex: Int, pageSize: Int = 10, checkStatus: String? = null, queryCount: Boolean = true): Observable<HJLHttpResponse<SystemApplyDataBean>> {
        // Moves checkStatus, which defaults to null, ahead of pageIndex in the forwarded call.
        // pageSize defaults to 10 and queryCount to true.
        return sHJLServiceApi!!.requestSystemApplyMessage(roomId, proId, checkStatus, pageIndex, pageSize, queryCount)
    }

    fun requestCheckApplyMessage(proId: String, proRoomId: String, familyShip: String? = null, familyId: String, checkStatus: String): Observable<HJLHttpResponse<String>> {
        // familyShip has a default of null but sits before familyId and checkStatus, which have
        // none. A caller can omit it only by naming those later arguments.
        return sHJLServiceApi!!.requestCheckApplyMessage(proId, proRoomId, familyShip, familyId, checkStatus)
    }

    fun requestDeleteFamily(proId: String, familyId: String, comId: String): Observable<HJLHttpResponse<String>> {
        return sHJLServiceApi!!.requestDeleteFamily(proId, familyId, comId)
    }

    fun requestUpdateFamilyShipInfo(proId: String, familyId: String, familyShip: String): Observable<HJLHttpResponse<String>> {
        // The three strings go through in the same order. familyShip must be non-null here, unlike
        // in requestCheckApplyMessage.
        return sHJLServiceApi!!.requestUpdateFamilyShipInfo(proId, familyId, familyShip)
    }

    fun requestFamilyShips(): Observable<HJLHttpResponse<List<FamilyShipDataBean>>> {
        return sHJLServiceApi!!.requestFamilyShips()
    }

    fun requestRemindProprietor(roomId: String): Observable<HJLHttpResponse<String>> {
        return sHJLServiceApi!!.requestRemindProprietor(roomId)
    }

    fun requestNewAlarmMsg(roomId: String): Observable<HJLHttpResponse<String>> {
        return sHJLServiceApi!!.requestNewAlarmMsg(roomId)
    }

    fun requestPropertyMsgNotReadCountTotal(appUserId: String, comId: String, roomId: String): Observable<HJLHttpResponse<ParkingMessageDataBean>> {
        // The payload type is ParkingMessageDataBean, although the arguments are the same three
        // ids that the other unread-count calls take.
        return sHJLServiceApi!!.requestPropertyMsgNotReadCountTotal(appUserId, comId, roomId)
    }

    fun requestNewApplyForFamilyMsg(roomId: String, proId: String, checkStatus: String): Observable<HJLHttpResponse<String>> {
        return sHJLServiceApi!!.requestNewApplyForFamilyMsg(roomId, proId, checkStatus)
    }

    fun requestNewNoticeMsg(comId: String, userType: String, status: String): Observable<HJLHttpResponse<String>> {
        return sHJLServiceApi!!.requestNewNoticeMsg(comId, userType, status)
    }

    //新的系统消息如...是否拥有新邀请消息
    fun requestNewSystemMsg(comId: String, roomId: String, proId: String, checkStatus: String?, userType: String, status: String): Observable<HJLHttpResponse<String>> {
        // checkStatus may be null and is forwarded as null; the other five arguments are required.
        return sHJLServiceApi!!.requestNewSystemMsg(comId, roomId, proId, checkStatus, userType, status)
    }

    fun requestMsgNotReadCount(appUserId: String, comId: String, roomId: String, proId: String, userType: String): Observable<HJLHttpResponse<MessageNotReadDataBean>> {
        // Inserts null between proId and userType and appends a fixed "1".
        // requestSystemMsgNotReadCount below builds its call the same way.
        return sHJLServiceApi!!.requestMsgNotReadCount(appUserId, comId, roomId, proId, null, userType, "1")
    }

    fun requestSystemMsgNotReadCount(appUserId: String, comId: String, roomId: String, proId: String, userType: String): Observable<HJLHttpResponse<SystemTypeDataBean>> {
        // Same argument handling as requestMsgNotReadCount, but the payload type is
        // SystemTypeDataBean.
        return sHJLServiceApi!!.requestSystemMsgNotReadCount(appUserId, comId, roomId, proId, null, userType, "1")
    }

    fun requestMyFamilyPage(proId: String, pageIndex: Int, pageSize: Int, queryCount: Boolean): Observable<HJLHttpResponse<FamilyDataBean>> {
        return sHJLServiceApi!!.requestMyFamilyPage(proId, pageIndex, pageSize, queryCount)
    }

    fun requestSendFamilyInvitation(comId: String, roomId: String, proId: String, name: String, phone: String, familyShip: String? = null): Observable<HJLHttpResponse<String>> {
        // familyShip is last and defaults to null, so callers can drop it without naming any
        // argument.
        return sHJLServiceApi!!.requestSendFamilyInvitation(comId, roomId, proId, name, phone, familyShip)
    }

    fun requestRoomList(proId: String, pageIndex: Int, pageSize: Int, queryCount: Boolean): Observable<HJLHttpResponse<HousingManagementDataBean>> {
        // Appends a fixed "1" after queryCount.
        return sHJLServiceApi!!.requestRoomList(proId, pageIndex, pageSize, queryCount, "1")
    }

    fun requestCodeMessageList(roomId: String, pageIndex: Int, pageSize: Int = 10): Observable<HJLHttpResponse<VisitorsDataBean>> {
        // pageSize defaults to 10, and queryCount is fixed to true for every call.
        return sHJLServiceApi!!.requestCodeMessageList(roomId, pageIndex, pageSize, true)
    }

    fun requestCreateUserRoomFile(roomId: String, userId: String, isCreate: String = "0"): Observable<HJLHttpResponse<String>> {
        // isCreate defaults to "0" and is forwarded as given.
        return sHJLServiceApi!!.requestCreateUserRoomFile(roomId, userId, isCreate)
    }

    fun requestGetLocationByCommunity(): Observable<HJLHttpResponse<List<String>>> {
        return sHJLServiceApi!!.requestGetLocationByCommunity()
    }

    fun requestGetPropertyMsgNotReadCount(appUserId: String, roomId: String, pageIndex: Int, pageSize: Int): Observable<HJLHttpResponse<PropertyMessageDataBean>> {
        // Appends queryCount true after pageSize.
        return sHJLServiceApi!!.requestGetPropertyMsgNotReadCount(appUserId, roomId, pageIndex, pageSize, true)
    }

    fun requestGetNotReadCount(appUserId: String, roomId: String, comId: String, userType: String): Observable<HJLHttpResponse<Int>> {
        // The payload is a bare Int inside HJLHttpResponse.
        return sHJLServiceApi!!.requestGetNotReadCount(appUserId, roomId, comId, userType)
    }

    fun requestGetRoomChargeCountByYear(comId: String, roomId: String, year: String, status: String? = null): Observable<HJLHttpResponse<Map<String, HouseBillBean>>> {
        // The API receives status before year, in the reverse of this method's order; status
        // defaults to null. The result is a map from string keys to HouseBillBean.
        return sHJLServiceApi!!.requestGetRoomChargeCountByYear(comId, roomId, status, year)
    }

    fun requestMirror(roomId: String, deviceSerial: String): Observable<HJLHttpResponse<String>> {
        // One of the few calls in this part that uses sSecurityOpenApi.
        return sSecurityOpenApi!!.requestMirror(roomId, deviceSerial)
    }

    fun requestGetPayChargeByYear(comId: String, roomId: String, year: String, month: String? = null, payStatus: String? = null, status: String? = null): Observable<HJLHttpResponse<Map<String, List<WaitBillBean>>>> {
        // Reorders to (comId, roomId, payStatus, status, year, month). Example: (c, r, "2024")
        // forwards (c, r, null, null, "2024", null). The result maps string keys to lists of
        // WaitBillBean.
        return sHJLServiceApi!!.requestGetPayChargeByYear(comId, roomId, payStatus, status, year, month)
    }

    fun requestGetCommunityFunction(comId: String?): Observable<HJLHttpResponse<List<VillageFunctionDataBean>>> {
        // comId may be null and is forwarded as null.
        return sHJLServiceApi!!.requestGetCommunityFunction(comId)
    }

    //获取所有开启的功能
    fun requestGetCommunityFunctionNew(comId: String?): Observable<HJLHttpResponse<VillageFunctionDataNewBean>>{
        // Adds a null second argument; the result is a single VillageFunctionDataNewBean, not a
        // list.
        return sHJLServiceApi!!.requestGetCommunityFunctionNew(comId,null)
    }

    //统一支付创建订单
    fun requestPayCreateOrder(pay: PayDataToServerBean): Observable<HJLHttpResponse<PayCommonDataBean>> {
        // Order creation, status update and requestIsPayEnd all take a PayDataToServerBean. The
        // first two return a PayCommonDataBean.
        return sHJLServiceApi!!.requestPayCreateOrder(pay)
    }

    // 统一支付更新订单状态
    fun requestPayUpdatePayStatus(pay: PayDataToServerBean): Observable<HJLHttpResponse<PayCommonDataBean>> {
        return sHJLServiceApi!!.requestPayUpdatePayStatus(pay)
    }

    //查询缴费是否已结束
    fun requestIsPayEnd(pay: PayDataToServerBean): Observable<HJLHttpResponse<Boolean>> {
        // The payload is a Boolean inside HJLHttpResponse.
        return sHJLServiceApi!!.requestIsPayEnd(pay)
    }

    //浩恩获取加密key
    fun requestHaoEnEncryptKey(roomId: String): Observable<HJLHttpResponse<EncrytKeyDataBean>> {
        // Puts a fixed "1" before roomId.
        return sSecurityOpenApi!!.requestHaoEnEncryptKey("1", roomId)
    }

    //获取浩恩token
    fun requestHaoEnToken(roomId: String): Observable<HJLHttpResponse<String>> {
        return sSecurityOpenApi!!.requestHaoEnToken(roomId)
    }

    //增加防护设备
    fun requestHaoEnAddDevice(barcode: String,
                              macAddress: String,
                              encryptKey: String,
                              deviceModelId: String,
                              roomId: String,
                              deviceType: String): Observable<HJLHttpResponse<String>> {
        // Inserts a fixed "1" after macAddress and a fixed "2" after roomId. Example: (b, m, k, d,
        // r, t) forwards (b, m, "1", k, d, r, "2", t).
        return sSecurityOpenApi!!.requestHaoEnAddDevice(barcode, macAddress, "1", encryptKey, deviceModelId, roomId, "2", deviceType)
    }

    //浩恩增加设备
    fun requestHaoEnAddDeviceNew(barcode: String,
                                 serverAddre: String,
                                 encryptKey: String,
                                 deviceModelId: String,
                                 roomId: String,
                                 deviceType: String): Observable<HJLHttpResponse<String>> {
        // Unlike requestHaoEnAddDevice, it sends serverAddre in the second slot and inserts no
        // "1". It only adds the fixed "2" after roomId.
        return sSecurityOpenApi!!.requestHaoEnAddDeviceNew(barcode, serverAddre, encryptKey,deviceModelId, roomId, "2", deviceType)
    }

    //增加探测设备
    fun requestHaoEnAddDetector(barcode: String,
                              deviceId: String,
                              roomId: String): Observable<HJLHttpResponse<String>> {
        // Forwards the barcode, deviceId and roomId in order.
        return sSecurityOpenApi!!.requestHaoEnAddDetector(barcode, deviceId, roomId)
    }

    //浩恩删除探测设备
    fun requestHaoEnDeleteDetector(detectorId: String,
                              roomId: String): Observable<HJLHttpResponse<String>> {
        return sSecurityOpenApi!!.requestHaoEnDeleteDetector(detectorId, roomId)
    }

    //删除探测设备
    fun requestFbDeleteDetector(roomId: String,
                                   deviceId: String,
                                   uuid: String,
                                   ieee: String): Observable<HJLHttpResponse<String>> {
        // uuid and ieee are passed after deviceId, in that order.
        return sSecurityOpenApi!!.requestFbDeleteDetector(roomId, deviceId, uuid, ieee)
    }

    //浩恩删除主设备
    fun requestHaoEnDeleteDevice(roomId: String,
                              brandId: String,
                              deviceId: String): Observable<HJLHttpResponse<String>> {
        // brandId comes between roomId and deviceId, the same order as in the four-string
        // requestDeleteDevice overload.
        return sSecurityOpenApi!!.requestHaoEnDeleteDevice(roomId, brandId, deviceId)
    }

    //浩恩修改探测设备
    fun requestHaoEnUpdateDetector(detectorId: String,
                                   name: String,
                                   roomId: String): Observable<HJLHttpResponse<String>> {
        return sSecurityOpenApi!!.requestHaoEnUpdateDetector(detectorId, name, roomId)
    }

    //修改探测设备
    fun requestFbUpdateDetector(detectorId: String,
                                   name: String,
                                   roomId: String,
                                   uuid: String): Observable<HJLHttpResponse<String>> {
        // Same as requestHaoEnUpdateDetector but with a trailing uuid, sent through a different
        // interface method.
        return sSecurityOpenApi!!.requestFbUpdateDetector(detectorId, name, roomId, uuid)
    }

    //浩恩修改主设备名称
    fun requestHaoEnUpdateDevice(deviceId: String,
                              name: String): Observable<HJLHttpResponse<String>> {
        return sSecurityOpenApi!!.requestHaoEnUpdateDevice(deviceId, name)
    }

    //乐橙设备修改名称
    fun requestLeChengUpdateDevice(deviceId: String,
                                   name: String): Observable<HJLHttpResponse<String>> {
        return sSecurityOpenApi!!.requestLeChengUpdateDevice(deviceId, name)
    }

    //修改主设备名称
    fun requestFbUpdateDevice(deviceId: String,
                                   name: String): Observable<HJLHttpResponse<String>> {
        return sSecurityOpenApi!!.requestFbUpdateDevice(deviceId, name)
    }

    //乐橙增加设备
    fun requestLeChengAddDevice(deviceId: String,
                              code: String,
                              deviceModelId: String,
                              roomId: String,
                              brandId: String,
                              deviceType: String): Observable<HJLHttpResponse<String>> {
        // brandId and deviceType come last, after roomId.
        return sSecurityOpenApi!!.requestLeChengAddDevice(deviceId, code, deviceModelId, roomId, brandId, deviceType)
    }

    //乐橙删除设备
    fun requestLeChengDeleteDevice(deviceId: String): Observable<HJLHttpResponse<String>> {
        return sSecurityOpenApi!!.requestLeChengDeleteDevice(deviceId)
    }

    //删除一代主机设备
    fun requestFbDeleteDevice(roomId: String,
                                 deviceId: String): Observable<HJLHttpResponse<String>> {
        // Needs both roomId and deviceId, while requestLeChengDeleteDevice needs only deviceId.
        return sSecurityOpenApi!!.requestFbDeleteDevice(roomId, deviceId)
    }

    //获取乐橙token
    fun requestLeChengToken(roomId: String): Observable<HJLHttpResponse<String>> {
        return sSecurityOpenApi!!.requestLeChengToken(roomId)
    }

    //获取主机是否在线
    fun requestLeChengDeviceInfo(deviceId: String,
                                 roomId: String): Observable<HJLHttpResponse<LeChengDeviceInfoDataBean>> {
        // Returns a LeChengDeviceInfoDataBean; requestLeChengDeviceInfoByLeCheng below takes only
        // deviceId and returns a LeChengDataBean instead.
        return sSecurityOpenApi!!.requestLeChengDeviceInfo(deviceId, roomId)
    }

    //获取主机是否在线  来自乐橙
    fun requestLeChengDeviceInfoByLeCheng(deviceId: String): Observable<HJLHttpResponse<LeChengDataBean>> {
        return sSecurityOpenApi!!.requestLeChengDeviceInfoByLeCheng(deviceId)
    }

    //乐橙镜像
    fun requestLeChengMirror(deviceId: String,
                             direction: String,
                             roomId: String): Observable<HJLHttpResponse<String>> {
        // direction is passed as a String between deviceId and roomId.
        return sSecurityOpenApi!!.requestLeChengMirror(deviceId, direction, roomId)
    }

    //获取商城Token
    fun requestGetShoppingToken(appUserId: String): Observable<HJLHttpResponse<StoreTokenDataBean>> {
        // Goes through sHJLServiceApi rather than sStoreOpenApi, even though
        // requestStoreGoodsLogistical uses the store proxy.
        return sHJLServiceApi!!.requestGetShoppingToken(appUserId)
    }

    //获取广告列表
    fun requestAdvertisementList(comId: String, code: String): Observable<HJLHttpResponse<List<AdvertisementBean>>> {
        return sHJLServiceApi!!.requestAdvertisementList(comId, code)
    }

    //建议反馈添加
    fun requestSuggestionAdd(suggestion: FeedBackBean): Observable<HJLHttpResponse<String>> {
        return sHJLServiceApi!!.requestSuggestionAdd(suggestion)
    }

    //获取社区支付类型
    fun requestGetCommunityPayTypeList(comId: String): Observable<HJLHttpResponse<List<PayTypeDataBean>>> {
        return sHJLServiceApi!!.requestGetCommunityPayTypeList(comId)
    }

    //获取物流信息
    fun requestStoreGoodsLogistical(value: String): Observable<LogisticalBean> {
        // The only call on sStoreOpenApi. It returns a bare LogisticalBean with no HJLHttpResponse
        // wrapper, so errors must be detected from that bean.
        return sStoreOpenApi!!.requestStoreGoodsLogistical(value)
    }

    //获取一网通是否经行签约
    fun requestCmbIsSign(appUserId: String): Observable<HJLHttpResponse<String>> {
        return sHJLServiceApi!!.requestCmbIsSign(appUserId)
    }

    //获取一网通所需信息
    fun requestCmbInfo(comId: String,appUserId:String): Observable<HJLHttpResponse<PayCMBDataBean>> {
        return sHJLServiceApi!!.requestCmbInfo(comId,appUserId)
    }

    fun requestGetParkingInfo(comId: String, parkingStatus: String, pageIndex: Int): Observable<HJLHttpResponse<ParkingInfoDataBean>> {
        // Fills appUserId and proId with null and fixes pageSize at 20 and queryCount at true.
        // Three positional arguments (String, String, Int) match only this overload, because the
        // other one needs three strings before pageIndex.
        return sHJLServiceApi!!.requestGetParkingInfo(null, comId, null, parkingStatus,pageIndex,20,true)
    }

    //获取停车审核列表
    fun requestGetParkingAuditInfo(appUserId: String, proId: String, comId: String, pageIndex: Int): Observable<HJLHttpResponse<ParkingInfoDataBean>> {
        // Calls the same API method as both requestGetParkingInfo overloads, with parkingStatus
        // fixed at "2" and the named argument from = "2". The other two calls leave from at the
        // interface's default.
        return sHJLServiceApi!!.requestGetParkingInfo(appUserId, comId, proId, "2",pageIndex,20,true, from = "2")
    }

    //获取停车信息
    fun requestGetParkingInfo(appUserId: String, comId: String, proId: String, parkingStatus: String? = null, pageIndex: Int): Observable<HJLHttpResponse<ParkingInfoDataBean>> {
        // parkingStatus defaults to null but sits before pageIndex, so a caller omitting it must
        // name pageIndex. Example: requestGetParkingInfo(a, c, p, pageIndex = 1) forwards (a, c,
        // p, null, 1, 20, true).
        return sHJLServiceApi!!.requestGetParkingInfo(appUserId, comId, proId, parkingStatus,pageIndex,20,true)
    }

    //获取停车车牌号简码
    fun requestGetCarNoCode(): Observable<HJLHttpResponse<List<String>>> {
        return sHJLServiceApi!!.requestGetCarNoCode()
    }

    //获取临时停车信息
    fun requestGetCarParkingInfo(carNo: String): Observable<HJLHttpResponse<ShortParkingDataBean>> {
        // Takes a single car number and returns a ShortParkingDataBean.
        return sHJLServiceApi!!.requestGetCarParkingInfo(carNo)
    }

    //获取月租停车费用信息
    fun requestGetParkingMonthFee(parkingId: String): Observable<HJLHttpResponse<ParkingMonthFeeRentDataBean>> {
        return sHJLServiceApi!!.requestGetParkingMonthFee(parkingId)
    }

    //YB创建停车缴费订单
    fun requestPayYBCreateOrder(parkingToServer: PayDataToServerBean): Observable<HJLHttpResponse<PayCommonDataBean>> {
        // Takes the same PayDataToServerBean as requestPayCreateOrder but calls a different
        // interface method.
        return sHJLServiceApi!!.requestPayYBCreateOrder(parkingToServer)
    }

    //YB创建月租停车缴费订单
    fun requestPayYBCreateOrderMonthParking(payMonthlyRentFeeBean: ParkingInfoDataRowsBean, payType: String): Observable<HJLHttpResponse<PayCommonDataBean>> {
        // Sends the parking row bean together with a separate payType string.
        return sHJLServiceApi!!.requestPayYBCreateOrderMonthParking(payMonthlyRentFeeBean, payType)
    }

    // 修改停车信息
    fun requestUpdateInformation(payMonthlyRentFeeBean: ParkingInfoDataRowsBean): Observable<HJLHttpResponse<String>> {
        // Sends the same ParkingInfoDataRowsBean type used for the monthly order, without a
        // payType.
        return sHJLServiceApi!!.requestUpdateInformation(payMonthlyRentFeeBean)
    }


    /**
     * 场景请求
     */
    //添加场景模式
    fun requestSceneAdd(body: EditContextualDataBean): Observable<HJLHttpResponse<EditContextualDataBean>> {
        // Add and update both send an EditContextualDataBean and receive one back.
        return sHJLServiceApi!!.requestSceneAdd(body)
    }

    //修改场景模式
    fun requestSceneUpdate(body: EditContextualDataBean): Observable<HJLHttpResponse<EditContextualDataBean>> {
        return sHJLServiceApi!!.requestSceneUpdate(body)
    }

    //获取场景模式比如..里面详情数据
    fun requestSceneListInfo(id: String): Observable<HJLHttpResponse<EditContextualDataBean>> {
        return sHJLServiceApi!!.requestSceneListInfo(id)
    }

    //删除场景模式
    fun requestDeleteScene(map: HashMap<String, String>): Observable<HJLHttpResponse<String>> {
        // The map is passed to the interface as it is; this method puts no entries into it.
        return sHJLServiceApi!!.requestDeleteScene(map)
    }

    //获取场景列表
    fun requestSceneList(roomId: String): Observable<HJLHttpResponse<List<ContextualDataBean>>> {
        return sHJLServiceApi!!.requestSceneList(roomId)
    }

    //控制场景
    fun requestControlScene(sceneId: String, roomId: String): Observable<HJLHttpResponse<String>> {
        // sceneId comes before roomId in both signatures.
        return sHJLServiceApi!!.requestControlScene(sceneId,roomId)
    }

    /**
     * 屏保请求
     */
    //获取屏保列表
    fun requestScreenSaversList(roomId: String): Observable<HJLHttpResponse<List<ScreenSaverBean>>> {
        // Appends a fixed "1" after roomId.
        return sHJLServiceApi!!.requestScreenSaversList(roomId, "1")
    }

    //删除屏保
    fun requestScreenSaversDelete(screenId: ScreenSaverDelBean): Observable<HJLHttpResponse<String>> {
        // Despite the parameter name screenId, the argument is a whole ScreenSaverDelBean.
        return sHJLServiceApi!!.requestScreenSaversDelete(screenId)
    }

    //添加屏保
    fun requestScreenSaversAdd(bean: ScreenSaverBean): Observable<HJLHttpResponse<ScreenSaverBean>> {
        return sHJLServiceApi!!.requestScreenSaversAdd(bean)
    }

    //获取贝林的位置列表
    fun requestGetRoomBroadLinkPositionList(roomId: String): Observable<HJLHttpResponse<List<BroadLinkRoomDataBean>>> {
        return sHJLServiceApi!!.requestGetRoomBroadLinkPositionList(roomId)
    }

    //获取贝林的设备位置列表
    fun requestGetRoomBroadLinkDeviceList(roomId: String, positionId: String): Observable<HJLHttpResponse<List<BroadLinkDeviceDataBean>>> {
        return sHJLServiceApi!!.requestGetRoomBroadLinkDeviceList(roomId, positionId)
    }

    //获取贝林支持的全部设备列表
    fun requestBroadLinkDeviceGetList(): Observable<HJLHttpResponse<List<BroadLinkDeviceDataBean>>> {
        // Delegates to requestAddBroadlinkDeviceList, so the wrapper name and the interface method
        // name differ.
        return sHJLServiceApi!!.requestAddBroadlinkDeviceList()
    }

    //添加贝林的位置或设备位置
    fun requestBroadLinkRoomPositionUpdate(data: BroadLinkRoomDataBean): Observable<HJLHttpResponse<String>> {
        // Sends the whole BroadLinkRoomDataBean; the payload returned is a String.
        return sHJLServiceApi!!.requestBroadlinkRoomPositionUpdate(data)
    }

    //获取贝林的品牌
    fun requestBroadLinkBrandList(deviceType: String): Observable<HJLHttpResponse<List<BroadLinkBrandDataBean>>> {
        return sHJLServiceApi!!.requestBroadlinkBrandList(deviceType)
    }

    //查询贝林控制码指令
    fun requestBroadLinkControlList(positionId: String, deviceId: String): Observable<HJLHttpResponse<List<BroadLinkControlCodeDataBean>>> {
        return sHJLServiceApi!!.requestBroadLinkControlList(positionId, deviceId)
    }

    //贝林发送控制码
    fun requestBroadLinkControlSend(positionId: String, mac: String, content: String): Observable<HJLHttpResponse<String>> {
        // Sends positionId, mac and content in the same order.
        return sHJLServiceApi!!.requestBroadlinkControlSend(positionId, mac, content)
    }

    //贝林添加或修改控制码
    fun requestBroadLinkControlAddOrUpdate(data: LearnConnectDataBean): Observable<HJLHttpResponse<String>> {
        // Takes a LearnConnectDataBean as its single argument.
        return sHJLServiceApi!!.requestBroadlinkControlAddOrUpdate(data)
    }

    //获取益邦门锁动态密码
    fun requestDoorLockPassword(roomId: String): Observable<HJLHttpResponse<PassDoorLockDataBean>> {
        return sHJLServiceApi!!.requestDoorLockPassword(roomId)
    }
    //检测空调
    fun requestSendCheckAir(macAddress: String): Observable<HJLHttpResponse<String>> {
        return sHJLServiceApi!!.requestSendCheckAir(macAddress)
    }


    fun requestIconLibraryPage(pageIndex: Int, pageSize: Int, codeString: String): Observable<HJLHttpResponse<ContextualIconDataBean>> {
        // Inserts a fixed false and a null between pageSize and codeString. Example: (1, 20, "x")
        // forwards (1, 20, false, null, "x").
        return sHJLServiceApi!!.requestIconLibraryPage(pageIndex,pageSize,false,null,codeString)
    }

    /**
     * 融云人脸识别
     */
    //融云人脸识别登录
    fun requestRongYunLogin(account: String, password: String, imei: String): Observable<RongYunLoginData> {
        // Like the other three calls on sRongYunServiceApi, this returns the service's own type,
        // here RongYunLoginData, with no HJLHttpResponse wrapper.
        return sRongYunServiceApi!!.requestRongYunLogin(account, password, imei)
    }

    //融云人脸识别上传
    fun requestRongYunUpLoadFace(file: RequestBody): Observable<RongYunFaceUpLoadData> {
        // The caller builds the RequestBody for the upload; it is forwarded untouched.
        return sRongYunServiceApi!!.requestRongYunUpLoadFace(file)
    }

    //融云人脸识别获取图片列表
    fun requestRongYunGetFaceList(uid: Int): Observable<RongYunFaceData> {
        // uid is an Int, unlike the string ids used by the other services.
        return sRongYunServiceApi!!.requestRongYunGetFaceList(uid)
    }

    //融云人脸识别获取图片
    fun requestRongYunGetFaceImage(fileName: String): Observable<RongYunFaceImageData> {
        return sRongYunServiceApi!!.requestRongYunGetFaceImage(fileName)
    }

    //根据手机号获取ZJG用户id
    fun requestGetZJGUid(phoneNumber: String): Observable<HJLHttpResponse<String>> {
        // Sent through sHJLServiceApi, not the RongYun proxy, and returns a String payload.
        return sHJLServiceApi!!.requestGetZJGUid(phoneNumber)
    }

    //融云人脸识别获取图片列表-轻
    fun requestFaceImage(proId: String, roomId: String): Observable<JsonObject> {
        // Goes through sHJLServiceApi and returns an untyped JsonObject, so field names are read
        // by the caller.
        return sHJLServiceApi!!.requestFaceImage(proId, roomId)
    }

    //融云人脸识别添加人脸
    fun requestAddFace(body: FaceUpBean): Observable<HJLHttpResponse<String>> {
        // Sends a FaceUpBean through sHJLServiceApi, not through sRongYunServiceApi.
        return sHJLServiceApi!!.requestAddFace(body)
    }

    //关闭或打开所有设备
    fun requestCloseAllDevice(positionId: String, roomId: String, centerMac: String, closeOrOpen: String): Observable<HJLHttpResponse<String>> {
        // closeOrOpen is a String passed last, after centerMac.
        return sHJLServiceApi!!.requestCloseAllDevice(positionId, roomId, centerMac, closeOrOpen)
    }

    //根据关系获取房间里面的人脸库
    fun requestFamilyFaceByFamilyShip(comId: String, roomId: String, proId: String, familyShip: String): Observable<HJLHttpResponse<AddCustomRongYunDataBean>> {
        // Uses sHJLServiceApi and returns an AddCustomRongYunDataBean inside the HJLHttpResponse
        // wrapper.
        return sHJLServiceApi!!.requestFamilyFaceByFamilyShip(comId,roomId,proId,familyShip)
    }
}
