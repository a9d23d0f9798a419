/*
 * Collects and submits a property maintenance request: it loads the sub-items of the chosen
 * service, uploads attached images one at a time, and finally posts the whole request to the
 * server. maintainTypeModel must be set before loading or submitting, because both read it with
 * `!!`. Each successful upload appends its returned path to maintainImageUris, and submitting
 * joins that list into one comma-separated string. The companion flag isUpDate allows only one
 * upload at a time.
 */
package com.zaltarix.presenter

import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.property.OperatChargeListBean
import com.zaltarix.data.bean.property.PropertyServiceSubItemListBean
import com.zaltarix.data.bean.property.add.MaintainRowsBean
import com.zaltarix.data.net.http.HJLNetConstants
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.data.utils.CachePathUntil
import com.zaltarix.model.property.MaintainTypeModel
import com.zaltarix.presenter.contract.AddMaintainContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import com.orhanobut.logger.Logger
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AddMaintainPresenter @Inject
constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<AddMaintainContract.View>(), AddMaintainContract.Presenter {


    // Holds the service, community, room and proprietor details copied into requests; a null value
    // throws on load or submit.
    var maintainTypeModel: MaintainTypeModel? = null

    // Holds the server-returned paths of successful uploads, in upload order; the view shows the
    // whole list after each upload.
    var maintainImageUris: MutableList<String> = ArrayList()

    // Each item's id is appended with a trailing comma on submit, so ids 3 and 7 give "3,7,".
    var serviceSubItemIds: MutableList<PropertyServiceSubItemListBean> = ArrayList()

    var servicePayItemIds: MutableList<PropertyServiceSubItemListBean> = ArrayList()

    override fun getContactData() {

    }

    fun requestCreatePropertyServiceSubItem() {

        // Shows the sub-item list only when both data and itemList are non-null, but switches to
        // the content view for every response.
        addDisposable(retrofitHelper.requestCreatePropertyServiceSubItem(maintainTypeModel!!.serviceId)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext { response ->
                    //                    誊写数据
                    if (response.data != null && response.data!!.itemList != null) {
                        mView.showPropertyService(response.data!!.itemList!!)
                    }
                    mView.showContentView()

                }
                .subscribeWith(NetDisposable())
        )
    }

    // Lives in the companion, so an upload running in one presenter instance blocks uploads from
    // every instance until a handler clears it.
    companion object {
        // true while an upload is in progress
        var isUpDate = false
    }

    fun requestUpload(type: String?, uri: String?) {

        mView.showLoadingView(mView.thisContext())
        val file = File(uri)

        // A second call made while an upload is running gets a toast and returns without sending
        // anything.
        if (isUpDate) {
            ToastUtils.showShort("正在上传,请稍后重试..")
            return
        }

        isUpDate = true

        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type", type)
                .addFormDataPart("file", file.name, RequestBody.create(MediaType.parse("image/*"), file))
                .build()
        addDisposable(retrofitHelper.requestUpload(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext({ response ->
                    if (HJLNetConstants.isSuccess(response.status)) {
                        if (response.data != null) {
                            maintainImageUris.add(response.data!!)
                        }
                        // After a successful upload, the temporary cached image is removed if it
                        // still exists.
                        if (FileUtils.isFileExists(CachePathUntil.TEMP_IMAGE_CACHE)) {
                            FileUtils.deleteFile(CachePathUntil.TEMP_IMAGE_CACHE)
                        }
                        mView.showAccessoryFile(maintainImageUris)

                    }
                })
                .subscribe({
                    // The next, error and complete handlers each clear the flag and hide loading,
                    // so whichever ends the stream unblocks later uploads.
                    response ->
                    isUpDate = false
                    if (HJLNetConstants.isSuccess(response.status)) ToastUtils.showShort("上传成功") else ToastUtils.showShort("上传失败")
                    mView.hideLoadingView()
                }, {
                    throwable: Throwable ->
                    isUpDate = false
                    ToastUtils.showShort("上传失败")
                    mView.hideLoadingView()
                }, {
                    isUpDate = false
                    mView.hideLoadingView()
                }))
    }

    // Turns each given sub-item into a charge line whose money is payCount times unit money. For
    // example, payCount 2 and money "15.5" give "31.0", and a null money gives "0".
    fun uploadPropertyService(content: String?, propertyServiceSubItemList: List<PropertyServiceSubItemListBean>?) {

        var serviceItemIdArray = ""
        serviceSubItemIds.forEach { serviceItemIdArray += "${it.id}," }
        var operatChargeListBeanArray: MutableList<OperatChargeListBean> = ArrayList()
        propertyServiceSubItemList?.forEach {
            var bean: OperatChargeListBean = OperatChargeListBean()
            bean.serveItemId = it.id
            bean.count = it.payCount
            bean.serveItemName = it.itemName
            bean.unitMoney = it.money
            if (it.money == null) {
                bean.money = "0"
            } else {
                // A money string that cannot be parsed as a number throws NumberFormatException
                // here.
                bean.money = (it.payCount.toDouble() * it.money!!.toDouble()).toString()
            }
            bean.comId = AndroidApplication.getLoginModel().curHouseModel.comId
            operatChargeListBeanArray.add(bean)
        }

        // The content must be non-null. The image list's toString, for example "[a, b]", is
        // stripped of brackets and all spaces to give "a,b".
        var uploadData = MaintainRowsBean(
                null,
                maintainTypeModel!!.comId,
                content!!,
                maintainTypeModel!!.serviceId,
                maintainTypeModel!!.proprietorPhone,
                maintainTypeModel!!.proprietorId,
                maintainTypeModel!!.roomId,
                maintainTypeModel!!.roomName,
                maintainTypeModel!!.proprietorName,
                serviceItemIdArray,
                "1",
                maintainImageUris.toString().replace("[", "").replace("]", "").replace(" ", ""),
                null,
                operatChargeListBeanArray)


        Logger.e(maintainImageUris.toString())
        addDisposable(retrofitHelper.uploadPropertyService(uploadData)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    response ->
                    ToastUtils.showShort(response.msg)
                    if (HJLNetConstants.isSuccess(response.status))
                    {
                        // On success, a tag string is posted on the default RxBus before the view
                        // closes; the server message is shown whatever the status.
                        RxBus.getDefault().post("MAINTAIN_DETAIL_TO_LIST_RXBUS_TAG")
                        mView.finishView()
                    }
                }
                .subscribeWith(NetDisposable())
        )
    }


}
