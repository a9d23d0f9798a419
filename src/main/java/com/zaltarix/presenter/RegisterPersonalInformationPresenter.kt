/*
 * Drives the profile step after registration: it uploads an avatar, checks and saves the user's
 * details, then routes the user based on how many rooms the account has. The view fills the public
 * fields, and requestUpload stores the server's avatar value so that requestSaveUserInfo can send
 * it. A successful save calls requestUserRoomList. With no rooms the view goes to location choice,
 * with one room requestChangeRoom switches to it and logs in again, and with several the houses
 * and user are mapped into the app's login model before house choice. getContactData installs the
 * LoginBus callback whose loginSuccess sends the view home, and every request is registered
 * through addDisposable.
 */
package com.zaltarix.presenter

import android.content.Intent

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.bean.login.FamilyJsonBean
import com.zaltarix.data.bean.login.RoomInformationDataBean
import com.zaltarix.data.bean.login.UserRoomListBean
import com.zaltarix.data.mapper.LoginDataMapper
import com.zaltarix.data.net.http.HJLNetConstants
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.mapper.LoginModelMapper
import com.zaltarix.presenter.contract.RegisterPersonalInformationContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.ui.activity.login.LoginActivity
import com.zaltarix.utils.RxUtil

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class RegisterPersonalInformationPresenter @Inject constructor(
        val retrofitHelper: RetrofitHelper,
        private val loginDataMapper: LoginDataMapper,
        private val loginModelMapper: LoginModelMapper,
        private val loginBusiness: LoginBusiness
) : RxPresenter<RegisterPersonalInformationContract.View>()
        , RegisterPersonalInformationContract.Presenter {
    /**
     * Sent as-is by requestSaveUserInfo and requestUserRoomList; nothing in this class assigns it,
     * so the caller must set it before saving.
     */
    var userId: String = ""

    var userName = ""
    /**
     * Holds the value returned by requestUpload, not the local file path; if no upload succeeded
     * it is saved as an empty string.
     */
    var avatar = ""
    var sex = ""
    var birthday = ""
    /**
     * The only nullable profile field, and the only one requestSaveUserInfo does not check; null
     * is passed straight to the save request.
     */
    var nickName: String? = null
    /**
     * Handed to the view by getContactData, so it must be set before that call or the view
     * receives null.
     */
    var userData: FamilyJsonBean? = null

    override fun getContactData() {
        mView.showContentView(userData)
        // Only loginSuccess does anything; the other callbacks are empty, so loading, failure,
        // reapply and location events are ignored on this screen.
        loginBusiness.bus = (object : LoginBus {
            override fun saveLoginInfo(phoneNumber: String, pwd: String) {

            }

            override fun showLoadingView() {
            }

            override fun hideLoadingView() {
            }

            override fun loginFail() {

            }

            override fun loginSuccess() {

                mView.navigatorToHomeActivity()
            }

            override fun showReapplyView() {

            }

            override fun toChoiceDefaultHouse() {

            }

            override fun navigateToLocation() {

            }
        })
    }

    fun requestUpload(type:String,uri:String){
        // The uri string is treated as a filesystem path, so a content URI string would not point
        // to a readable file.
        val file = File(uri)
        val   imageBody =MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type",type)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("image/*"),file)).build();

        val subscription = retrofitHelper.requestUpload(imageBody)
                .compose<HJLHttpResponse<String>>(RxUtil.rxSchedulerHelper<HJLHttpResponse<String>>())
                .doOnNext {

                    // The avatar is overwritten only when data is present, but the server message
                    // is shown whatever the status.
                    if (it.data!= null) {
                        avatar = it.data!!
                    }
                    ToastUtils.showShort(it.msg)
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    fun requestSaveUserInfo(){
        // The checks run in order (name, sex, birthday), and the first empty one shows a toast and
        // returns before any request is made; ObjectUtils.isEmpty treats "" as empty.
        if (ObjectUtils.isEmpty(userName)){
            ToastUtils.showShort("请填写姓名")
            return
        }
        if (ObjectUtils.isEmpty(sex)) {
            ToastUtils.showShort("请选择性别")
            return
        }
        if (ObjectUtils.isEmpty(birthday)) {
            ToastUtils.showShort("请选择出生日期")
            return
        }
        val subscription = retrofitHelper.requestSaveUserInfo(userId,userName,nickName,avatar,sex,birthday)
                .compose<HJLHttpResponse<String>>(RxUtil.rxSchedulerHelper<HJLHttpResponse<String>>())
                .doOnNext {
                    // Only a success status moves on to the room lookup; otherwise the server's
                    // message is shown and the flow stops here.
                    if (HJLNetConstants.isSuccess(it.status)){
                        requestUserRoomList()
                    }else{
                        ToastUtils.showShort(it.msg)
                    }
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    fun requestUserRoomList() {
        val subscription = retrofitHelper.requestUserRoomList(userId)
                .compose<HJLHttpResponse<UserRoomListBean>>(RxUtil.rxSchedulerHelper<HJLHttpResponse<UserRoomListBean>>())
                .doOnNext {
                    // Routes by room count: null data or an empty list leads to location choice,
                    // exactly one room is switched to directly, and two or more (for example 3)
                    // take the last branch.
                    if (ObjectUtils.isEmpty(it.data?.roomList)) {
                        this.mView.navigatorToChooseLocationHouse()
                    }else if(it.data!!.roomList.size ==1){
                        requestChangeRoom(it.data!!.roomList[0].proRoomId!!)
                    }else{
                        loginDataMapper.transformHouses(it!!.data!!.roomList)
                        loginDataMapper.login.user = loginDataMapper.transform(it!!.data!!.appUserInfo)
                        // This reads login.houseList and login.user, which the two data-mapper
                        // calls above fill, so those calls must come first.
                        loginModelMapper.transformHouses(loginDataMapper.login.houseList)//设置房屋数据
                        loginModelMapper.transformUser(loginDataMapper.login.user)

                        // Stored in the app-wide login model before the view navigates to house
                        // choice.
                        AndroidApplication.setLoginModel(loginModelMapper.loginModel)
                        this.mView.navigatorToChooseHouse()
                    }
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    fun requestChangeRoom(proRoomId: String) {
        val subscription = retrofitHelper.requestChangeRoom(proRoomId)
                .compose<HJLHttpResponse<RoomInformationDataBean>>(RxUtil.rxSchedulerHelper<HJLHttpResponse<RoomInformationDataBean>>())
                .map { loginDataMapper.transform(it.data, it.msg) }
                .doOnNext {

                    val loginModel = AndroidApplication.getLoginModel()

                    // Reads the credentials kept in the global login model; RegisterPresenter
                    // writes phoneNumber there when the number is accepted.
                    val phoneNumber = loginModel.phoneNumber!!
                    val pwd = loginModel.pwd!!

                    loginBusiness.requestLoginMD5(phoneNumber, pwd)
                    var intent = Intent(mView.thisContext(), LoginActivity::class.java)
                    // CLEAR_TOP means that if a LoginActivity is already in the task, the
                    // activities above it are removed and it is brought forward.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    mView.thisContext().startActivity(intent)
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }


}
