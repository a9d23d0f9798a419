/*
 * Uploads images for an evaluation and then submits the evaluation itself. requestUpload sends
 * each image as a multipart form. On success, it appends the returned string to maintainImageUris
 * and refreshes the view's attachment list. uploadServeEvaluate joins that list into one
 * comma-separated field and sends it with the proprietor id. On success, it posts an RxBus tag and
 * closes the view. Images uploaded after submission are not included.
 */
package com.zaltarix.presenter

import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.property.add.EvaluateListBean
import com.zaltarix.data.net.http.HJLNetConstants
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.data.utils.CachePathUntil
import com.zaltarix.presenter.contract.EvaluateContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class EvaluatePresenter @Inject constructor(private val retrofitHelper:RetrofitHelper):RxPresenter<EvaluateContract.View>(),EvaluateContract.Presenter{
    /**
     * Supplied from outside the presenter and handed to the view by getContactData.
     */
    var maintainId:String?=null
    var maintainImageUris = mutableListOf<String>()
    override fun getContactData() {
        mView.showContentView(maintainId)
    }


    /**
     * 上传评价
     * **/
    fun uploadServeEvaluate(id:String,content:String,level:String){
        // Joins the list through toString: ["a.jpg","b.jpg"] becomes "[a.jpg, b.jpg]" and then
        // "a.jpg,b.jpg", and an empty list gives "". Every space is removed, including any inside
        // an entry. The logged-in proprietor must be non-null, or the !! throws.
        val upload = EvaluateListBean(content,id,level,AndroidApplication.getLoginModel().proprietor!!.proprietorId,maintainImageUris.toString().replace("[","").replace("]","").replace(" ",""))
        val subscription = retrofitHelper.uploadServeEvaluate(upload)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {result->
                    ToastUtils.showShort(result.msg)
                    if (HJLNetConstants.isSuccess(result.status)){
                        // Posts this fixed string on the default RxBus for any subscriber
                        // listening for it.
                        RxBus.getDefault().post("EVALUATE_TO_MAINTAIN_DETAIL_ACTIVITY_RXBUS_TAG")
                        mView.finishView()
                    }
                } .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }


    /**
     * 上传图片文件
     * **/
    fun requestUpload(type:String?,uri:String?){
        // uri is used as a plain file path, not parsed as a URI.
        val file = File(uri)
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type",type)
                .addFormDataPart("file", file.name, RequestBody.create(MediaType.parse("image/*"), file))
                .build()

        val subscription = retrofitHelper.requestUpload(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {  data ->
                    ToastUtils.showShort(data.msg)
                    if (HJLNetConstants.isSuccess(data.status)){
                        if (data.data!=null) {
                            // A successful reply with null data adds nothing, but the view is
                            // still refreshed with the current list.
                            maintainImageUris.add(data.data!!)
                        }
                        // The temporary image cache is deleted only after a successful upload.
                        if (FileUtils.isFileExists(CachePathUntil.TEMP_IMAGE_CACHE)){
                            FileUtils.deleteFile(CachePathUntil.TEMP_IMAGE_CACHE)
                        }
                        mView.showUpLoadAccessoryFile(maintainImageUris)
                    }
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }
}
