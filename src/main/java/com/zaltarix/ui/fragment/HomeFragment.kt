/*
 * Drives the home screen of a resident app. The HomeFragContact.View methods here fill in the
 * screen as results arrive, and the mPresenter.request* calls start those requests. Each time the
 * fragment becomes visible, showHomeView redraws the header from the global login model and asks
 * the presenter for scenes, the unread count and the function grid. The four pass dialogs are
 * built once in showContentView, so their show callbacks only work after that method has run. A
 * door code request moves from the code dialog to the confirm dialog, which then calls
 * requestCreateUserRoomFile("1").
 */
package com.zaltarix.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.app.Constants
import com.zaltarix.base.BaseFragment
import com.zaltarix.data.bean.contextual.ContextualDataBean
import com.zaltarix.data.bean.smart.VillageFunctionListBean
import com.zaltarix.model.ContextualModel
import com.zaltarix.presenter.HomeFragPresenter
import com.zaltarix.presenter.contract.HomeFragContact
import com.zaltarix.ui.activity.HomeActivity
import com.zaltarix.ui.activity.SmartHomeActivity
import com.zaltarix.ui.activity.VisitorAuthActivity
import com.zaltarix.ui.activity.contextual.AddContextualModelActivity
import com.zaltarix.ui.activity.login.LoginActivity
import com.zaltarix.ui.activity.me.FaceUpLoadActivity
import com.zaltarix.ui.activity.message.MsgActivity
import com.zaltarix.ui.activity.security.SecurityManagementActivity
import com.zaltarix.ui.adapter.ContextualModelAdapter
import com.zaltarix.ui.adapter.ContextualModelNetAdapter
import com.zaltarix.ui.adapter.HomeItemAdapter
import com.zaltarix.ui.adapter.recyclerViewComponent.SpacesItemDecoration
import com.zaltarix.ui.adapter.recyclerViewComponent.manger.FullyGridLayoutManager
import com.zaltarix.ui.dialog.PassCodeDialog
import com.zaltarix.ui.dialog.PassDoorLockDialog
import com.zaltarix.ui.dialog.PassFaceDialog
import com.zaltarix.ui.dialog.PassSureCodeDialog
import com.zaltarix.utils.SystemUtil

import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ListHolder

import kotlinx.android.synthetic.main.fragment_home.*

class HomeFragment: BaseFragment<HomeFragPresenter>(), HomeFragContact.View {
  // Stays null until showContentView runs. Every navigation call goes through ?., so a tap before
  // then does nothing.
  var homeActivity: HomeActivity? = null
  var homeItemAdapter: HomeItemAdapter? = null
  // Built in showContentView. Any show or dismiss callback that arrives earlier throws
  // UninitializedPropertyAccessException.
  lateinit var passCodeDialog: PassCodeDialog
  lateinit var passDoorLock: PassDoorLockDialog
  lateinit var passSureDialog: PassSureCodeDialog
  lateinit var passFaceDialog: PassFaceDialog

  override fun initInject() {
    getFragmentComponent().inject(this)
  }

  override fun getLayout(): Int = R.layout.fragment_home
  override fun initEventAndData() {
    // Runs once per init, unlike the visibility hooks, which reload on every show.
    mPresenter.getContactData()
  }

  override fun thisContext(): Activity {
    // Throws if the fragment is not attached, so callers that use it (dialogs, Glide, navigation)
    // must run only while attached.
    return activity!!
  }

