/*
 * Manages the screen saver images of the current house: it loads their list, deletes a batch of
 * them, and uploads an image file and then registers the returned URL. Each request is composed
 * with RxUtil.rxSchedulerHelper, subscribed with a NetDisposable and passed to addDisposable.
 * Delete and upload both end in requestScreenSaversList, which is the only path that hands list
 * data to the view. screenIds is shared state: callers fill it before requestScreenSaversDelete,
 * and the delete chain clears it when it completes or fails.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.ScreenSaverBean
import com.zaltarix.data.bean.ScreenSaverDelBean
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.ScreenUpLoadingContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import java.io.File

import javax.inject.Inject

/**
 * 屏保上传
 */

class ScreenUpLoadingPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper
) : RxPresenter<ScreenUpLoadingContract.View>(), ScreenUpLoadingContract.Presenter   {
    /**
     * Ids for deletion, sent as a single string in ScreenSaverDelBean.ids. While it is empty,
     * requestScreenSaversDelete does nothing.
     */
    var screenIds:String=""
    override fun getContactData() {
        requestScreenSaversList()
    }
    fun requestScreenSaversList() {
        // With no current house or no house id, no request is made. The !! on the next line
        // depends on this check, because it reads curHouseModel a second time.
        if(AndroidApplication.getLoginModel().curHouseModel?.id != null) {
            val subscription = retrofitHelper.requestScreenSaversList(AndroidApplication.getLoginModel().curHouseModel?.id!!)
                    .compose(RxUtil.rxSchedulerHelper())
                    .doOnNext {
                        // The data is handed to the view without checking the response's success
                        // flag.
                        mView.showImagesView(it.data)
                    }
                    .subscribeWith(NetDisposable<HJLHttpResponse<List<ScreenSaverBean>>>())
            addDisposable(subscription)
        }
    }

    fun requestScreenSaversDelete() {
        if(ObjectUtils.isNotEmpty(screenIds)) {
            // The loading view appears only after the empty check, so an empty screenIds shows no
            // spinner.
            mView.showLoadingView(mView.thisContext())
            val subscription = retrofitHelper.requestScreenSaversDelete(ScreenSaverDelBean().apply {
                this.ids = screenIds
            })
                    .compose(RxUtil.rxSchedulerHelper())
                    .doOnNext {
                        // The list is reloaded only on success. On failure the shown list is left
                        // unchanged.
                        if(it.isSuccess) {
                            requestScreenSaversList()
                        }
                    }.doOnError {
                        // The ids are cleared on error as well as on completion, so the next
                        // delete starts from an empty selection.
                        screenIds=""
                        mView.hideLoadingView()
                    }
                    .doOnComplete {
                        screenIds=""
                        mView.hideLoadingView()
                    }
                    .subscribeWith(NetDisposable<HJLHttpResponse<String>>())
            addDisposable(subscription)
        }

    }

    fun requestUpload(type: String, uri: String) {
        mView.showLoadingView(mView.thisContext())
        val file = File(uri)
        val requestBody =  MultipartBody.Builder().setType(MultipartBody.FORM)//表单类型
                .addFormDataPart("type", type)
                .addFormDataPart("file", file.name, RequestBody.create(MediaType.parse("image/*"), file)) //创建RequestBody，你可以指定media type，如：MediaType.parse("image/*")
                .build()
        val subscription = retrofitHelper.requestUpload(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    if(it.isSuccess){
                        // The data of a successful upload is passed on as the image URL. The add
                        // runs in its own subscription, separate from this chain.
                        requestScreenSaversAdd(it.data)
                    }else{
                        ToastUtils.showShort(it.msg)
                    }

                }.doOnError {
                    // The loading view is hidden when the upload chain ends, without waiting for
                    // the add request.
                    mView.hideLoadingView()
                }
                .doOnComplete {
                    mView.hideLoadingView()
                }
                .subscribeWith(NetDisposable<HJLHttpResponse<String>>())
        addDisposable(subscription)
    }
    /**
     * Links the image URL to the current house's padMac and id. Both values are null if no house
     * is selected.
     */
    fun requestScreenSaversAdd(imgUrl: String?) {
        val subscription = retrofitHelper.requestScreenSaversAdd(ScreenSaverBean().apply {
            this.deviceMac = AndroidApplication.getLoginModel().curHouseModel?.padMac
            this.imgUrl = imgUrl
            this.roomId = AndroidApplication.getLoginModel().curHouseModel?.id
        })
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    if(it.isSuccess) {
                        ToastUtils.showShort(it.msg)
                    }
                    // The list is reloaded whether or not the add succeeded. The toast appears
                    // only on success.
                    requestScreenSaversList()
                }
                .subscribeWith(NetDisposable<HJLHttpResponse<ScreenSaverBean>>())
        addDisposable(subscription)
    }
}
