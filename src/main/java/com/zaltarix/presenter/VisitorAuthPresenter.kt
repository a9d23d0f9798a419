/*
 * Drives a visitor-authorization screen. It loads the current house's visitor records for the
 * view, and it submits a visitor's details either to request an authorization code or to send a
 * visitor notice. Both submit methods read the lateinit visitor, which the caller must assign
 * first, along with the logged-in user's current house id. Each result is re-parsed into
 * HJLHttpResponse and routed by visitor.noticeType: show a toast and close the screen, share a
 * WeChat image built on a background thread, or go to face upload. Every subscription is passed to
 * addDisposable so RxPresenter can dispose it.
 */
package com.zaltarix.presenter

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velvovio.obsessive.exchange.third.wechat.WeChatUtil
import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.app.Constants
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.bean.setting.VisitorsDataBean
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.data.utils.GsonUntil
import com.zaltarix.model.vistor.VisitorAuthModel
import com.zaltarix.presenter.contract.VisitorAuthContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import com.google.gson.internal.LinkedTreeMap
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.util.concurrent.ExecutionException

import javax.inject.Inject

class VisitorAuthPresenter @Inject constructor (private val retrofitHelper: RetrofitHelper) : RxPresenter<VisitorAuthContract.View>(), VisitorAuthContract.Presenter  {

    var type:String
    /**
     * Must be assigned before either request method runs, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var visitor:VisitorAuthModel
    var faceImageUrl: String? = null

    init {
        type ="1"
    }

    /**
     * Shows the content view first, then starts loading the visitor list, whose result arrives
     * later through showVisitorManagementView.
     */
    override fun getContactData() {
        mView.showContentView()
        requestCodeMessageList()
    }


    // 获取访客验证码
    fun requestVisitorAuthCode() {
        // These guards skip the request, with no feedback to the view, when the house id, start
        // time, end time or car number is null; this is what lets the later !! assertions hold.
        if (AndroidApplication.getLoginModel().curHouseModel.id == null) return
        if (visitor?.startTime == null ) return
        if (visitor?.endTime==null) return
        if (visitor?.carNumber==null) return
        // The response is turned into a String and parsed again with GsonUntil inside doOnNext, so
        // the branch below picks the response shape from noticeType rather than from a typed body.
        val subscription = retrofitHelper.requestVisitorAuthCode(
                visitor.noticeType,
                AndroidApplication.getLoginModel().curHouseModel.id!!,
                visitor.isVideo,
                visitor?.carNumber!!,
                visitor.phone,
                visitor.name,
                visitor.sex,
                visitor.isTemp,
                visitor?.startTime!!,
                visitor?.endTime!!)
                .compose(RxUtil.rxSchedulerHelper())
                .map { it.toString() }
                .doOnNext {
                    if (visitor?.noticeType == "1"){ // 1:短信 2:微信 3:人脸识别
                        val hjlHttpResponse: HJLHttpResponse<String> = GsonUntil<Any>().jsonToObject(it, HJLHttpResponse::class.java) as HJLHttpResponse<String>
                        ToastUtils.showShort(hjlHttpResponse.msg)
                        mView.thisContext().finish()
                    }else if (visitor?.noticeType == "2"){ // 1:短信 2:微信 3:人脸识别
                        val hjlHttpResponse = GsonUntil<HJLHttpResponse<*>>().jsonToObject(it, HJLHttpResponse::class.java) as HJLHttpResponse<String>
                        handlerWeChatMessage(hjlHttpResponse.data)
                    }else if (visitor?.noticeType == "3"){ // 1:短信 2:微信 3:人脸识别
                        val hjlHttpResponse: HJLHttpResponse<String> = GsonUntil<Any>().jsonToObject(it, HJLHttpResponse::class.java) as HJLHttpResponse<String>
                        // Gson turns the untyped data field into a LinkedTreeMap, so phone and uid
                        // are read as map keys; both must be present to go on to face upload,
                        // otherwise an error toast is shown.
                        if (hjlHttpResponse.data != null && (hjlHttpResponse.data as LinkedTreeMap<*, *>)["phone"] != null && (hjlHttpResponse.data as LinkedTreeMap<*, *>)["uid"] != null) {
                            mView.navigatorToFaceUpload((hjlHttpResponse.data as LinkedTreeMap<*, *>)["phone"].toString(), (hjlHttpResponse.data as LinkedTreeMap<*, *>)["uid"].toString())
                        }else{
                            ToastUtils.showShort("授权数据有误，请重新授权")
                        }
                    }
                }.subscribeWith(NetDisposable<String>())
        addDisposable(subscription)
    }