  override fun showContentView() {
    // The nullable cast lets a null activity through, but a host of any other type throws
    // ClassCastException.
    homeActivity = activity as HomeActivity?
    //大屏时按屏幕高度调整各区域高度
    if (ScreenUtils.getScreenHeight() > 1920) {
      val userInfoLayoutLayoutParams = userInfoLayout.layoutParams
      // Worked example: a 2160 px tall screen where 60 dp is 180 px gives (2160 - 180) * 0.4 = 792
      // px for each header block and * 0.15 = 297 px for the scene strip.
      userInfoLayoutLayoutParams.height = ((ScreenUtils.getScreenHeight()-ConvertUtils.dp2px(60f)) * 0.4).toInt()
      userInfoLayout.layoutParams = userInfoLayoutLayoutParams
      val loginLayoutLp = loginLayout.layoutParams
      loginLayoutLp.height = ((ScreenUtils.getScreenHeight()-ConvertUtils.dp2px(60f)) * 0.4).toInt()
      loginLayout.layoutParams = loginLayoutLp
      val contextualRecyclerView = contextualModelRecyclerView.layoutParams
      contextualRecyclerView.height = ((ScreenUtils.getScreenHeight()-ConvertUtils.dp2px(60f)) * 0.15).toInt()
      contextualModelRecyclerView.layoutParams = contextualRecyclerView
    }
    //初始化dialog
    passFaceDialog = PassFaceDialog(thisContext(), R.style.BaseDialog)
    // Only updatePassCode is handled. It closes the face dialog and opens the face upload screen.
    passFaceDialog.dialogItemClickListener = (object : PassFaceDialog.DialogItemClickListener {
      override fun onDialogItemClick(viewId: Int) {
        when (viewId) {
          R.id.updatePassCode -> {
            passFaceDialog.dismiss()
            homeActivity?.navigator?.navigateTo(thisContext(), FaceUpLoadActivity::class.java)
          }
        }
      }
    })
    passCodeDialog = PassCodeDialog(thisContext(), R.style.BaseDialog)
    passCodeDialog.dialogItemClickListener = (object : PassCodeDialog.DialogItemClickListener {
      override fun onDialogItemClick(viewId: Int) {
        when (viewId) {
          R.id.updatePassCode -> {
            // Moves to the confirm dialog only when online. Offline, the code dialog stays open
            // and a toast is shown.
            if (NetworkUtils.isConnected()) {
              passCodeDialog.dismiss()
              passSureDialog.show()
            } else {
              ToastUtils.showShort("无网络连接")
            }
          }
        }
      }
    })
    passDoorLock = PassDoorLockDialog(thisContext(), R.style.BaseDialog)
    passDoorLock.dialogItemClickListener = (object : PassDoorLockDialog.DialogItemClickListener {
      override fun onDialogItemClick(viewId: Int) {
      }
    })
    passSureDialog = PassSureCodeDialog(thisContext(), R.style.BaseDialog)
    passSureDialog.dialogItemClickListener = (object : PassSureCodeDialog.DialogItemClickListener {
      override fun onDialogItemClick(viewId: Int) {
        when (viewId) {
          R.id.sureCheck -> {
            if (NetworkUtils.isConnected()) {
              // Passes "1", unlike the no-argument call from grid item 7.
              mPresenter.requestCreateUserRoomFile("1")
            } else {
              ToastUtils.showShort("无网络连接，请取消~")
            }
          }
          // PassSureCodeDialog closes itself on cancelCheck without telling the listener, so this branch is not reached.
          R.id.cancelCheck -> {
            // Offline, neither dialog changes.
            if (NetworkUtils.isConnected()) {
              passSureDialog.dismiss()
              passCodeDialog.show()
            }
          }
        }
      }
    })
    mainMsg.setOnClickListener { onClick(it) }
    loginMainButton.setOnClickListener {
      // Once the user is logged in, this button does nothing.
      if (!AndroidApplication.getLoginModel().isLoginSuccess) {
        homeActivity?.navigator?.navigateTo(thisContext(), LoginActivity::class.java)
      }
    }
  }

  override fun showOpenDoor(imageUri: String?) {
    // The URI is set before show so the dialog has it when displayed.
    passCodeDialog.codeUri = imageUri
    passCodeDialog.show()
  }

  override fun showFaceView(result: MutableList<String>?) {
    // A null or empty list shows the dialog without touching codeUri, so any earlier image stays.
    // Only the first element is ever used.
    if (ObjectUtils.isEmpty(result)) {
      passFaceDialog.show()
    } else {
      passFaceDialog.codeUri = result!![0]
      passFaceDialog.show()
    }
  }

