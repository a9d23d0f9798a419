/*
 * Lets the user change the default house and then logs in again with the stored credentials.
 * getContactData shows the content and installs a LoginBus on the shared LoginBusiness, which
 * forwards its loading and success events to this view. requestChangeRoom sends the room change,
 * maps the reply into a Login and stores it on AndroidApplication with the house list flagged. It
 * then calls requestLoginMD5, so getContactData must run first.
 */
package com.zaltarix.presenter


import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.bean.login.RoomInformationDataBean
import com.zaltarix.data.mapper.LoginDataMapper
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.domain.model.login.Login
import com.zaltarix.mapper.LoginModelMapper
import com.zaltarix.model.Login.HouseModel
import com.zaltarix.presenter.contract.ChoiceDefaultHouseContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import javax.inject.Inject

class ChoiceDefaultHousePresenter @Inject constructor(private val retrofitHelper: RetrofitHelper,private val loginDataMapper:LoginDataMapper,
                                                      private var loginModelMapper: LoginModelMapper ,
                                                      private var loginBusiness: LoginBusiness):RxPresenter<ChoiceDefaultHouseContract.View>(),
        ChoiceDefaultHouseContract.Presenter{
    override fun getContactData() {
        mView.showContentView()
        // Assigning bus replaces any listener set earlier. Only the loading, hide-loading and
        // success callbacks act on the view; the rest are empty.
        loginBusiness.bus = (object : LoginBus {
            override fun loginFail() {

            }

            override fun navigateToLocation() {

            }

            override fun hideLoadingView() {
                mView.hideLoadingView()
            }

            override fun saveLoginInfo(phoneNumber: String, pwd: String) {

            }

            override fun showLoadingView() {
                mView.showLoadingView(mView.thisContext(),"登录中..")
            }

            override fun showReapplyView() {

            }

            override fun toChoiceDefaultHouse() {

            }

            override fun loginSuccess() {
                mView.navigatorToHomeActivity()
            }

        })
    }
    /**
     * it is the house the user picked and must have a proRoomId, or the !! throws before any
     * request is made.
     */
    fun  requestChangeRoom(it: HouseModel, houseModelList: List<HouseModel>){
        addDisposable(retrofitHelper.requestChangeRoom(it.proRoomId!!)
                .compose(RxUtil.rxSchedulerHelper())
                .map(object :Function<HJLHttpResponse<*>,Login?>{
                    // The reply's data is cast to RoomInformationDataBean, so any other payload
                    // fails with a ClassCastException inside the stream.
                    override fun apply(responseModel: HJLHttpResponse<*>
                            ) = loginDataMapper.transform(responseModel.data as  RoomInformationDataBean,
                            responseModel.msg)
                })
                .doOnNext(Consumer { login ->
                    AndroidApplication.setLoginModel(loginModelMapper.transform(login))
                    AndroidApplication.getLoginModel().houseModelList = houseModelList
                    // Mark the chosen house as the default one
                    for (houseModel in houseModelList){
                        // Here it still means the chosen house parameter, because the lambda names
                        // its own argument login. For example, ids A, B, C with B chosen give B
                        // "1" and A and C "0".
                        if (houseModel.id == it.id){
                            houseModel.isDefault = "1"
                        }else{
                            houseModel.isDefault = "0"
                        }
                    }
                })
                .doOnNext {
                    mView.showContentView()
                    // This runs after the previous doOnNext, so it reads the phone number and
                    // password from the freshly stored login model; both must be non-null or !!
                    // throws.
                    loginBusiness.requestLoginMD5(AndroidApplication.getLoginModel().phoneNumber!!,
                            AndroidApplication.getLoginModel().pwd!!)
                }
                .subscribeWith(NetDisposable()))
    }

}
