/*
 * Validates the scene entered on AddContextualModelActivity, packs it into a request bean and
 * sends it to the server as either an add or an update. requestAddOrUpdateContextual first builds
 * data from the activity's companion fields and then picks the request by id. Both requests run
 * through RxUtil's scheduler helper. On success they clear the view's data and finish its
 * activity, otherwise they toast the server message. Each subscription is registered with
 * addDisposable.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.contextual.EditContextualDataBean
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.model.smart.RoomApartmentModel
import com.zaltarix.presenter.contract.AddContextualModelContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.ui.activity.contextual.AddContextualModelActivity
import com.zaltarix.utils.RxUtil
import io.reactivex.functions.Consumer
import javax.inject.Inject

class AddContextualModelPresenter @Inject
constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<AddContextualModelContract.View>(), AddContextualModelContract.Presenter {

    // Only packageContextualModeData assigns this, so the two request methods must run after it
    // has returned true, or reading data throws UninitializedPropertyAccessException.
    lateinit var data: EditContextualDataBean

    companion object {
        var roomApartmentModel: RoomApartmentModel? = null
    }


    override fun getContactData() {
        mView.showContentView()
    }


    fun requestAddOrUpdateContextual() {
        if (!packageContextualModeData()) {
            return
        }
        // A non-null contextualId copied into data.id sends an update, while a null one sends an
        // add.
        if (data.id != null) {
            requestSceneUpdate()
        } else {
            requestAddContextual()
        }
    }

    /**
     * 更新情景模式
     */

    private fun requestSceneUpdate() {
        val subscription = retrofitHelper.requestSceneUpdate(data)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext(Consumer<HJLHttpResponse<EditContextualDataBean>> {
                    if (it.isSuccess) {
                        mView.clearData()
                        mView.thisContext().finish()
                    } else {
                        ToastUtils.showShort(it.msg)
                    }
                })
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    private fun requestAddContextual() {
        val subscription = retrofitHelper.requestSceneAdd(data)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext(Consumer<HJLHttpResponse<EditContextualDataBean>> {
                    if (it.isSuccess) {
                        mView.clearData()
                        mView.thisContext().finish()
                    } else {

                        ToastUtils.showShort(it.msg)
                    }
                })
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    private fun packageContextualModeData(): Boolean {
        // The name is checked first, so when both the name and the icon are missing only the name
        // toast appears.
        if (ObjectUtils.isEmpty(AddContextualModelActivity.modeName)) {
            ToastUtils.showShort("请填写情景模式名称")
            return false
        }

        // Both the normal and the selected icon URI must be present, and missing either one blocks
        // the request.
        if (ObjectUtils.isEmpty(AddContextualModelActivity.modeIconUri) || ObjectUtils.isEmpty(AddContextualModelActivity.modeIconUriSelected)) {
            ToastUtils.showShort("请选择情景模式图标")
            return false
        }
        // A fresh bean is built on each call, so fields from an earlier attempt never carry over
        // into this one.
        data = EditContextualDataBean()

        data.id = AddContextualModelActivity.contextualId
        data.imgUrl = AddContextualModelActivity.modeIconUri
        data.iconLibraryId = AddContextualModelActivity.modeIconId
        data.imgUrlSelect = AddContextualModelActivity.modeIconUriSelected
        // toList copies elecSet, so later changes to the set don't alter this request body.
        data.elecList = AddContextualModelActivity.elecSet.toList()
        data.name = AddContextualModelActivity.modeName
        data.roomId = AndroidApplication.getLoginModel().curHouseModel.id
        data.safetyCode = AddContextualModelActivity.safetyCode.toString()
        return true
    }


}