  override fun showHomeItemView(showList: MutableList<VillageFunctionListBean>?) {
    // A new two-column manager replaces the old one on each call.
    homeItemRecyclerView.layoutManager = FullyGridLayoutManager(thisContext(), 2, GridLayoutManager.VERTICAL, false)
    // The count check stops spacing from stacking when this method runs again.
    if (homeItemRecyclerView.itemDecorationCount == 0) {
      homeItemRecyclerView.addItemDecoration(
        SpacesItemDecoration(
          ConvertUtils.dp2px(10f),
          ConvertUtils.dp2px(10f),
          resources.getColor(R.color.transparent)
        )
      )
    }
    //兼容ScrollView和RecyclerView
    homeItemRecyclerView.isNestedScrollingEnabled = false
    // A null list gives an empty grid instead of an old adapter.
    homeItemAdapter = if (showList != null) {
      HomeItemAdapter(showList)
    } else {
      HomeItemAdapter(mutableListOf())
    }
    homeItemRecyclerView.adapter = homeItemAdapter
    homeItemAdapter?.setOnItemClickListener { adapter, view, position ->
      val homeItem = adapter.getItem(position) as VillageFunctionListBean
      // The id text becomes the action code, so "9" selects face upload. A null id matches no
      // branch. A non-numeric id throws NumberFormatException.
      val type: Int? = homeItem.id?.toInt()
      when {
        type == 7 -> {
          //访客授权
          mPresenter.requestCreateUserRoomFile()
        }
        type == 8 -> {
          //设置门禁密码
          mPresenter.requestDoorLockPassWord()
        }
        type == 9 -> {
          //人脸上传
          if (AndroidApplication.getLoginModel().curHouseModel.unitITMJBrandId == 3) {
            mPresenter.requestGetFace()
          } else {
            mPresenter.requestGetZJGUid()
          }
        }
        type == 1 -> {
          //智能家居
          handlerSmartHouse()
        }
        type == 2 -> {
          //家居安防
          handlerSecurity()
        }
        type == 10 -> {
          //拨打电话
          handlerCallPhone()
        }
        // These codes are consumed without any action. Any code not listed also does nothing.
        type == 5 || type == 3 || type == 4 || type == 11 -> {
          //物管通知 公告 社区活动
        }
        type == 12 -> {
          //访客授权
          homeActivity?.navigator?.navigateTo(thisContext(), VisitorAuthActivity::class.java)
        }
      }
    }
  }

  fun onClick(view: View) {
    // The login gate runs before the id switch, so no view reaches its target while logged out.
    if (!AndroidApplication.getLoginModel().isLoginSuccess) {
      homeActivity?.navigator?.navigateTo(thisContext(), LoginActivity::class.java)
      return
    }
    when (view.id) {
      R.id.mainMsg -> {
        homeActivity?.navigator?.navigateTo(thisContext(), MsgActivity::class.java)
      }
    }
  }

  override fun onUserInvisible() {

  }


  // The greeting uses the nickname, then the user name, then "未知", followed by a full-width '！'.
  // When logged out, the label keeps whatever text it had.
  private fun showNickName() {
    if (AndroidApplication.getLoginModel().isLoginSuccess) {
      if (ObjectUtils.isNotEmpty(AndroidApplication.getLoginModel()?.nickName)) {
        loginUserName.text =
          StringBuilder().append(AndroidApplication.getLoginModel()?.nickName).append('！').toString()
      } else if (ObjectUtils.isNotEmpty(AndroidApplication.getLoginModel()?.userName)) {
        loginUserName.text =
          StringBuilder().append(AndroidApplication.getLoginModel()?.userName).append('！').toString()
      } else {
        loginUserName.text = "未知"
      }
    }
  }

  private fun showVillageLocation() {
    // A null house name leaves the location view as it was. It is not hidden.
    if (AndroidApplication.getLoginModel().curHouseModel.houseName != null) {
      location.visibility = View.VISIBLE
      location.text = AndroidApplication.getLoginModel().curHouseModel.houseName
    }
  }

  // Exactly one of the two header blocks is visible, chosen by login state.
  private fun controlLoginLayoutView() {
    if (!AndroidApplication.getLoginModel().isLoginSuccess) {
      loginLayout.visibility = View.VISIBLE
      userInfoLayout.visibility = View.GONE
    } else {
      loginLayout.visibility = View.GONE
      userInfoLayout.visibility = View.VISIBLE
    }
  }

  // Both visibility hooks call showHomeView, so returning to the tab reloads everything.
  override fun onFirstUserVisible() {
    super.onFirstUserVisible()
    showHomeView()
  }

  override fun onUserVisible() {
    super.onUserVisible()
    showHomeView()
  }

