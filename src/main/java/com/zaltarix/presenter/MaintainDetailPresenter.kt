/*
 * Presents one maintenance report, lets the user attach uploaded images and posts a reply to it.
 * requestPropertyReportInfo loads the report for serviceId, stores it in item and shows it.
 * requestUpload sends one image at a time and appends each returned string to maintainImageUris.
 * uploadServeAddProprietorReply reads item and maintainImageUris, so the report must be loaded
 * first. After a successful reply it clears the images, reloads the report and posts an RxBus
 * event.
 */
package com.zaltarix.presenter

import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.bean.property.add.MaintainRowsBean
import com.zaltarix.data.bean.property.add.ReplyListBean
import com.zaltarix.data.net.http.HJLNetConstants
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.data.utils.CachePathUntil
import com.zaltarix.presenter.contract.MaintainDetailContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import com.orhanobut.logger.Logger
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import javax.inject.Inject

class MaintainDetailPresenter @Inject
constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<MaintainDetailContract.View>(), MaintainDetailContract.Presenter {

    // The report last loaded by requestPropertyReportInfo; its id becomes reportId on replies.
    var item: MaintainRowsBean? = null
    // Must be set before getContactData or requestPropertyReportInfo, which return without a
    // request while it is null.
    var serviceId: String? = null

    // Upload results kept in upload order until a reply succeeds and clears them.
    var maintainImageUris: MutableList<String> = ArrayList<String>()


    fun uploadServeAddProprietorReply(content: String?) {
        if (ObjectUtils.isEmpty(content)) {
            ToastUtils.showShort("请填写回复内容")
            return
        }
        // With no loaded report, or a report without an id, the reply is only logged and no
        // request is made.
        if (!ObjectUtils.isEmpty(item) && !ObjectUtils.isEmpty(item?.id)) {
            val replyListBean = ReplyListBean()
            replyListBean.content = content
            // The list is joined with commas by stripping toString's brackets and spaces. For
            // example, ["a.jpg", "b.jpg"] prints as "[a.jpg, b.jpg]" and is sent as "a.jpg,b.jpg".
            // An empty list gives "".
            replyListBean.file = maintainImageUris.toString()
                    .replace("[", "")
                    .replace("]", "")
                    .replace(" ", "")
            replyListBean.reportId = item!!.id
            replyListBean.userId = AndroidApplication.getLoginModel().userId
            val subscription = retrofitHelper
                    .uploadServeAddProprietorReply(replyListBean)
                    .compose(RxUtil.rxSchedulerHelper<HJLHttpResponse<String>>())
                    .doOnNext({ propListHttpResponse ->
                        if (HJLNetConstants.isSuccess(propListHttpResponse.status)) {
                            // Clearing stops the images from being attached to the next reply. The
                            // reload then shows the new reply, and the bus event lets listeners of
                            // that tag refresh.
                            maintainImageUris.clear()
                            requestPropertyReportInfo()
                            RxBus.getDefault().post("MAINTAIN_DETAIL_TO_LIST_RXBUS_TAG")
                        }
                    }).subscribeWith(object : NetDisposable<HJLHttpResponse<String>>() {})
            addDisposable(subscription)
        } else {
            Logger.e("报事报修数据有误")
        }
    }

    override fun getContactData() {
        // Loading the view's data is the same as fetching the report detail.
        requestPropertyReportInfo()
    }

    /**
     * 报事报修
     */
    fun requestPropertyReportInfo() {
        if (serviceId == null) return
        val subscription = retrofitHelper
                .requestPropertyReportInfo(serviceId!!, AndroidApplication.getLoginModel().userId!!)
                .compose(RxUtil.rxSchedulerHelper<HJLHttpResponse<MaintainRowsBean>>())
                .doOnNext({ propListHttpResponse ->
                    item = propListHttpResponse.data
                    // item is replaced before the view is told, so any later reply uses the id of
                    // the report now on screen.
                    mView.showMaintainView(propListHttpResponse.data)
                }).subscribeWith(object : NetDisposable<HJLHttpResponse<MaintainRowsBean>>() {})
        addDisposable(subscription)
    }

    /**
     * 上传图片
     */
    fun requestUpload(type: String?, uri: String?) {
        // The loading view is shown before the busy check, so the busy branch must hide it again.
        mView.showLoadingView(mView.thisContext())
        val file = File(uri!!)
        // This flag lives on AddMaintainPresenter and is shared with it, so only one upload runs
        // across both screens. Every terminal callback below resets it; otherwise uploads would
        // stay blocked.
        if (AddMaintainPresenter.isUpDate) {
            ToastUtils.showShort("正在上传,请稍后重试..")
            mView.hideLoadingView()
            return
        }
        AddMaintainPresenter.isUpDate = true
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type", type)
                .addFormDataPart("file", file.name, RequestBody.create(MediaType.parse("image/*"), file))
                .build()

        val subscription = retrofitHelper.requestUpload(requestBody)
                .compose(RxUtil.rxSchedulerHelper<HJLHttpResponse<String>>())
                .doOnNext { dataHttpResponse ->
                    if (HJLNetConstants.isSuccess(dataHttpResponse.status)) {
                        // A successful upload with empty data adds nothing, but the view still
                        // gets the current list.
                        if (ObjectUtils.isNotEmpty(dataHttpResponse.data)) {
                            maintainImageUris.add(dataHttpResponse.data!!)
                        }
                        // Once an upload succeeds, the temporary cached image is removed.
                        if (FileUtils.isFileExists(CachePathUntil.TEMP_IMAGE_CACHE)) {
                            FileUtils.deleteFile(CachePathUntil.TEMP_IMAGE_CACHE)
                        }
                        mView.showAccessoryFile(maintainImageUris)
                    }
                }
                .subscribe({ dataHttpResponse ->
                    AddMaintainPresenter.isUpDate = false
                    // onNext both clears the busy flag and reports the outcome from the response
                    // status, since doOnNext has no toast of its own.
                    ToastUtils.showShort(if (HJLNetConstants.isSuccess(dataHttpResponse.status)) "上传成功" else "上传失败")
                    mView.hideLoadingView()
                }, { throwable ->
                    AddMaintainPresenter.isUpDate = false
                    ToastUtils.showShort("上传失败")
                    // A network or parse error also frees the flag, so the user can retry.
                    mView.hideLoadingView()
                }, {
                    AddMaintainPresenter.isUpDate = false
                    // Completion clears the flag again and hides loading a second time after
                    // onNext.
                    mView.hideLoadingView()
                })
        addDisposable(subscription)
    }

}
