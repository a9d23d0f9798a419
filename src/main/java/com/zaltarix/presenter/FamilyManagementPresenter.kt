/*
 * Backs the family management screen. requestMyFamilyPage loads the current house's proprietor and
 * family members as one list, and requestSendFamilyInvitation sends an invitation by name and
 * phone. Both read the current house from the login model and return early without a request when
 * the house or the id they check is missing. Responses pass through RxUtil.rxSchedulerHelper, and
 * each subscription is handed to addDisposable so the RxPresenter base can release it.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.message.ApplyProprietorFamilyBean
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.FamilyManagementContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil

import com.blankj.utilcode.util.ToastUtils

import javax.inject.Inject

class FamilyManagementPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<FamilyManagementContract.View>(), FamilyManagementContract.Presenter {

    override fun getContactData() {
        mView.showContentView()
    }

    /**
     * 家庭列表
     */
    fun requestMyFamilyPage() {
        // Both the house and its proId are checked because the proId!! unwrap below needs a value.
        if (AndroidApplication.getLoginModel().curHouseModel == null || AndroidApplication.getLoginModel().curHouseModel.proId == null) {
            return
        }
        val proId = AndroidApplication.getLoginModel().curHouseModel.proId
        val subscription = retrofitHelper.requestMyFamilyPage(proId!!, 0, 50, true)
                .compose(RxUtil.rxSchedulerHelper())
                .map {
                    val familyMemberList = ArrayList<ApplyProprietorFamilyBean>()
                    val familyData = it.data
                    // Tags the proprietor entry with type 1 before it joins the list; family
                    // entries keep the type the server sent.
                    familyData?.proprietor?.type = 1
                    if (it.data != null && it.data!!.proprietor != null) {
                        familyMemberList.add(it.data!!.proprietor!!)
                    }

                    if (it.data != null && it.data!!.familyList!!.isNotEmpty()) {
                        familyMemberList.addAll(it.data!!.familyList!!.toList())
                    }
                    familyMemberList
                }
                .doOnNext {
                    mView.showFamilyListView(it)
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    /**
     * 发送家庭邀请
     */
    fun requestSendFamilyInvitation(name: String, phone: String) {
        // ObjectUtils.isEmpty treats null and empty values alike, so a blank comId also stops the
        // invitation.
        if (ObjectUtils.isEmpty(AndroidApplication.getLoginModel().curHouseModel)
                || ObjectUtils.isEmpty(AndroidApplication.getLoginModel().curHouseModel.comId)) {
            return
        }

        val comId = AndroidApplication.getLoginModel().curHouseModel.comId!!
        val id = AndroidApplication.getLoginModel().curHouseModel.id!!
        val proId = AndroidApplication.getLoginModel().curHouseModel.proId!!

        val subscription = retrofitHelper.requestSendFamilyInvitation(comId, id, proId, name, phone)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    // The server's message is toasted for success and failure alike.
                    ToastUtils.showShort(it.msg)
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }
}