  // The local header views are filled first from the login model. The three presenter requests
  // follow and update the screen through their callbacks.
  private fun showHomeView() {
    showVillageLogeView()
    showVillageLocation()
    showNickName()
    controlLoginLayoutView()
    mPresenter.requestContextualModel()
    mPresenter.requestGetNotReadCount()
    mPresenter.requestGetCommunityFunctionNew()
  }

  private fun showVillageLogeView() {
    //设置社区logo
    Glide.with(thisContext())
      .load(
        SystemUtil.getImageUri(
          AndroidApplication.getLoginModel().curHouseModel.villageLogo,
          70f,
          70f
        )
      ).into(villageImage)
  }

  override fun showNotReadView() {
    msgNotRead.visibility = View.VISIBLE
  }

  override fun hideNotReadView() {
    msgNotRead.visibility = View.GONE
  }

  /**
   * 隐藏确认界面
   */
  override fun hidePassCodeSureView() {
    passSureDialog.dismiss()
  }

  /**
   * 显示门禁密码
   */
  override fun showDoorLockView(password: String?, invalid_time: Int?) {
    // The dialog is shown before the password is passed in. invalid_time is handed over unchanged.
    passDoorLock.show()
    passDoorLock.showPassWordView(password, invalid_time)
  }

  // A new adapter is made on each call. A tap only redirects a logged-out user to login; a
  // logged-in tap does nothing.
  override fun showContextualModelView(list: ArrayList<ContextualModel>) {
    val mAdapter = ContextualModelAdapter(list)
    contextualModelRecyclerView.setBackgroundResource(R.color.transparent)
    if (contextualModelRecyclerView.itemDecorationCount == 0) {
      contextualModelRecyclerView.addItemDecoration(
        SpacesItemDecoration(
          ConvertUtils.dp2px(20f),
          0,
          resources.getColor(R.color.transparent)
        )
      )
    }
    contextualModelRecyclerView.layoutManager = LinearLayoutManager(thisContext(), RecyclerView.HORIZONTAL, false)
    contextualModelRecyclerView.adapter = mAdapter
    mAdapter.setOnItemClickListener { baseAdapter, view, position ->
      if (!AndroidApplication.getLoginModel().isLoginSuccess) {
        homeActivity?.navigator?.navigateTo(thisContext(), LoginActivity::class.java)
      }
    }
  }

  override fun showNetContextualModelView(contextualDataList: MutableList<ContextualDataBean>?) {
    // A null list leaves the previous adapter and footer in place.
    if (contextualDataList != null) {
      val mAdapter = ContextualModelNetAdapter(contextualDataList)
      // The loop does not stop at the first match, so if several entries are "1" the last one is
      // selected. If none is "1", selected is never set.
      for (contextual in contextualDataList) {
        if (contextual.isChecked == "1") {
          mAdapter.selected = contextual
        }
      }
      contextualModelRecyclerView.setBackgroundResource(R.color.transparent)
      if (contextualModelRecyclerView.itemDecorationCount == 0) {
        contextualModelRecyclerView.addItemDecoration(
          SpacesItemDecoration(
            ConvertUtils.dp2px(20f),
            0,
            resources.getColor(R.color.transparent)
          )
        )
      }
      contextualModelRecyclerView.layoutManager =
        LinearLayoutManager(thisContext(), RecyclerView.HORIZONTAL, false)
      contextualModelRecyclerView.adapter = mAdapter
      mAdapter.setOnItemClickListener { baseAdapter, view, position ->
        mAdapter.selected = contextualDataList[position]
        mPresenter.requestControlScene(contextualDataList[position].id!!)
        mAdapter.notifyDataSetChanged()
      }
      contextualModelRecyclerView.isNestedScrollingEnabled = false
      // Returning true consumes the long press, so the tap handler does not also fire.
      mAdapter.setOnItemLongClickListener { adapter, view, position ->
        DialogPlus.newDialog(activity)
          .setAdapter(
            ArrayAdapter(
              activity,
              android.R.layout.simple_list_item_1, arrayOf("编辑", "删除")
            )
          )
          .setContentHolder(ListHolder())
          .setCancelable(true)
          .setOnItemClickListener { dialog, item, view, _ ->
            if (item.toString()=="编辑"){
              mPresenter.requestSceneListInfo(contextualDataList[position].id!!)
            }
            if (item.toString()=="删除"){
              mPresenter.requestDeleteScene(contextualDataList[position].id!!)
            }
            dialog.dismiss()
          }
          .create().show()
        true
      }
      // The footer is inflated on each call, but it goes onto a fresh adapter, so there is one per
      // list. Tapping it opens the add scene screen.
      val footView =
        LayoutInflater.from(activity).inflate(R.layout.item_contextual_model, null)
      mAdapter.addFooterView(footView, -1, 0)
      footView.setOnClickListener {
        homeActivity?.navigator?.navigateTo(thisContext(), AddContextualModelActivity::class.java)
      }
    }
  }

