/*
 * Drives a payment-mode screen. It loads the community's enabled pay types and checks or polls the
 * signing status for the "6" channel. It creates bill, vehicle and monthly-parking orders and
 * sends each response to a WeChat or "6" navigator based on payType, then polls the server for the
 * payment result. payData is rebuilt by each order-creating method and later read by
 * requestIsPayEnd and getFinishPayData, so an order call must come first. payMonthlyRentFee must
 * be assigned from outside before the monthly parking call. Every request runs through
 * RxUtil.rxSchedulerHelper and is registered with addDisposable.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.parking.InformationBean
import com.zaltarix.data.bean.parking.ParkingCarNoListBean
import com.zaltarix.data.bean.parking.ParkingInfoDataRowsBean
import com.zaltarix.data.bean.pay.PayDataToServerBean
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.model.property.PayModel
import com.zaltarix.presenter.contract.PayModeListContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.ui.activity.property.WaitBillActivity
import com.zaltarix.utils.RxUtil
import com.zaltarix.utils.SystemUtil
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PayModeListPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper): RxPresenter<PayModeListContract.View>(), PayModeListContract.Presenter {

    /**
     * Holds the result-polling chain so its own doOnNext can stop it; stopping from inside relies
     * on the assignment in requestIsPayEnd having finished before the first response is handled.
     */
    lateinit var isPayEndsubscription: Disposable
    /**
     * Set only after the signing poll has started; the poll's tick reads it to stop itself, and
     * the null-safe calls cover the case where it is still unset.
     */
    private var confirmRequestCmbIsSignSubscription: Disposable ?= null
    /**
     * Reading this before requestWeChat or one of the vehicle order methods has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var payData: PayDataToServerBean

    /**
     * Never assigned in this class; callers must set it before
     * requestPayYBCreateOrderMonthParking, which changes this object in place and sends it.
     */
    lateinit var payMonthlyRentFee: ParkingInfoDataRowsBean

    override fun getContactData() {

        // 请求后台房间可缴费类型
        requestGetCommunityPayTypeList()

        // The content view is shown at once without waiting for the response; the list appears
        // later through showPayTypeView.
        mView.showContentView()
    }

    fun getFinishPayData() {

        // Passes the current payData through a static field on WaitBillActivity, so payData must
        // already be set.
        WaitBillActivity.finishPayData = payData

    }

    // 请求支付结果
    fun requestIsPayEnd() {

        // The loading view is hidden on a confirmed payment, on the third unconfirmed response, on
        // error or on completion.
        mView.showLoadingView(mView.thisContext())

        // 计数
        var count = 1

        // repeatWhen ignores the completion signal and resubscribes on each 4-second interval
        // tick. Example: count 1 and 2 give unconfirmed responses, count becomes 3, and the third
        // unconfirmed response shows the failure toast and disposes.
        isPayEndsubscription = retrofitHelper.requestIsPayEnd(payData)
                        .repeatWhen {
                            Observable.interval(4, TimeUnit.SECONDS) }
                        .compose(RxUtil.rxSchedulerHelper())
                        .doOnNext{
                            response ->
                            Logger.e(response.data.toString())
                            // data is a nullable Boolean; only an explicit true counts as paid.
                            if(response.data != null && response.data!!){
                                mView.hideLoadingView()
                                mView.showPayDialog()

                                isPayEndsubscription.dispose()
                                return@doOnNext
                            }

                            if (count >= 3) {
                                mView.hideLoadingView()

                                ToastUtils.showShort("微信支付失败")

                                isPayEndsubscription.dispose()
                            }

                            count++
                        }.subscribe({}, {mView.hideLoadingView()}, {mView.hideLoadingView()})
        addDisposable(isPayEndsubscription)

    }

    // 请求签约
    fun requestCmbInfo() {

        // Bails out when the user or community id is missing, so the !! below cannot fail on these
        // values.
        if(AndroidApplication.getLoginModel().userId == null
                || AndroidApplication.getLoginModel().curHouseModel.comId == null)
            return

        addDisposable(retrofitHelper.requestCmbInfo(AndroidApplication.getLoginModel().curHouseModel.comId!!,
                AndroidApplication.getLoginModel().userId!!)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext{
                    response ->

                    mView.navigatorToCmbSign(response.data)
                }
                .subscribeWith(NetDisposable()))
    }

    // 请求创建订单，进入微信或招行支付
    fun requestWeChat(billIds: String, chargeType: String, payType: String) {

        // A fresh bean for each order, so fields from an earlier order such as carNo do not carry
        // over.
        payData = PayDataToServerBean()

        payData.comId = AndroidApplication.getLoginModel().curHouseModel.comId
        payData.payType = payType
        payData.chargeType = chargeType
        payData.roomId = AndroidApplication.getLoginModel().curHouseModel.id
        payData.ids = billIds
        payData.appUserId = AndroidApplication.getLoginModel().userId

        // Only payType "1" or "6" with non-null data leads anywhere; any other code or a null body
        // does nothing.
        addDisposable(retrofitHelper.requestPayCreateOrder(payData)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    response ->

                    if (response.data != null && payType == "1") {
                        // 请求后，进入微信支付
                        mView.navigatorToWeChatPay(response.data)
                    } else if (response.data != null && payType == "6") {
                        mView.navigatorToCmbPay(response.data!!)
                    }

                }
                .subscribeWith(NetDisposable()))
    }

    // 请求车辆缴费订单
    fun requestPayYBCreateOrder(carNo: String, chargeType: String, payType: String) {

        // Unlike requestWeChat, this bean is replaced once the response arrives.
        payData = PayDataToServerBean()
        payData.appUserId = AndroidApplication.getLoginModel().userId
        payData.carNo = carNo
        payData.payType = payType
        payData.chargeType = chargeType
        payData.comId = AndroidApplication.getLoginModel().curHouseModel.comId
        payData.roomId = AndroidApplication.getLoginModel().curHouseModel.id

        addDisposable(retrofitHelper.requestPayYBCreateOrder(payData)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    response->

                    payData = PayDataToServerBean()
                    payData.ids = response.data?.prepayid
                    payData.chargeType = chargeType

                    if (response.data != null && payType == "1") {
                        // 请求后，进入微信支付
                        mView.navigatorToWeChatPay(response.data)
                    } else if (response.data != null && payType == "6") {
                        mView.navigatorToCmbPay(response.data!!)
                    }
                }
                .subscribeWith(NetDisposable()))
    }

    // 月租停车缴费
    fun requestPayYBCreateOrderMonthParking(carNo: String, chargeType: String, payType: String, count: Int, isRenewals: Boolean = false) {

        // The location is cleared on every call before sending.
        payMonthlyRentFee.location = null

        // For a new rental, information and a single-car list are built from the login model;
        // proprietor!! throws if no proprietor is set. For a renewal, only the existing count
        // changes, and nothing changes if information is null.
        if(isRenewals == false) {
            payMonthlyRentFee.information =
                    InformationBean(count.toString(), AndroidApplication.getLoginModel().phoneNumber, payMonthlyRentFee.id,
                    AndroidApplication.getLoginModel().proprietor!!.proprietorName)

            payMonthlyRentFee.parkingCarNoList = arrayListOf<ParkingCarNoListBean>(ParkingCarNoListBean(carNo, payMonthlyRentFee.id))
        } else {

            payMonthlyRentFee.information?.count = count.toString()
        }

        payMonthlyRentFee.appUserId = AndroidApplication.getLoginModel().userId
        payMonthlyRentFee.chargeType = chargeType
        payMonthlyRentFee.parkingStatus = "2"
        payMonthlyRentFee.roomId = AndroidApplication.getLoginModel().curHouseModel.id



        addDisposable(retrofitHelper.requestPayYBCreateOrderMonthParking(payMonthlyRentFee, payType)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    response->

                    payData = PayDataToServerBean()
                    payData.ids = response.data?.prepayid
                    payData.chargeType = chargeType


                    if (response.data != null && payType == "1") {
                        // 请求后，进入微信支付
                        mView.navigatorToWeChatPay(response.data)
                    } else if (response.data != null && payType == "6") {
                        mView.navigatorToCmbPay(response.data!!)
                    }
                }
                .subscribeWith(NetDisposable()))
    }

    // 请求后台可缴费类型
    fun requestGetCommunityPayTypeList(){

        // With no community id no request is made, and showPayTypeView is never called.
        if(AndroidApplication.getLoginModel().curHouseModel.comId == null)
            return

        addDisposable(retrofitHelper.requestGetCommunityPayTypeList(AndroidApplication.getLoginModel().curHouseModel.comId!!)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext{
                    response->
                    var stardedPayType = ArrayList<PayModel>()

                    // A null or empty list still reaches showPayTypeView as an empty list.
                    if(com.blankj.utilcode.util.ObjectUtils.isNotEmpty(response.data)){

                        // Only entries with isUsedApp "1" are kept, in server order, each with a
                        // 30×30 image uri.
                        response.data!!.filter { it.isUsedApp == "1" }.forEach {

                            // 图片
                            val uri = SystemUtil.getImageUri(it.imgUrl, 30f, 30f)
                            stardedPayType.add(PayModel(uri, it.name, it.payTypeCode))
                        }
                    }

                    mView.showPayTypeView(stardedPayType)
                }
                .subscribeWith(NetDisposable()))
    }

    // 请求支付通道是否签约
    fun requestCmbIsSign(){
        // Skipped silently when no user is logged in.
        if(AndroidApplication.getLoginModel().userId != null ){
            addDisposable(retrofitHelper.requestCmbIsSign(AndroidApplication.getLoginModel().userId!!)
                    .compose(RxUtil.rxSchedulerHelper())
                    .doOnNext {
                        response->

                        mView.controlNextNavigatorView(response.data)
                    }
                    .subscribeWith(NetDisposable()))
        }
    }

    // 轮询确认是否签约
    fun confirmRequestCmbIsSign(){

        // interval emits 0, 1, 2, … starting 3 seconds in. Ticks 0 to 3 each send a check, at
        // about 3, 6, 9 and 12 seconds. Tick 4, at about 15 seconds, stops the poll. The userId!!
        // here is not guarded, unlike requestCmbIsSign.
        val subscription = Observable.interval(3, TimeUnit.SECONDS).subscribe({
            if(it > 3){
                Logger.e("超过校验时间")
                confirmRequestCmbIsSignSubscription?.dispose()
                mView.hideLoadingView()
            } else {
                addDisposable(retrofitHelper.requestCmbIsSign(AndroidApplication.getLoginModel().userId!!)
                        .compose(RxUtil.rxSchedulerHelper())
                        .doOnNext{
                            response ->

                            if(response.data == "1"){
                                mView.controlNextNavigatorView(response.data)
                                mView.hideLoadingView()
                                confirmRequestCmbIsSignSubscription?.dispose()
                            }
                        }
                        .subscribe({mView.hideLoadingView()}, {mView.hideLoadingView()}, {mView.hideLoadingView()}))
            }
        }, {mView.hideLoadingView()}, {mView.hideLoadingView()})

        // The first tick comes 3 seconds after subscribing, so the handle is stored before any
        // tick reads it.
        confirmRequestCmbIsSignSubscription = subscription
        addDisposable(subscription)
    }
}
