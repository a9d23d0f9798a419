/*
 * Drives the family-member detail screen. The member record must be assigned to
 * familyMemberInformation before getContactData passes it to the view. The delete and
 * relationship-update requests read that record's id (and comId for delete), together with the
 * current house's proId from the login model. Each request runs through RxUtil.rxSchedulerHelper
 * and reacts in doOnNext. Its disposable goes to addDisposable so the RxPresenter base can release
 * it. Relationship options come from requestFamilyShips, and a chosen value is sent back through
 * requestUpdateFamilyShipInfo.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.message.ApplyProprietorFamilyBean
import com.zaltarix.data.net.http.HJLNetConstants
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.FamilyDetailContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil

import javax.inject.Inject

class FamilyDetailPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<FamilyDetailContract.View>(), FamilyDetailContract.Presenter {

    /**
     * The member shown on this screen; it stays null until assigned from outside, and the delete
     * and update requests read their ids from it.
     */
    var familyMemberInformation: ApplyProprietorFamilyBean? = null

    override fun getContactData() {
        mView.showContentView()
        mView.showFamilyMemberInformationView(familyMemberInformation)
    }

    // 删除家庭成员
    fun requestDeleteFamily() {
        // With no member or no proId on the current house, nothing is sent and the screen stays
        // open.
        if (null == familyMemberInformation
                || null == AndroidApplication.getLoginModel().curHouseModel.proId) {
            return
        }

        val proId = AndroidApplication.getLoginModel().curHouseModel.proId!!

        val id = familyMemberInformation!!.id!!
        val comId = familyMemberInformation!!.comId!!
        val subscription = retrofitHelper.requestDeleteFamily(proId, id, comId)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    if (!HJLNetConstants.isSuccess(it.status)) {
                        ToastUtils.showShort(it.msg)
                    }
                    // The screen closes whether or not the server reported success; on failure the
                    // server's msg is toasted first.
                    mView.thisContext().finish()
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    // 获取关系列表
    fun requestFamilyShips() {
        val subscription = retrofitHelper.requestFamilyShips()
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    // The relationship list goes straight to the view's dialog without a status
                    // check.
                    mView.showFamilyShipsDialogView(it.data)
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    /**
     * 修改业主家庭信息(修改与业主的关系)
     * @param familyShipString  要修改的值
     */
    fun requestUpdateFamilyShipInfo(familyShipString: String) {
        val proId = AndroidApplication.getLoginModel().curHouseModel.proId!!
        val id = familyMemberInformation!!.id!!
        val subscription = retrofitHelper.requestUpdateFamilyShipInfo(proId, id, familyShipString)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    // The view only shows the locally chosen string on success, so a failed update
                    // leaves the old relationship displayed.
                    if (HJLNetConstants.isSuccess(it.status)) {
                        mView.updateFamilyShipView(familyShipString)
                    } else {
                        ToastUtils.showShort(it.msg)
                    }
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }
}
