/*
 * Logs a user in and then switches to their default room, chaining two network calls into one
 * Observable that ends in a Login. A login response with a failing status becomes an error. A
 * successful one sets the interceptor token and fills the login object held by loginDataMapper
 * with the user, login status and houses. The room marked as default is then used to request a
 * room change, and that result is mapped into the login. With no room id, the chain continues with
 * an empty response instead. requestSendBind only returns the server message of a bind request.
 */
package com.zaltarix.data.repository

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.bean.login.LoginDataBean
import com.zaltarix.data.bean.login.RoomInformationDataBean
import com.zaltarix.data.bean.login.RoomListBean
import com.zaltarix.data.mapper.LoginDataMapper
import com.zaltarix.data.net.http.CommonInterceptor
import com.zaltarix.data.net.http.HJLNetConstants
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.domain.model.login.Login
import com.zaltarix.domain.repository.LoginRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LoginDataRepository @Inject constructor(private val retrofitHelper: RetrofitHelper,private val loginDataMapper: LoginDataMapper?): LoginRepository {
    override fun getLogin(phoneNum: String, pwd: String): Observable<Login> {
        return retrofitHelper.requestLogin(phoneNum, pwd)
                .flatMap {
                    // Turning a bad status into an error stops the chain, so no token or user data
                    // is set for a failed login.
                    if (HJLNetConstants.isSuccess(it.status)) {
                        Observable.just(it)
                    } else {
                        Observable.error<HJLHttpResponse<LoginDataBean>>(Throwable(it.msg))
                    }

                }
                .map {
                    //设置SDK token
                    CommonInterceptor.token = it.data!!.appUserInfo!!.token?:""
                    //设置用户信息
                    loginDataMapper?.login?.user = loginDataMapper?.transform(it.data!!.appUserInfo!!)
                    //设置用户登录状态
                    loginDataMapper?.login?.loginStatus = it.data?.loginStatus
                    var roomListBean : RoomListBean = RoomListBean()
                    if(it.data?.roomList!=null){
                        // If several rooms have isDefault "1", the last one wins; if none matches,
                        // the empty RoomListBean built above is passed on.
                        it.data!!.roomList!!.filter { room -> TextUtils.equals(room.isDefault,"1") }.forEach { room -> roomListBean = room }
                        loginDataMapper?.transformHouses(it.data?.roomList)
                    }
                    roomListBean
                }.flatMap {
                    if(it.proRoomId!=null){
                        // The room change runs on the io scheduler and delivers on the main
                        // thread, where the failure toast below is shown.
                        retrofitHelper.requestChangeRoom(it.proRoomId!!).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap {
                            if (HJLNetConstants.isSuccess(it.status)) {
                                Observable.just(it)
                            } else {
                                ToastUtils.showShort(it.msg)
                                Observable.error<HJLHttpResponse<RoomInformationDataBean>>(Throwable(it.msg))
                            }
                        }
                    }
                    else{
                        // An empty response still reaches the last step, so a Login is produced
                        // even without room data.
                        Observable.just(HJLHttpResponse<RoomInformationDataBean>())
                    }
                }
                .map {
                    // With no room data, the mapper is given a blank RoomInformationDataBean and a
                    // null message instead of the server message.
                    if(it.data==null){
                        loginDataMapper?.transform(RoomInformationDataBean(), null)
                    }
                    else{
                        it.data?.let { it1 -> loginDataMapper?.transform(it.data!!, it.msg) }
                    }
                }
    }

    /**
     * The status is not checked here, so the message is emitted whether the bind succeeded or not.
     */
    override fun requestSendBind(registrationId: String, proId: String, comId: String): Observable<String> {
        return retrofitHelper.requestSendBind(registrationId, proId, comId)
                .map {
                     it.msg
                }
    }
}
