/*
 * Drives the home screen: each request method reads the current login from
 * AndroidApplication.getLoginModel() and, when login failed or a needed id is null, returns early
 * with a cleared view, a fallback or a toast. Otherwise it runs a RetrofitHelper call composed
 * with RxUtil.rxSchedulerHelper(), handles the answer in doOnNext through mView, subscribes a
 * NetDisposable and passes the subscription to addDisposable. getContactData starts the socket
 * listener and the air probe request; requestDeleteScene calls requestContextualModel after a
 * successful delete, and requestSceneListInfo hands its result to AddContextualModelActivity
 * through that activity's static fields.
 */
package com.zaltarix.presenter

import android.content.Intent
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonElement
import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.socket.EnvironmentBean
import com.zaltarix.data.net.http.HJLNetConstants
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.data.net.socket.HJLSocket
import com.zaltarix.data.utils.GsonUntil
import com.zaltarix.model.ContextualModel
import com.zaltarix.presenter.contract.HomeFragContact
import com.zaltarix.rx.NetDisposable
import com.zaltarix.ui.activity.contextual.AddContextualModelActivity
import com.zaltarix.utils.RxUtil
import com.zaltarix.utils.SystemUtil
import javax.inject.Inject

/**
 * 首页：功能宫格、情景模式、未读消息、空气质量，以及访客通行码、门锁密码和人脸入口
 */
class HomeFragPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper, private val socketHelper: HJLSocket) : RxPresenter<HomeFragContact.View>(), HomeFragContact.Presenter {

    /**
     * The socket listener and the HTTP probe request both end in showAirQu, so whichever answer
     * arrives later is the one left on screen.
     */
    override fun getContactData() {
        mView.showContentView()
        initSocket()
        requestAirProbeInfo()
    }

