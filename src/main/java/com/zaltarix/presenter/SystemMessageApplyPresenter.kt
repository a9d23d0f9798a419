/*
 * Manages the paged list of system join requests for the current house and lets the user approve
 * or reject a request. requestSystemApplyMessage loads page 0 and records the page count in
 * mPageCount; requestSystemApplyMessageMore moves mPageStart forward and appends results. Because
 * mPageCount starts at 0, a "more" call made before the first load ends at once: mPageStart
 * becomes 1, which is at least 0. Each response row is flattened into an ApplyMessageModel by the
 * transform overloads. A check request reloads the list from page 0 once it finishes.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.bean.message.FamilyShipDataBean
import com.zaltarix.data.bean.message.SystemApplyDateRowsBean
import com.zaltarix.data.net.http.HJLNetConstants
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.model.message.ApplyMessageModel
import com.zaltarix.presenter.contract.SystemMessageApplyContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import javax.inject.Inject

/**
 * 功能：系统申请消息
 */

class SystemMessageApplyPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<SystemMessageApplyContract.View>(), SystemMessageApplyContract.Presenter {
    /**
     * Zero-based index of the last page requested. It is shared by refresh and load-more.
     */
    private var mPageStart: Int = 0
    /**
     * Set from response totalNum, which is compared directly against the page index, or 1 when
     * totalNum is absent.
     */
    private var mPageCount: Int = 0


    override fun getContactData() {
        mView.showContentView()
        requestSystemApplyMessage()
    }

    fun requestSystemApplyMessage() {
        // When either guard returns, no request is made and finishRefresh is never called.
        if (AndroidApplication.getLoginModel().curHouseModel.id == null) {
            return
        }
        if (AndroidApplication.getLoginModel().proprietor == null) {
            return
        }
        // A refresh always starts again from the first page.
        mPageStart = 0
        var subscription = retrofitHelper.requestSystemApplyMessage(AndroidApplication.getLoginModel().curHouseModel.id!!, AndroidApplication.getLoginModel().proprietor!!.proprietorId!!, mPageStart)
                .compose(RxUtil.rxSchedulerHelper())
                .map { response ->
                    mPageCount = if (response.data?.totalNum == null) {
                        // Treating a missing total as one page makes the next load-more call show
                        // the end view.
                        1
                    } else {
                        response.data?.totalNum!!
                    }
                    // Null or empty rows produce an empty list, not null.
                    transform(response.data?.rows)
                }
                .doOnNext {
                    mView.showApplyView(it)
                }
                .doOnError {
                    // Ends the refresh as failed; a successful stream ends it as done on
                    // completion.
                    mView.finishRefresh(false)
                }
                .doOnComplete {
                    mView.finishRefresh(true)
                }
                .subscribeWith(NetDisposable<List<ApplyMessageModel>>())
        addDisposable(subscription)
    }

    fun requestSystemApplyMessageMore() {
        // The index moves forward before the check. For example, if totalNum is 3, pages 1 and 2
        // load, and the next call reaches 3 and shows the end view.
        mPageStart++
        if (mPageStart >= mPageCount) {
            mView.showEndApplyView()
            return
        }
        // This path has no guards, so the house id, proprietor and proprietorId must already be
        // non-null, as they are after a successful refresh.
        var subscription = retrofitHelper.requestSystemApplyMessage(AndroidApplication.getLoginModel().curHouseModel.id!!, AndroidApplication.getLoginModel().proprietor!!.proprietorId!!, mPageStart)
                .compose(RxUtil.rxSchedulerHelper())
                .map { response ->
                    transform(response.data?.rows)
                }
                .doOnNext {
                    mView.showMoreApplyView(it)
                }
                .doOnError { mPageStart--; mView.showMoreApplyView(ArrayList()) }
                .subscribeWith(NetDisposable<List<ApplyMessageModel>>())
        addDisposable(subscription)
    }

    /**
     * Takes nested proprietorFamily and room fields into one flat model. A missing nested object
     * gives nulls for its fields, and createTimeStr is set after construction.
     */
    private fun transform(bean: SystemApplyDateRowsBean) :ApplyMessageModel {
        var model = ApplyMessageModel(bean.checkStatus,bean.proprietorFamily?.id,bean.proprietorFamily?.familyShip,bean.room?.proId,bean.id,
                bean.proprietorFamily?.headPortrait,bean.proprietorFamily?.userName,bean.proprietorFamily?.phoneNumber,bean.room?.roomName,bean.proprietorFamily?.sex)
        model.createTimeStr = bean.createTimeStr
        return model
    }

    private fun transform(been: List<SystemApplyDateRowsBean>?): MutableList<ApplyMessageModel> {
        var models = ArrayList<ApplyMessageModel>()
        if (been == null || been.isEmpty()) {
            return models
        }
        been.forEach {
            models.add(transform(it))
        }
        return models
    }

    /**
     * 同意、拒绝申请
     *
     */
    fun requestCheckApplyMessage(checkStatus:String,model: ApplyMessageModel){
        // Needs non-null proId, proRoomId and familyId on the model.
        var subscription = retrofitHelper.requestCheckApplyMessage(model.proId!!,model.proRoomId!!,model.familyShip,model.familyId!!,checkStatus)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    // A failed status shows its message, but the list is reloaded from page 0
                    // either way.
                    if(!HJLNetConstants.isSuccess(it.status)){
                        ToastUtils.showShort(it.msg)
                    }
                    // 刷新申请信息
                    requestSystemApplyMessage()
                }
                .subscribeWith(NetDisposable<HJLHttpResponse<String>>())
        addDisposable(subscription)
    }

    /**
     * 获取家庭关系
     */
    fun requestFamilyShips(){
        var subscription = retrofitHelper.requestFamilyShips()
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    // data is passed on as it is, even when null.
                    mView.showFamilyShipsDialogView(it.data)
                }
                .subscribeWith(NetDisposable<HJLHttpResponse<List<FamilyShipDataBean>>>())
        addDisposable(subscription)
    }

}
