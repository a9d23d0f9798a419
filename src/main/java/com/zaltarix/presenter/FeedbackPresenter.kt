/*
 * Handles the feedback screen. Photos are uploaded one at a time with requestUpload, and each
 * returned URL is collected in maintainImageUris. requestSuggestionAdd then sends the text, the
 * contact and those URLs as one FeedBackBean. The companion flag isFeedBackUpDate blocks a second
 * upload while one is running, and every terminal callback of the upload resets it and hides the
 * loading view. Both requests use RxUtil.rxSchedulerHelper and register their disposables through
 * addDisposable.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.feedback.FeedBackBean
import com.zaltarix.data.net.http.HJLNetConstants
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.data.utils.CachePathUntil
import com.zaltarix.presenter.contract.FeedbackContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class FeedbackPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<FeedbackContract.View>(), FeedbackContract.Presenter {

    override fun getContactData() {
        mView.showContentView()
    }

    /**
     * Server URLs of uploaded photos, in upload order. The view is refreshed with this list after
     * each successful upload, and the list is joined into files when the suggestion is sent.
     */
    var maintainImageUris: MutableList<String> = ArrayList()

    /**
     * 上传反馈图片
     * @param uri  每次取一张照片上传
     */
    fun requestUpload(type: String?, uri: String?) {
        mView.showLoadingView(mView.thisContext())

        val file = File(uri)


        // A running upload makes this call toast and return without sending; otherwise the flag is
        // set here and cleared in whichever subscribe callback runs.
        if (isFeedBackUpDate) {
            ToastUtils.showShort("正在上传,请稍后重试..")
            return
        } else {
            isFeedBackUpDate = true
        }
        val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type", type)
                .addFormDataPart("file", file.name, RequestBody.create(MediaType.parse("image/*"), file))
                .build()

        val subscription = retrofitHelper.requestUpload(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    if (HJLNetConstants.isSuccess(it.status)) {
                        if (it.data != null && it.data!!.isNotEmpty()) {
                            maintainImageUris.add(it.data!!)
                        }
                        // After a successful upload, the temporary image at
                        // CachePathUntil.TEMP_IMAGE_CACHE is deleted if it exists.
                        if (FileUtils.isFileExists(CachePathUntil.TEMP_IMAGE_CACHE)) {
                            FileUtils.deleteFile(CachePathUntil.TEMP_IMAGE_CACHE)
                        }
                        mView.showAccessoryFile(maintainImageUris)
                    }
                }
                .subscribe({
                    // onNext toasts success or failure by status; the error callback covers
                    // failures that produce no response; onComplete just resets the flag and hides
                    // loading again.
                    isFeedBackUpDate = false
                    ToastUtils.showShort(if (HJLNetConstants.isSuccess(it.status)) "上传成功" else "上传失败")
                    mView.hideLoadingView()
                }, {
                    isFeedBackUpDate = false
                    ToastUtils.showShort("上传失败")
                    mView.hideLoadingView() //隐藏loading动画
                }, {
                    isFeedBackUpDate = false
                    mView.hideLoadingView() //隐藏loading动画
                })
        addDisposable(subscription)
    }

    /**
     * 意见添加
     * @param suggestion    意见内容
     * @param phoneNum    联系方式
     */
    fun requestSuggestionAdd(suggestion: String, phoneNum: String?) {
        val bean = FeedBackBean()
        bean.content = suggestion
        bean.appUserId = AndroidApplication.getLoginModel().userId
        // Falls back to the login phone number only when phoneNum is null; an empty string is sent
        // as it is.
        bean.contact = phoneNum ?: AndroidApplication.getLoginModel().phoneNumber
        // joinToString gives a comma-and-space list, and removing brackets and spaces leaves it
        // comma-only. For example, ["a.jpg", "b.jpg"] becomes "a.jpg, b.jpg" and then
        // "a.jpg,b.jpg".
        bean.files = maintainImageUris.joinToString().replace("[", "")
                .replace("]", "")
                .replace(" ", "")


        val subscription = retrofitHelper.requestSuggestionAdd(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    if (HJLNetConstants.isSuccess(it.status)) {
                        ToastUtils.showShort(it.msg)
                    }
                    // The screen closes after any response; success toasts the server message
                    // first, and failure closes without a message.
                    mView.thisContext().finish()
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    companion object {
        /**
         * The flag lives in the companion, so the upload lock applies across all presenter
         * instances, not just this one.
         */
        var isFeedBackUpDate = false
    }
}
