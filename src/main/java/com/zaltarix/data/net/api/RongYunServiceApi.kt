package com.zaltarix.data.net.api

import com.zaltarix.data.bean.rongyun.RongYunFaceData
import com.zaltarix.data.bean.rongyun.RongYunFaceImageData
import com.zaltarix.data.bean.rongyun.RongYunFaceUpLoadData
import com.zaltarix.data.bean.rongyun.RongYunLoginData

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 融云门禁服务 RongYunServiceApi
 */
interface RongYunServiceApi {

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("user/login")
    fun requestRongYunLogin(@Field("account") account: String, @Field("password") password: String, @Field("imei") imei: String): Observable<RongYunLoginData>

    /**
     * face 上传人脸识别
     */
    @POST("user/face/entry")
    fun requestRongYunUpLoadFace(@Body file: RequestBody): Observable<RongYunFaceUpLoadData>

    /**
     * face 人脸数据
     */
    @FormUrlEncoded
    @POST("user/req/faceList")
    fun requestRongYunGetFaceList(@Field("uid") uid: Int): Observable<RongYunFaceData>

    /**
     * getFaceImage 人脸图片
     */
    @GET("img/url")
    fun requestRongYunGetFaceImage(@Query("fileName") fileName: String): Observable<RongYunFaceImageData>
}
