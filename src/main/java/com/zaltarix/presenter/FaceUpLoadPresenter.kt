/*
 * Uploads a face photo from a local file path and records it against the logged-in user's current
 * house, either for the user or for a family member. The current house's unitITMJBrandId picks the
 * path. When it equals 3, the file goes to the generic upload endpoint and the returned URL is
 * then posted as a face record. Otherwise a uid is obtained, from the field or by a phoneNumber
 * lookup, and the file is sent with that uid and a password derived from the phone number. Callers
 * set the public fields first, and every Rx subscription is registered through addDisposable.
 */
package com.zaltarix.presenter

import android.content.Intent

import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.app.Constants
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.FaceUpBean
import com.zaltarix.data.bean.message.ApplyProprietorFamilyBean
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.data.net.http.UrlForOkhttp
import com.zaltarix.data.utils.HJLMD5Util
import com.zaltarix.presenter.contract.FaceUpLoadContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.ui.activity.VisitorAuthActivity
import com.zaltarix.utils.OkHttpUtil
import com.zaltarix.utils.RxUtil
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import java.io.File
import java.io.IOException

import javax.inject.Inject

import okhttp3.Call
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONObject

/**
 * desc   : 人脸上传的功能
 */
class FaceUpLoadPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<FaceUpLoadContract.View>(), FaceUpLoadContract.Presenter {


    /**
     * Local file path read through File(imageUri) by every upload request, so it must be set
     * before any upload call.
     */
    var imageUri: String? = null
    /**
     * Sent as the "type" form field on the generic upload endpoint.
     */
    var faceImageType: String = Constants.UPLOAD_IMAGE_TYPE_FACE
    /**
     * Filled from the upload response, then read by requestAddFaceImage or
     * requestFamilyFaceByFamilyShipHjl and returned to the calling activity under "faceImageUrl".
     */
    var uploadImageUrl: String? = null
    /**
     * Empty by default; passed as the relation when handleUpLoadFamilyFaceUImage takes the brand-3
     * path.
     */
    var familyShip: String = ""
    /**
     * Needed by the non-brand-3 path for the uid lookup and the password; if it is null,
     * requestGetZJGUid and requestRongYunUpLoadFace do nothing. requestFamilyFaceByFamilyShip
     * overwrites it.
     */
    var phoneNumber: String? = null
    /**
     * Cached after a successful lookup, so later calls skip the phone-number request.
     */
    var uid: String? = null

    var entranceTag: Int = 0


    override fun getContactData() {
        mView.showContentView()
    }

    /**
     * Resolves the uid in order: an already-set uid is used directly; otherwise phoneNumber is
     * looked up and the response data becomes uid. With neither set, nothing happens and no
     * loading view appears.
     */
    private fun requestGetZJGUid() {

        if (uid != null) {
            requestRongYunUpLoadFace(uid!!)
        } else if (phoneNumber != null) {
            val subscribe = retrofitHelper.requestGetZJGUid(phoneNumber!!).compose(RxUtil.rxSchedulerHelper())
                    .doOnNext {
                        this.uid = it.data
                        // The lookup may return no data; in that case no upload starts.
                        if (this.uid != null) {
                            this.requestRongYunUpLoadFace(this.uid!!)
                        }
                    }.subscribeWith(NetDisposable())
            addDisposable(subscribe)
        }
    }

