/*
 * Drives the "Me" screen: it switches the current house, uploads a new avatar and saves it to the
 * user profile, keeping the app-wide login model in step with server replies. Each request is an
 * Rx chain built on RetrofitHelper, run through RxUtil's scheduler helper, subscribed with a
 * NetDisposable and handed to addDisposable so the base presenter holds it. Shared state lives in
 * AndroidApplication's login model, which requestChangeRoom replaces and requestSaveUserInfo
 * updates in place. An avatar upload passes the returned path to requestSaveUserInfo, so a profile
 * save only runs after an upload reply arrives.
 */
package com.zaltarix.presenter

import android.text.TextUtils

import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.mapper.LoginDataMapper
import com.zaltarix.data.net.http.HJLNetConstants
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.data.net.socket.HJLSocket
import com.zaltarix.data.repository.HomeAutomationDataRepository
import com.zaltarix.mapper.HomeAutomationModelMapper
import com.zaltarix.mapper.LoginModelMapper
import com.zaltarix.model.Login.HouseModel
import com.zaltarix.presenter.contract.MeFragContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import com.zaltarix.utils.SystemUtil

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MeFragPresenter @Inject constructor(private var retrofitHelper: RetrofitHelper, private var loginDataMapper: LoginDataMapper
                                          , private var loginModelMapper: LoginModelMapper, private var hJLSocket: HJLSocket, private var homeAutomationDataRepository: HomeAutomationDataRepository) : RxPresenter<MeFragContract.View>(), MeFragContract.Presenter {
    /**
     * Last avatar value returned by an upload, set to an empty string when the reply carries no
     * data.
     */
    var avatar = ""
    /**
     * Fires the store presenter's token request through this presenter's RetrofitHelper before
     * revealing the content view.
     */
    override fun getContactData() {
        StoreLifeFragPresenter(retrofitHelper).requestGetShoppingToken() // the store's token, for Me's order buttons
        mView.showContentView()
    }


    /**
     * 切换当前住房
     */
    fun requestChangeRoom(curHouseModel: HouseModel, houseModelList: java.util.ArrayList<HouseModel>) {
        // 修改数据缓存
        mView.showLoadingView(mView.thisContext(), "切换住房中...")
        // Order matters here: the first doOnNext replaces the login model before flatMap reads
        // userId from it, so the config request goes out with the new room's login data. proRoomId
        // is force-unwrapped, so a house without it throws before any request is made.
        val subscription: NetDisposable<*> = retrofitHelper.requestChangeRoom(curHouseModel.proRoomId!!).doOnNext {
            if (HJLNetConstants.isSuccess(it.status)) {
                // The reply is mapped through the data mapper and then the model mapper, and the
                // result replaces the whole global login model, after which the caller's house
                // list is attached to that new model.
                AndroidApplication.setLoginModel(loginModelMapper.transform(loginDataMapper.transform(it.data, it.msg)))
                AndroidApplication.getLoginModel().houseModelList = houseModelList
                // Marks only the house whose id matches curHouseModel as default and every other
                // one as not; for example, ids 5, 7 and 9 switching to 7 give "0", "1" and "0".
                // This list is the same object just stored on the login model, so the flags show
                // there too.
                houseModelList.forEach {
                    if (it.id == curHouseModel.id) {
                        it.isDefault = "1"
                    } else {
                        it.isDefault = "0"
                    }
                }
            }
        }.flatMap {
            // Runs for every reply, successful or not; a missing user id, room type or room id
            // becomes an empty string instead of stopping the chain.
            return@flatMap homeAutomationDataRepository.requestHomeAutomationConfig(AndroidApplication.getLoginModel().userId
                    ?: "", it.data?.room?.typeId ?: "", it.data?.room?.id ?: "")
        }.compose(RxUtil.rxSchedulerHelper()).doOnNext {
            // The mapper is built from the config reply, and the instance is not kept.
            HomeAutomationModelMapper(it)
            mView.showContentView()
            // 连接到长链接
            if (AndroidApplication.getLoginModel().curHouseModel.deviceMac != null) {
                hJLSocket.connect("push.example", 8235,
                        AndroidApplication.getLoginModel().curHouseModel.deviceMac!!)
                // 更新当前账号
                hJLSocket.accountId = AndroidApplication.getLoginModel().userId
            }
        }.doOnComplete {
            // The loading view is hidden on both completion and error, so it closes whichever way
            // the chain ends.
            mView.hideLoadingView()
        }.doOnError {
            mView.hideLoadingView()
        }.subscribeWith(NetDisposable())
        // 存入集合中
        addDisposable(subscription)
    }


    /**
     * 上传头像
     */
    fun requestUpload(type: String, uri: String) {
        mView.showLoadingView(mView.thisContext(), null, true)
        // multipart/form-data
        val file = File(uri)
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type", type)
                .addFormDataPart("file", file.name,
                        RequestBody.create(MediaType.parse("image/*"), file))
                .build()
        val subscription: NetDisposable<*> = retrofitHelper.requestUpload(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    // The returned path is stored even when empty; requestSaveUserInfo then
                    // returns early on an empty or null value, so no profile update is sent.
                    avatar = it.data ?: ""
                    ToastUtils.showShort(it.msg)
                    // 更新头像
                    requestSaveUserInfo(it.data)
                    // The loading view closes on the upload reply without waiting for the profile
                    // save, which runs as its own subscription.
                    mView.hideLoadingView()
                }.doOnError {
                    mView.hideLoadingView()
                }.subscribeWith(NetDisposable())

        // 存入集合中
        addDisposable(subscription)
    }

    /**
     * 修改用户信息
     */
    private fun requestSaveUserInfo(avatar: String?) {
        // A null or empty avatar stops here, so avatar!! below cannot throw.
        if (TextUtils.isEmpty(avatar)) return
        // Re-sends every other profile field from the login model as it stands, so only the avatar
        // changes; a null in any of those fields throws here.
        val subscription: NetDisposable<*> = retrofitHelper.requestSaveUserInfo(AndroidApplication.getLoginModel().userId!!,
                AndroidApplication.getLoginModel().userName!!, AndroidApplication.getLoginModel().nickName!!,
                avatar!!, AndroidApplication.getLoginModel().userSex!!, AndroidApplication.getLoginModel().userBirthday!!)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    if (HJLNetConstants.isSuccess(it.status)) {
                        // 修改成功
                        // 更新数据 和 头像
                        AndroidApplication.getLoginModel().userAvatar = avatar
                        // Also stores a display URI built by SystemUtil.getImageUri from the
                        // avatar with 72 and 72 as its size arguments.
                        AndroidApplication.getLoginModel().userAvatarAll = SystemUtil.getImageUri(avatar, 72f, 72f)
                        mView.showContentView()
                    } else {
                        // 修改失败
                        ToastUtils.showShort(it.msg)
                    }
                }.subscribeWith(NetDisposable())
        // 存入集合中
        addDisposable(subscription)

    }
}
