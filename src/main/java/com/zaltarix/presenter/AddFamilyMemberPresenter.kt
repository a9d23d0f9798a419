/*
 * Drives the add-family-member screen through three server calls made with the injected
 * RetrofitHelper. Each call is composed with RxUtil's scheduler helper, handled in doOnNext,
 * subscribed with a NetDisposable and registered through addDisposable. One call loads
 * relationship options for a dialog. One changes the relationship of the member held in
 * familyMemberInformation. One sends an invitation built from the logged-in user's current house.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.bean.message.ApplyProprietorFamilyBean
import com.zaltarix.data.bean.message.FamilyShipDataBean
import com.zaltarix.data.net.http.HJLNetConstants
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.AddFamilyMemberContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil

import javax.inject.Inject

class AddFamilyMemberPresenter
@Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<AddFamilyMemberContract.View>(), AddFamilyMemberContract.Presenter {
    override fun getContactData() {
        mView.showContentView()
    }

    // Must be set before requestUpdateFamilyShipInfo runs, because its id is read with !! and a
    // null member or null id throws there.
    var familyMemberInformation: ApplyProprietorFamilyBean? = null

    fun requestFamilyShips() {
        // The whole data list goes straight to the dialog view; the response status is not checked
        // on this path.
        val subscribe = retrofitHelper
                .requestFamilyShips()
                .compose(RxUtil.rxSchedulerHelper<HJLHttpResponse<List<FamilyShipDataBean>>>())
                .doOnNext { response ->
                    mView.showFamilyShipsDialogView(response.data)
                }
                .subscribeWith(NetDisposable<Any>())
        addDisposable(subscribe)
    }


    fun requestUpdateFamilyShipInfo(familyShipString: String) {

        val subscribe = retrofitHelper
                .requestUpdateFamilyShipInfo(AndroidApplication.getLoginModel().curHouseModel.proId!!, familyMemberInformation!!.id!!,familyShipString)
                .compose(RxUtil.rxSchedulerHelper<HJLHttpResponse<String>>())
                .doOnNext { data ->
                    if (HJLNetConstants.isSuccess(data.status)) {
                        // The view receives the same string that was sent, not a value read back
                        // from the response.
                        mView.updateFamilyShipView(familyShipString)
                    } else {
                        ToastUtils.showShort(data?.msg)
                    }

                }
                .subscribeWith(NetDisposable<Any>())
        addDisposable(subscribe)
    }


    fun requestSendFamilyInvitation(name: String, phone: String, ship: String) {
        // Returns without any feedback when there is no current house model or its comId is empty;
        // id and proId are still read with !! below, so either being null throws.
        if (ObjectUtils.isEmpty(AndroidApplication.getLoginModel().curHouseModel) || ObjectUtils.isEmpty(AndroidApplication.getLoginModel().curHouseModel.comId)) {
            return
        }
        val subscribe = retrofitHelper
                .requestSendFamilyInvitation(AndroidApplication.getLoginModel().curHouseModel.comId!!, AndroidApplication.getLoginModel().curHouseModel.id!!, AndroidApplication.getLoginModel().curHouseModel.proId!!, name, phone, ship)
                .compose(RxUtil.rxSchedulerHelper<HJLHttpResponse<String>>())
                .doOnNext { data ->
                    ToastUtils.showShort(data?.msg)
                    // The screen closes after any response that reaches doOnNext, whether or not
                    // the invitation succeeded, and the toast shows the server message in both
                    // cases.
                    mView.thisContext().finish()
                }
                .subscribeWith(NetDisposable<Any>())
        addDisposable(subscribe)
    }

}