    /**
     * 室内环境数据推送（"syncUIEnv"）：室内空气质量和室外温度
     */
    private fun initSocket() {
        // Keeps only pushes containing "syncUIEnv", removes every occurrence of that tag and keeps
        // the text before the first semicolon; for example "syncUIEnv{...};rest" becomes "{...}",
        // and a push with no semicolon is kept whole.
        val subscription = socketHelper.receiveObservableOut
                .compose(RxUtil.rxSchedulerHelper())
                .filter { it.contains("syncUIEnv") }
                .map { it.replace("syncUIEnv", "").split(";")[0] }
                .doOnNext {
                    val environmentBean = GsonUntil<EnvironmentBean>().jsonToObject(it, EnvironmentBean::class.java)
                    mView.showAirQu(environmentBean.aqi, environmentBean.outtemperature)
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    private fun requestAirProbeInfo() {
        // The room id is read before the login check, and if either check fails the air display is
        // cleared with two nulls instead of keeping old values.
        val roomId = AndroidApplication.getLoginModel().curHouseModel.id
        if (!AndroidApplication.getLoginModel().isLoginSuccess || roomId == null) {
            mView.showAirQu(null, null)
            return
        }
        val subscription = retrofitHelper.requestHikeAirProbeInfo(roomId)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    mView.showAirQu(it.data?.aqi, it.data?.outtemperature)
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    /**
     * 访客通行二维码：isCreate 为 "1" 时重新生成。无网络时由对话框显示上次缓存的二维码。
     */
    fun requestCreateUserRoomFile(isCreate: String = "0") {
        // Both the current room id and the user id are required; without either, or without login,
        // only a toast appears and no request is made.
        val roomId = AndroidApplication.getLoginModel().curHouseModel.id
        val userId = AndroidApplication.getLoginModel().userId
        if (!AndroidApplication.getLoginModel().isLoginSuccess || roomId == null || userId == null) {
            ToastUtils.showShort("请先登录并选择房屋")
            return
        }
        // The network check comes after the login check, so an offline user who is not logged in
        // sees the toast, not the dialog.
        if (!NetworkUtils.isConnected()) {
            mView.showOpenDoor(null)
            return
        }
        val subscription = retrofitHelper.requestCreateUserRoomFile(roomId, userId, isCreate)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    // On success the confirmation view is hidden before the code image is shown; a
                    // failed status only toasts the server message.
                    if (HJLNetConstants.isSuccess(it.status)) {
                        mView.hidePassCodeSureView()
                        mView.showOpenDoor(SystemUtil.getImageUri(it.data))
                    } else {
                        ToastUtils.showShort(it.msg)
                    }
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    /**
     * 门锁临时密码
     */
    fun requestDoorLockPassWord() {
        val roomId = AndroidApplication.getLoginModel().curHouseModel.id
        if (!AndroidApplication.getLoginModel().isLoginSuccess || roomId == null) {
            ToastUtils.showShort("请先登录并选择房屋")
            return
        }
        val subscription = retrofitHelper.requestDoorLockPassword(roomId)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    val data = it.data
                    // Success needs both a success status and non-null data; a success status with
                    // no data falls into the toast branch.
                    if (HJLNetConstants.isSuccess(it.status) && data != null) {
                        mView.showDoorLockView(data.password, data.invalid_time)
                    } else {
                        ToastUtils.showShort(it.msg)
                    }
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    /**
     * 已录入的人脸照片（门禁品牌 3）
     */
    fun requestGetFace() {
        // The proprietor itself may be null, which, like a null room id or a failed login, shows
        // the face view with null.
        val proId = AndroidApplication.getLoginModel().proprietor?.proprietorId
        val roomId = AndroidApplication.getLoginModel().curHouseModel.id
        if (!AndroidApplication.getLoginModel().isLoginSuccess || proId == null || roomId == null) {
            mView.showFaceView(null)
            return
        }
        val subscription = retrofitHelper.requestFaceImage(proId, roomId)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    val images = ArrayList<String>()
                    // Reads status straight from the JSON object, passing null to isSuccess when
                    // it is missing or not a primitive. A failed status still calls showFaceView,
                    // but with an empty list, whereas a failed precondition passes null.
                    if (HJLNetConstants.isSuccess(it.get("status")?.takeIf { status -> status.isJsonPrimitive }?.asString)) {
                        val data = it.get("data")
                        // data may be null, an array of face objects or a single face object; each
                        // face adds at most one URL, and faces without a usable imgUrl are
                        // skipped.
                        when {
                            data == null || data.isJsonNull -> {
                            }
                            data.isJsonArray -> data.asJsonArray.forEach { face -> imageUrlOf(face)?.let { url -> images.add(url) } }
                            else -> imageUrlOf(data)?.let { url -> images.add(url) }
                        }
                    }
                    mView.showFaceView(images)
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    /**
     * Returns null unless face is an object whose imgUrl is a JSON primitive; for example
     * {"imgUrl":"a.jpg"} gives SystemUtil.getImageUri("a.jpg"), while a bare string or an object
     * without imgUrl gives null.
     */
    private fun imageUrlOf(face: JsonElement): String? {
        if (!face.isJsonObject) {
            return null
        }
        val imgUrl = face.asJsonObject.get("imgUrl")
        if (imgUrl == null || !imgUrl.isJsonPrimitive) {
            return null
        }
        return SystemUtil.getImageUri(imgUrl.asString)
    }

    /**
     * 已录入的人脸照片（其他门禁品牌）：先按手机号查到用户的 uid，再取人脸库的第一张照片
     */
    fun requestGetZJGUid() {
        val phoneNumber = AndroidApplication.getLoginModel().phoneNumber
        if (!AndroidApplication.getLoginModel().isLoginSuccess || phoneNumber == null) {
            mView.showFaceView(null)
            return
        }
        // The three requests run in sequence, each result feeding the next. A uid of "12" becomes
        // 12; a null or non-numeric one such as "abc" throws, which ends the chain in doOnError.
        val subscription = retrofitHelper.requestGetZJGUid(phoneNumber)
                .flatMap { response ->
                    val uid = response.data?.toIntOrNull() ?: throw IllegalStateException("no uid")
                    retrofitHelper.requestRongYunGetFaceList(uid)
                }
                .flatMap { faceData ->
                    val faceImgName = faceData.result?.bind?.firstOrNull { !it.faceImgName.isNullOrEmpty() }?.faceImgName
                            ?: throw IllegalStateException("no face")
                    // Uses the first bind entry with a non-empty faceImgName; a null result, a
                    // null bind list or no such entry throws and ends the chain the same way.
                    retrofitHelper.requestRongYunGetFaceImage(faceImgName)
                }
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    mView.showFaceView(it.result?.toMutableList())
                }
                .doOnError {
                    // No uid or no face entered yet: the dialog offers the upload.
                    mView.showFaceView(null)
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    /**
     * 情景模式：登录后为当前房屋的场景列表，未登录时为默认的几种模式
     */
    fun requestContextualModel() {
        val roomId = AndroidApplication.getLoginModel().curHouseModel.id
        if (!AndroidApplication.getLoginModel().isLoginSuccess || roomId == null) {
            // The not-logged-in defaults go through showContextualModelView, while server scenes
            // go through showNetContextualModelView, so the view receives the two sources through
            // separate methods.
            mView.showContextualModelView(arrayListOf(
                    ContextualModel("照明模式", R.mipmap.icon_scene_lighting),
                    ContextualModel("遮阳模式", R.mipmap.icon_scene_sunshade),
                    ContextualModel("空调模式", R.mipmap.icon_scene_aircondition)))
            return
        }
        val subscription = retrofitHelper.requestSceneList(roomId)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    mView.showNetContextualModelView(it.data?.toMutableList())
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    /**
     * 未读消息红点
     */
    fun requestGetNotReadCount() {
        val loginModel = AndroidApplication.getLoginModel()
        val userId = loginModel.userId
        val roomId = loginModel.curHouseModel.id
        val comId = loginModel.curHouseModel.comId
        val userType = loginModel.userType
        // All five values are needed; if any is missing the red dot is hidden rather than left in
        // its previous state.
        if (!loginModel.isLoginSuccess || userId == null || roomId == null || comId == null || userType == null) {
            mView.hideNotReadView()
            return
        }
        val subscription = retrofitHelper.requestGetNotReadCount(userId, roomId, comId, userType)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    // Null data counts as 0, so only a positive count such as 3 shows the dot; 0
                    // or a negative count hides it.
                    if ((it.data ?: 0) > 0) {
                        mView.showNotReadView()
                    } else {
                        mView.hideNotReadView()
                    }
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    /**
     * 小区开通的功能：isOpenList 决定宫格点击是否可用，showList 为首页显示的宫格
     */
    fun requestGetCommunityFunctionNew() {
        val subscription = retrofitHelper.requestGetCommunityFunctionNew(AndroidApplication.getLoginModel().curHouseModel.comId)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    val data = it.data
                    if (HJLNetConstants.isSuccess(it.status) && data != null) {
                        // Open function ids are kept only if they parse as Int: ids "1", "x", null
                        // and "7" become [1, 7], and a null list becomes empty. On a failed status
                        // or null data neither the functions nor the home items are updated.
                        AndroidApplication.setVillageFunctions(data.isOpenList?.mapNotNull { function -> function.id?.toIntOrNull() } ?: ArrayList())
                        mView.showHomeItemView(data.showList?.toMutableList())
                    }
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    /**
     * 执行场景
     */
    fun requestControlScene(sceneId: String) {
        // Without a current room id the method returns silently, with no toast.
        val roomId = AndroidApplication.getLoginModel().curHouseModel.id ?: return
        val subscription = retrofitHelper.requestControlScene(sceneId, roomId)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    ToastUtils.showShort(it.msg)
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    /**
     * 编辑场景：取得场景详情后填入添加情景模式页的共享数据，再打开该页
     */
    fun requestSceneListInfo(sceneId: String) {
        val subscription = retrofitHelper.requestSceneListInfo(sceneId)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    val data = it.data
                    if (HJLNetConstants.isSuccess(it.status) && data != null) {
                        // The static fields are filled before startActivity so the activity finds
                        // them when it opens; isEditContextualModel set to true marks the edit
                        // case.
                        AddContextualModelActivity.contextualId = data.id
                        AddContextualModelActivity.modeName = data.name
                        AddContextualModelActivity.modeIconId = data.iconLibraryId
                        AddContextualModelActivity.modeIconUri = data.imgUrl
                        AddContextualModelActivity.modeIconUriSelected = data.imgUrlSelect
                        // Converting elecList to a HashSet drops duplicates, and a null list
                        // becomes an empty set; a non-numeric safetyCode becomes null.
                        AddContextualModelActivity.elecSet = data.elecList?.toHashSet() ?: HashSet()
                        AddContextualModelActivity.safetyCode = data.safetyCode?.toIntOrNull()
                        AddContextualModelActivity.isEditContextualModel = true
                        mView.thisContext().startActivity(Intent(mView.thisContext(), AddContextualModelActivity::class.java))
                    } else {
                        ToastUtils.showShort(it.msg)
                    }
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    /**
     * 删除场景，成功后刷新场景列表
     */
    fun requestDeleteScene(sceneId: String) {
        val body = HashMap<String, String>()
        body["id"] = sceneId
        // "id" is always sent, while "roomId" is added only when the current house has an id.
        AndroidApplication.getLoginModel().curHouseModel.id?.let { body["roomId"] = it }
        val subscription = retrofitHelper.requestDeleteScene(body)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    ToastUtils.showShort(it.msg)
                    // The message is toasted on every answer, but the scene list is refetched only
                    // after a successful delete.
                    if (HJLNetConstants.isSuccess(it.status)) {
                        requestContextualModel()
                    }
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }
}