    // 发送访客通知
    fun requestSendVisitorMsg() {
        if (AndroidApplication.getLoginModel().curHouseModel.id == null) return
        if (visitor?.startTime == null ) return
        if (visitor?.endTime==null) return
        if (visitor?.carNumber==null) return
        // Unlike requestVisitorAuthCode, this call also sends faceImageUrl and visitor.type, and
        // the assertion makes a null visitor.type throw instead of returning.
        val subscription = retrofitHelper.requestSendVisitorMsg(
                visitor.noticeType,
                AndroidApplication.getLoginModel().curHouseModel.id!!,
                visitor.isVideo,
                visitor.carNumber!!,
                visitor.phone,
                visitor.name,
                visitor.sex,
                visitor.isTemp,
                visitor.startTime!!,
                visitor.endTime!!,
                visitor.faceImageUrl,
                visitor.type!!
        )
                .compose(RxUtil.rxSchedulerHelper())
                .map { it.toString() }
                .doOnNext {
                    // Only notice types 1 and 2 are handled here, so any other noticeType gets no
                    // reaction once the response arrives.
                    if (visitor?.noticeType == "1") { // 1:短信 2:微信 3:人脸识别
                        val hjlHttpResponse: HJLHttpResponse<String> = GsonUntil<Any>().jsonToObject(it, HJLHttpResponse::class.java) as HJLHttpResponse<String>
                        ToastUtils.showShort(hjlHttpResponse.msg)
                        mView.thisContext().finish()
                    } else if (visitor?.noticeType == "2") { // 1:短信 2:微信 3:人脸识别
                        val hjlHttpResponse = GsonUntil<HJLHttpResponse<*>>().jsonToObject(it, HJLHttpResponse::class.java) as HJLHttpResponse<String>
                        handlerWeChatMessage(hjlHttpResponse.data)
                    }
                }.subscribeWith(NetDisposable<String>())
        addDisposable(subscription)
    }

    private fun requestCodeMessageList() {
        // ObjectUtils.isEmpty also treats an empty id as missing, so the list is requested only
        // with a usable house id.
        if (ObjectUtils.isEmpty(AndroidApplication.getLoginModel().curHouseModel.id)) return
        val subscription = retrofitHelper.requestCodeMessageList(AndroidApplication.getLoginModel().curHouseModel.id!!, 0)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    // rows is null when data is absent, and the view receives it as it is.
                    mView.showVisitorManagementView(it.data?.rows)
                }
                .subscribeWith(NetDisposable<HJLHttpResponse<VisitorsDataBean>>())
        addDisposable(subscription)
    }


    /**
     * imgPath is the image name taken from the response data; a null value skips the share
     * entirely.
     */
    private fun handlerWeChatMessage(imgPath:String?){
        if (imgPath == null) return
        // A separate thread is needed because submit().get() blocks until Glide has finished
        // loading, which must not happen on the main thread.
        val getQRCode = Thread {
            try {
                val api = WXAPIFactory.createWXAPI(mView.thisContext(), Constants.WECHAT_APP_ID)
                api.registerApp(Constants.WECHAT_APP_ID)

                // Loads the code image as a center-cropped Bitmap; a load failure arrives as
                // ExecutionException and an interruption as InterruptedException, and both are
                // caught below with a failure toast.
                val myBitmap: Bitmap? =Glide.with(mView.thisContext())
                        .asBitmap()
                        .load("http://files.example:9202/fileUpload/$imgPath.jpg")
                        .apply(RequestOptions().centerCrop())
                        .submit()
                        .get()

                if (myBitmap != null){

                    val wxImageObject = WXImageObject(myBitmap)
                    val wxMsg = WXMediaMessage()
                    wxMsg.mediaObject = wxImageObject

                    val width = myBitmap!!.width
                    val height = myBitmap!!.height
                    // The thumbnail starts at half size and halves again until the bytes from
                    // WeChatUtil.bmpToByteArray drop under 32768 or both sides reach 1 pixel. For
                    // example, 1000x800 tries 500x400, then 250x200, then 125x100. maxOf(..., 1)
                    // keeps createScaledBitmap from getting a zero size.
                    var scale = 2
                    var thumbBmp = Bitmap.createScaledBitmap(myBitmap!!, maxOf(width / scale, 1), maxOf(height / scale, 1), true)
                    var bitmapByte = WeChatUtil.bmpToByteArray(thumbBmp, true)
                    while (bitmapByte.size >= 32768 && (width / scale > 1 || height / scale > 1)) {
                        scale *= 2
                        thumbBmp = Bitmap.createScaledBitmap(myBitmap!!, maxOf(width / scale, 1), maxOf(height / scale, 1), true)
                        bitmapByte = WeChatUtil.bmpToByteArray(thumbBmp, true)
                    }

                    // 缩略图不足32KB时直接使用，否则改用应用图标
                    if (bitmapByte.size < 32768) {
                        wxMsg.thumbData = bitmapByte
                    } else {
                        val launcherBitmapByte = WeChatUtil.bmpToByteArray(BitmapFactory.decodeResource(mView.thisContext().resources, R.mipmap.ic_launcher), true)
                        wxMsg.thumbData = launcherBitmapByte
                    }


                    // Recycled only after its bytes were taken for thumbData; myBitmap itself is
                    // not recycled here.
                    thumbBmp?.recycle()

                    val req = SendMessageToWX.Req()
                    // Combines the "img" label with the current time so each request gets its own
                    // transaction string.
                    req.transaction = buildTransaction("img")
                    req.message = wxMsg
                    // WXSceneSession targets a chat session, so the image goes to a conversation
                    // the user picks.
                    req.scene =  SendMessageToWX.Req.WXSceneSession
                    api.sendReq(req)
                }else{
                    // Reached when Glide hands back no bitmap, giving the same failure toast as
                    // the caught exceptions.
                    showNoVisitorCode()
                }
            } catch (e: InterruptedException) {
                showNoVisitorCode()
                e.printStackTrace() } catch (e: ExecutionException) {
                showNoVisitorCode()
                e.printStackTrace() }

        }
        getQRCode.start()
    }

    private fun showNoVisitorCode() {
        ToastUtils.showShort("访客码获取失败...")
    }

    /**
     * Returns the type followed by the current epoch milliseconds, such as "img" plus the millis;
     * with a null type the result is just the millis.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

}