    /**
     * 上传成功之后，新增人脸的记录
     */
    private fun requestAddFaceImage() {

        // Builds the face record from the current house model and proprietor; imgUrl must already
        // hold the URL stored by requestUploadFaceView.
        val bean: FaceUpBean = FaceUpBean()
        bean.buildingId = AndroidApplication.getLoginModel().curHouseModel.buildingId
        bean.comId = AndroidApplication.getLoginModel().curHouseModel.comId
        bean.floorId = AndroidApplication.getLoginModel().curHouseModel.floorId
        bean.unitId = AndroidApplication.getLoginModel().curHouseModel.unitId
        bean.roomId = AndroidApplication.getLoginModel().curHouseModel.id
        bean.proId = AndroidApplication.getLoginModel().proprietor?.proprietorId
        bean.imgUrl = uploadImageUrl

        Logger.e(Gson().toJson(bean))
        val subscribe = retrofitHelper.requestAddFace(bean).compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    // On success the server message is shown, the URL is handed back to the
                    // calling activity under the upload result code, and the activity finishes.
                    ToastUtils.showShort(it.msg)
                    mView.thisContext().setResult(VisitorAuthActivity.REQUEST_CODE_UPLOAD_VISTOR_FACE_IMAGE, Intent().apply {
                        putExtra("faceImageUrl", uploadImageUrl)
                    })
                    mView.thisContext().finish()

                }.doOnComplete {
                    mView.hideLoadingView()
                }.doOnError {
                    mView.hideLoadingView()
                }.subscribeWith(NetDisposable())
        addDisposable(subscribe)
    }

    fun requestUploadFaceView() {

        // The loading view stays up after a successful upload, because the success branch here
        // does not hide it; requestAddFaceImage hides it when it completes or fails.
        mView.showLoadingView(mView.thisContext(), "正在上传人脸", true)
        var file = File(imageUri)
        // Multipart form with the "type" field and the image sent as "file" under its own file
        // name.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("type", faceImageType).addFormDataPart("file", file.name, RequestBody.create(MediaType.parse("image/*"), file)).build()

        val subscribe = retrofitHelper.requestUpload(body).compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    uploadImageUrl = it.data
                    //上传图片成功之后，再调用新增人接口
                    requestAddFaceImage()
                }.doOnError {
                    mView.hideLoadingView()
                }.subscribeWith(NetDisposable())

        addDisposable(subscribe)

    }

    /**
     * 处理上传人脸
     */
    fun handleUpLoadFaceImage() {
        // A brand id of 3 picks the two-step upload-then-record path; any other value, including
        // null, goes through requestGetZJGUid.
        if (AndroidApplication.getLoginModel().curHouseModel.unitITMJBrandId != null && AndroidApplication.getLoginModel().curHouseModel.unitITMJBrandId == 3) {
            this.requestUploadFaceView()
        } else {
            this.requestGetZJGUid()
        }
    }

    /**
     * 处理上传家人人脸
     */
    fun handleUpLoadFamilyFaceUImage() {
        if (AndroidApplication.getLoginModel().curHouseModel.unitITMJBrandId != null && AndroidApplication.getLoginModel().curHouseModel.unitITMJBrandId == 3) {
            // Passing the familyShip field selects the overload that posts a family face instead
            // of calling requestAddFaceImage.
            this.requestUploadFaceView(this.familyShip)
        } else {
            this.requestGetZJGUid()
        }
    }

    /**
     * 融云上传人脸
     */
    private fun requestRongYunUpLoadFace(uId: String) {

        // The password is derived from the phone number, so without one no request is built and no
        // loading view is shown.
        if (this.phoneNumber == null) {

            return
        }
        mView.showLoadingView(mView.thisContext(), "正在上传人脸", true)
        var file = File(imageUri)

        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("uid", uId).addFormDataPart("imei", "123456")
                .addFormDataPart("password", HJLMD5Util.encrypt(phoneNumber!!.substring(5)))
                .addFormDataPart("file", file.name, RequestBody.create(MediaType.parse("image/*"), file)).build()
        val subscribe = retrofitHelper.requestRongYunUpLoadFace(body).compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    // Only response code 200 counts as success; any other code shows the server
                    // message and keeps the activity open.
                    if (it.code == 200) {
                        ToastUtils.showShort("上传成功")
                        mView.thisContext().finish()
                    } else {
                        ToastUtils.showShort(it.msg)
                    }
                }.doOnComplete {
                    mView.hideLoadingView()
                }.doOnError {
                    mView.hideLoadingView()
                }.subscribeWith(NetDisposable())
        addDisposable(subscribe)
    }

    /**
     * 查询我的家人
     */
    fun requestMyFamilyPage() {


        // Without a proprietor id on the current house, no family list is requested and no dialog
        // is shown.
        if (AndroidApplication.getLoginModel().curHouseModel.proId == null) {
            return
        }

        val subscribe = AndroidApplication.getLoginModel().curHouseModel.proId?.let {
            // Requests the family page with the fixed arguments 0, 50 and true.
            retrofitHelper.requestMyFamilyPage(it, 0, 50, true).compose(RxUtil.rxSchedulerHelper())
                    .map {
                        // A missing family list is mapped to an empty list, so the dialog always
                        // receives a list.
                        if (it.data?.familyList == null) {
                            ArrayList<ApplyProprietorFamilyBean>()
                        } else it.data?.familyList
                    }
                    .doOnNext {
                        mView.showFamilyShipsDialogView(it)
                    }.subscribeWith(NetDisposable())
        }

        // subscribe is null only when proId was null.
        if (subscribe != null) {
            addDisposable(subscribe)
        }
    }

    /**
     * 上传家人人脸图片
     */
    fun requestUploadFaceView(familyShip: String) {

        // Same upload as the no-argument overload, but on success the URL goes to
        // requestFamilyFaceByFamilyShipHjl with the given relation.
        mView.showLoadingView(mView.thisContext(), "正在上传人脸", true)
        var file = File(imageUri)
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("type", faceImageType).addFormDataPart("file", file.name, RequestBody.create(MediaType.parse("image/*"), file)).build()

        val subscribe = retrofitHelper.requestUpload(body).compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    uploadImageUrl = it.data
                    //上传图片成功之后，再调用新增人接口
                    requestFamilyFaceByFamilyShipHjl(familyShip)
                }.doOnError {
                    mView.hideLoadingView()
                }.subscribeWith(NetDisposable())

        addDisposable(subscribe)

    }


    /**
     * 提交家人人脸图片地址
     */
    fun requestFamilyFaceByFamilyShipHjl(familyShip: String) {
        // Missing ids also hide the loading view here, because the preceding upload step left it
        // shown.
        if (AndroidApplication.getLoginModel().curHouseModel.proId == null || AndroidApplication.getLoginModel().curHouseModel.id == null || AndroidApplication.getLoginModel().curHouseModel.comId == null) {
            mView.hideLoadingView()
            return
        }
        val params = HashMap<String, String>()
        params.put("comId", AndroidApplication.getLoginModel().curHouseModel.comId!!)
        params.put("roomId", AndroidApplication.getLoginModel().curHouseModel.id!!)
        params.put("proId", AndroidApplication.getLoginModel().curHouseModel.proId!!)
        params.put("familyShip", familyShip)
        // Relies on uploadImageUrl having been set by the upload step just before this call.
        params.put("imgUrl", uploadImageUrl!!)

        // Goes through the OkHttpUtil callback instead of retrofitHelper, so no disposable is
        // added for this request.
        OkHttpUtil.getInstance().asynPost(UrlForOkhttp.requestFamilyFaceByFamilyShipHjlUrl(), params, object : OkHttpUtil.ResultCallBack {
            override fun successListener(call: Call?, response: Response?) {
                var result = response!!.body()!!.string()
                // A body that is not JSON or has no "msg" hides the loading view and returns
                // without finishing. Otherwise msg is shown whatever its content, and the activity
                // finishes with the URL.
                try {
                    var jsonObject = JSONObject(result)
                    var msg = jsonObject.getString("msg")
                    ToastUtils.showShort(msg)
                } catch (e: Exception) {
                    mView.hideLoadingView()
                    return
                }
                mView.thisContext().setResult(VisitorAuthActivity.REQUEST_CODE_UPLOAD_VISTOR_FACE_IMAGE, Intent().apply {
                    putExtra("faceImageUrl", uploadImageUrl)
                })
                mView.thisContext().finish()
            }

            // A network failure only hides the loading view; the activity stays open.
            override fun failListener(call: Call?, e: IOException?) {
                mView.hideLoadingView()
            }
        })
    }

    /**
     * 新增人脸接口
     */
    fun requestFamilyFaceByFamilyShip(familyShip: String) {

        // Returns silently when any id is missing; no loading view is involved here.
        if (AndroidApplication.getLoginModel().curHouseModel.proId == null || AndroidApplication.getLoginModel().curHouseModel.id == null || AndroidApplication.getLoginModel().curHouseModel.comId == null) {

            return
        }

        val subscribe = retrofitHelper.requestFamilyFaceByFamilyShip(AndroidApplication.getLoginModel().curHouseModel.comId!!,
                AndroidApplication.getLoginModel().curHouseModel.id!!, AndroidApplication.getLoginModel().curHouseModel.proId!!,
                familyShip).compose(RxUtil.rxSchedulerHelper()).doOnNext {

            // The phone number from the response replaces phoneNumber, and handleUpLoadFaceImage
            // then picks the path again. On the non-brand-3 path, a null number here means nothing
            // further happens unless uid is already set.
            this.phoneNumber = it.data?.phoneNumber
            this.handleUpLoadFaceImage()

        }.subscribeWith(NetDisposable())
        addDisposable(subscribe)
    }

}