  // The AQI sets the indoor level: "50" gives 优, "75" gives 良, "150" gives 轻度污染, "300.5" gives
  // 重点污染. A negative value leaves it blank, and a non-numeric string other than "--" throws
  // NumberFormatException. With outTemp "23" and aqi "75", the text reads 室外天气：23℃ / 室内空气质量：良.
  override fun showAirQu(aqi: String?, outTemp: String?) {
    var outTemperature = "--"
    var weatherQualityLevel = ""
    if (ObjectUtils.isNotEmpty(outTemp)) {
      outTemperature = outTemp!!
    }
    if (ObjectUtils.isNotEmpty(aqi) && aqi != "--") {
      // The range is inclusive, so 0 and 50 both give 优. Each later band starts just above the
      // previous upper bound.
      if (java.lang.Float.parseFloat(aqi!!) in 0f..50f) {
        weatherQualityLevel = "优"
      }
      if (java.lang.Float.parseFloat(aqi) > 50f && java.lang.Float.parseFloat(aqi) <= 100f) {
        weatherQualityLevel = "良"
      }
      if (java.lang.Float.parseFloat(aqi) > 100f && java.lang.Float.parseFloat(aqi) <= 200f) {
        weatherQualityLevel = "轻度污染"
      }
      if (java.lang.Float.parseFloat(aqi) > 200f && java.lang.Float.parseFloat(aqi) <= 300f) {
        weatherQualityLevel = "中度污染"
      }
      if (java.lang.Float.parseFloat(aqi)> 300) {
        weatherQualityLevel = "重点污染"
      }
    } else {
      weatherQualityLevel = "--"
    }
    tempText.text =
      "室外天气：".plus(outTemperature).plus("℃").plus(" / ").plus("室内空气质量：")
        .plus(weatherQualityLevel)
  }

  private fun handlerSmartHouse() {
    // Each handler opens its screen only if the village function list holds its constant, and
    // shows a toast otherwise.
    if (AndroidApplication.getVillageFunctions().contains(Constants.VILLAGE_FUNCTIONS_SMART_HOME)) {
      startActivity(Intent(activity, SmartHomeActivity::class.java))
    } else {
      ToastUtils.showShort("该社区未开通此功能")
    }
  }

  private fun handlerSecurity() {
    if (AndroidApplication.getVillageFunctions().contains(Constants.VILLAGE_FUNCTIONS_ALARM)) {
      startActivity(Intent(activity, SecurityManagementActivity::class.java))
    } else {
      ToastUtils.showShort("该社区未开通此功能")
    }
  }

  private fun handlerCallPhone() {
    if (AndroidApplication.getVillageFunctions().contains(Constants.VILLAGE_FUNCTIONS_CALL_MANAGEMENT)) {
      // Without the permission, the request uses code 99 and this method does not dial, so the
      // call is not placed on this tap.
      if (ContextCompat.checkSelfPermission(thisContext(), Manifest.permission.CALL_PHONE)
        != PackageManager.PERMISSION_GRANTED
      ) {
        ActivityCompat.requestPermissions(
          thisContext(),
          arrayOf(Manifest.permission.CALL_PHONE),
          99
        )
      } else {
        // The nullable context property is passed here, not thisContext(), together with the
        // current house's property phone.
        SystemUtil.doTel(
          context,
          AndroidApplication.getLoginModel().curHouseModel.propertyPhone
        )
      }
    } else {
      ToastUtils.showShort("该社区未开通此功能")
    }
  }
}
