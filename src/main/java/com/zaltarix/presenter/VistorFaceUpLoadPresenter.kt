/*
 * Uploads a visitor's face image by one of two paths, chosen in handleUpLoadFaceImage from the
 * current house's unitITMJBrandId. When that value is 3, the image file is posted as multipart
 * with faceImageType, and the returned URL is stored in uploadImageUrl. requestAddFaceImage then
 * registers that URL with the house's community, building, unit, floor, room and proprietor ids.
 * Otherwise a known uid is used, or one is first looked up by phone number, and the image goes
 * with that uid to requestRongYunUpLoadFace. That call closes the screen when the response code is
 * 200. imageUri must be set before either path, and the second path also needs phoneNumber, even
 * when uid is known.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.app.Constants
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.FaceUpBean
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.bean.rongyun.RongYunFaceUpLoadData
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.data.utils.HJLMD5Util
import com.zaltarix.presenter.contract.VistorFaceUpLoadContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class VistorFaceUpLoadPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<VistorFaceUpLoadContract.View>(),
        VistorFaceUpLoadContract.Presenter {
    /**
     * Only shows the content view; uploading starts from handleUpLoadFaceImage alone.
     */
    override fun getContactData() {
        mView.showContentView()
    }

    /**
     * Set by the screen before uploading; uid is also filled in by the phone-number lookup, so
     * later calls skip that lookup.
     */
    var uid: String? = null
    var phoneNumber: String? = null
    var imageUri: String? = null
    var uploadImageUrl: String? = null
    var entranceTag = 0
    /**
     * 获取visitor的id
     */
    private fun requestGetZJGUid() {
        // A known uid skips the lookup; this return leaves the whole method, not just the let
        // block.
        uid?.let {
            requestRongYunUpLoadFace(it)
            return
        }
        // If both uid and phoneNumber are null, nothing is requested and no loading view appears.
        phoneNumber?.let {
            val subscribe = retrofitHelper.requestGetZJGUid(it)
                    .compose(RxUtil.rxSchedulerHelper())
                    .doOnNext {
                        uid = it.data
                        // A null data field ends the chain here, leaving uid null.
                        if (uid != null) {
                            requestRongYunUpLoadFace(uid!!)
                        }
                    }
                    .subscribeWith(NetDisposable<HJLHttpResponse<String>>())

            addDisposable(subscribe)
        }
    }

    private fun requestAddFaceImage() {
        // Fields are read from the current house and proprietor at call time; imgUrl comes from
        // the file upload that precedes this request.
        val body = FaceUpBean()
        body.buildingId = AndroidApplication.getLoginModel().curHouseModel.buildingId
        body.comId = AndroidApplication.getLoginModel().curHouseModel.comId
        body.floorId = AndroidApplication.getLoginModel().curHouseModel.floorId
        body.unitId = AndroidApplication.getLoginModel().curHouseModel.unitId
        body.roomId = AndroidApplication.getLoginModel().curHouseModel.id
        body.proId = AndroidApplication.getLoginModel().proprietor?.proprietorId

        body.imgUrl = uploadImageUrl
        // The serialized body is only logged; the request sends the bean itself.
        var json = Gson().toJson(body)
        Logger.e(json)
        val subscribe = retrofitHelper.requestAddFace(body)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    ToastUtils.showShort(it.msg)

                }
                .doOnComplete {
                    // This hides the loading view that requestUploadFaceView showed; it is the end
                    // of the two-request chain.
                    mView.hideLoadingView()
                }
                .doOnError {
                    mView.hideLoadingView()
                }
                .subscribeWith(NetDisposable<HJLHttpResponse<String>>())
        addDisposable(subscribe)
    }

    /**
     * Sent as the "type" form part of the file upload and can be replaced before uploading.
     */
    var faceImageType: String = Constants.UPLOAD_IMAGE_TYPE_FACE

    private fun requestUploadFaceView() {
        mView.showLoadingView(mView.thisContext(), "正在上传人脸", true)
        val file = File(imageUri)
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type", faceImageType)
                .addFormDataPart("file", file.name, RequestBody.create(MediaType.parse("image/*"), file))
                .build()
        // After a successful upload the loading view stays open until the add request completes or
        // fails; only an upload error hides it here.
        val subscribe = retrofitHelper.requestUpload(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    uploadImageUrl = it.data
                    requestAddFaceImage()
                }
                .doOnError {
                    mView.hideLoadingView()
                }
                .subscribeWith(NetDisposable<HJLHttpResponse<String>>())

        addDisposable(subscribe)
    }

    fun handleUpLoadFaceImage() {
        val unitITMJBrandId = AndroidApplication.getLoginModel().curHouseModel.unitITMJBrandId
        // A null brand id does not equal 3, so it takes the uid path.
        if (unitITMJBrandId?.toInt() == 3) {
            requestUploadFaceView()
        } else {
            requestGetZJGUid()
        }

    }

    private fun requestRongYunUpLoadFace(uId:String) {
        // This returns before the loading view is shown, so a missing phone number aborts with no
        // feedback.
        if (phoneNumber == null){
            return
        }

        mView.showLoadingView(mView.thisContext(), "正在上传人脸", true)
        val file = File(imageUri)
        // the password is the MD5 of the phone number without its first five characters
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("uid",uId)
                .addFormDataPart("imei","123456")
                .addFormDataPart("password", HJLMD5Util.encrypt(phoneNumber!!.substring(5)))

                .addFormDataPart("file", file.name, RequestBody.create(MediaType.parse("image/*"), file))
                .build()
        val subscribe = retrofitHelper.requestRongYunUpLoadFace(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    // Only code 200 counts as success: a toast is shown and the activity finishes.
                    // Any other code shows the server message and keeps the screen open.
                    if (it.code == 200){
                        ToastUtils.showShort("上传成功")
                        mView.thisContext().finish()
                    }else{
                        ToastUtils.showShort(it.msg)
                    }
                }
                .doOnComplete {
                    // The loading view is hidden on completion or on error, whatever code the
                    // response carried.
                    mView.hideLoadingView()
                }
                .doOnError {
                    mView.hideLoadingView()
                }
                .subscribeWith(NetDisposable< RongYunFaceUpLoadData>())

        addDisposable(subscribe)
    }
}
