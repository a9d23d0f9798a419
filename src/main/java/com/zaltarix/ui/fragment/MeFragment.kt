/*
 * Shows the signed-in user's profile page (avatar, display name, sex icon and current house
 * address) and turns taps on its menu entries into screen navigation, dialogs or toasts. Profile
 * data is read from AndroidApplication.getLoginModel() when the content view is shown and again
 * whenever the page becomes visible to the user. Loading contact data, switching house and
 * uploading an avatar are handed to MeFragPresenter. An avatar change starts in a DialogPlus list,
 * goes through a lazily built TakePhoto proxy, and ends in takeSuccess, which asks the presenter
 * to upload the image. The proxy is created in onCreate and then receives the saved-state,
 * activity-result and permission callbacks, so several overrides forward to it alongside super.
 */
package com.zaltarix.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.app.Constants
import com.zaltarix.base.BaseActivity
import com.zaltarix.base.BaseFragment
import com.zaltarix.model.Login.HouseModel
import com.zaltarix.presenter.MeFragPresenter
import com.zaltarix.presenter.contract.MeFragContract
import com.zaltarix.ui.activity.FeedbackActivity
import com.zaltarix.ui.activity.HomeActivity
import com.zaltarix.ui.activity.HousingManagementActivity
import com.zaltarix.ui.activity.ScreenUpLoadingActivity
import com.zaltarix.ui.activity.VisitorManagementActivity
import com.zaltarix.ui.activity.login.LoginActivity
import com.zaltarix.ui.activity.me.FamilyManagementActivity
import com.zaltarix.ui.activity.me.SetPersonActivity
import com.zaltarix.ui.activity.me.SettingActivity
import com.zaltarix.ui.activity.property.HouseBillActivity
import com.zaltarix.ui.activity.store.StoreCartBillActivity
import com.zaltarix.ui.dialog.SelectHousesDialog
import com.zaltarix.utils.GlideUtil
import com.zaltarix.utils.SystemUtil
import com.zaltarix.utils.UploadUtil
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ListHolder
import com.orhanobut.logger.Logger
import java.io.File
import java.util.ArrayList
import kotlinx.android.synthetic.main.fragment_me.*
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.model.TakePhotoOptions
import org.devio.takephoto.permission.InvokeListener
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * fragment_me
 */
class MeFragment : BaseFragment<MeFragPresenter>(), MeFragContract.View, View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Created on the first getTakePhoto() call, which onCreate makes. The `!!` uses in onClick and
     * takePhotoCameraCheckPermission rely on that call having already happened.
     */
    private var takePhoto: TakePhoto? = null

    /**
     * Holds the TakePhoto call that was left waiting on a permission answer, so
     * onRequestPermissionsResult can hand it back to PermissionManager.
     */
    private var invokeParam: InvokeParam? = null

    /**
     * The chosen or captured image is uploaded by its compressPath with the avatar upload type.
     * The presenter then handles the network result.
     */
    override fun takeSuccess(result: TResult?) {
        mPresenter.requestUpload(Constants.UPLOAD_IMAGE_TYPE_AVATAR, result!!.image.compressPath)
    }

    override fun takeCancel() {}

    /**
     * A failure is only logged. The avatar on screen stays as it was.
     */
    override fun takeFail(result: TResult?, msg: String?) {
        Logger.e("$msg")
    }

    /**
     * The TakePhotoInvocationHandler proxy calls this before each TakePhoto method to check
     * permissions. Only a WAIT result is remembered; GRANTED and other results are returned
     * without storing anything.
     */
    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        val method = invokeParam!!.method
        val permissionType = PermissionManager.checkPermission(TContextWrap.of(this), method)
        if (PermissionManager.TPermissionType.WAIT == permissionType) {
            this.invokeParam = invokeParam
        }
        return permissionType
    }

    /**
     * One callback serves two permission systems. EasyPermissions gets the result for the camera
     * request made in takePhotoCameraCheckPermission. PermissionManager gets it for any TakePhoto
     * call parked in invokeParam.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        val type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.handlePermissionsResult(thisContext(), type, invokeParam, this)
    }

    /**
     * Only permissions marked "don't ask again" lead to the system settings dialog. An ordinary
     * denial does nothing here.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {// 用户权限 拒绝
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {// 点击不再询问
            //用户设置
            AppSettingsDialog.Builder(this)
                    .setRationale(R.string.permission_camera_rationale)
                    .build()
                    .show()
        }
    }

    /**
     * Builds the proxy once, with this fragment as both the result listener and the
     * InvokeListener. It then re-applies the correct-image option on every call, including the
     * calls made from onSaveInstanceState and onActivityResult.
     */
    private fun getTakePhoto(): TakePhoto {
        if (takePhoto == null) {
            takePhoto = TakePhotoInvocationHandler.of(this)
                    .bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        val builder = TakePhotoOptions.Builder()
        builder.setCorrectImage(true)
        takePhoto?.setTakePhotoOptions(builder.create())
        return takePhoto!!
    }

    /**
     * Fills in the profile, then sizes the two main blocks. The split depends on both screen
     * height and whether the current house has a padMac.
     */
    override fun showContentView() {
        initPersonInformation()

        /** 根据 Mac  和  Height 区分 Setting 和  PAD*/
        if (ScreenUtils.getScreenHeight() > 1920 && ObjectUtils.isEmpty(AndroidApplication.getLoginModel().curHouseModel.padMac)) {
            // Both heights come from the screen height minus 60dp. For example, with a 2000px
            // screen where 60dp is 180px, the base is 1820, so this block gets 728px (40%) and the
            // user info block gets 1001px (55%).
            var meOpFragmentLayoutLP = meOpFragmentLayout.layoutParams
            meOpFragmentLayoutLP.height = ((ScreenUtils.getScreenHeight() - ConvertUtils.dp2px(60f)) * 0.4).toInt()
            meOpFragmentLayout.layoutParams = meOpFragmentLayoutLP
            var userInfoRelativeLayoutLP = userInfoRelativeLayout.layoutParams
            userInfoRelativeLayoutLP.height = ((ScreenUtils.getScreenHeight() - ConvertUtils.dp2px(60f)) * 0.55).toInt()
            userInfoRelativeLayout.layoutParams = userInfoRelativeLayoutLP
        } else {
            // Other screens, and any house with a padMac, fall back to WRAP_CONTENT so each block
            // takes its content height.
            var meOpFragmentLayoutLP = meOpFragmentLayout.layoutParams
            meOpFragmentLayoutLP.height = ViewGroup.LayoutParams.WRAP_CONTENT
            meOpFragmentLayout.layoutParams = meOpFragmentLayoutLP
            var userInfoRelativeLayoutLP = userInfoRelativeLayout.layoutParams
            userInfoRelativeLayoutLP.height = ViewGroup.LayoutParams.WRAP_CONTENT
            userInfoRelativeLayout.layoutParams = userInfoRelativeLayoutLP
        }

        // The upload-image entry is offered only when the current house has a non-empty padMac.
        if (ObjectUtils.isNotEmpty(AndroidApplication.getLoginModel().curHouseModel.padMac)) {
            uploadImageLayout.visibility = View.VISIBLE
        } else {
            uploadImageLayout.visibility = View.GONE
        }
    }

    /**
     * Reads everything again from the login model, so this can be called repeatedly to pick up
     * edits made on other screens.
     */
    private fun initPersonInformation() {
        //设置头像显示
        showCirclePersonAvatar(AndroidApplication.getLoginModel().userAvatarAll)
        //设置用户名显示
        if (ObjectUtils.isNotEmpty(AndroidApplication.getLoginModel()?.nickName)) {
            // The nickname takes priority over the user name. The fixed fallback text appears only
            // when both are empty.
            loginUserName.text = AndroidApplication.getLoginModel()?.nickName
        } else {
            if (ObjectUtils.isNotEmpty(AndroidApplication.getLoginModel()?.userName)) {
                loginUserName.text = AndroidApplication.getLoginModel()?.userName
            } else {
                loginUserName.text = "未知"
            }
        }
        //设置用户性别图标
        if (!TextUtils.isEmpty(AndroidApplication.getLoginModel()?.userSex)) {
            // A sex value of "2" shows the female icon and any other non-empty value shows the
            // male icon. An empty value leaves the previous icon unchanged.
            val drawable: Drawable
            if (AndroidApplication.getLoginModel()?.userSex == "2") {
                drawable = thisContext().resources.getDrawable(R.mipmap.ic_female)
            } else {
                drawable = mContext.resources.getDrawable(R.mipmap.ic_male)
            }
            loginUserSex.setImageDrawable(drawable)
        }
        //设置住址显示
        if (!TextUtils.isEmpty(AndroidApplication.getLoginModel().curHouseModel.addressStr)) {
            // When the address is empty, the address view is hidden rather than left showing stale
            // text.
            exactLocation.text = AndroidApplication.getLoginModel().curHouseModel?.addressStr
            exactLocation.visibility = View.VISIBLE
        } else {
            exactLocation.visibility = View.GONE
        }
    }

    /**
     * This throws if called while the fragment is detached from its activity.
     */
    override fun thisContext(): Activity {
        return this@MeFragment.activity!!
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_me
    }

    override fun initEventAndData() {

        // Contact data is requested once, when events are wired up, not on every visit to the
        // page.
        mPresenter.getContactData()

        settingPersonalInfo.setOnClickListener(this) // 设置个人信息
        allBill.setOnClickListener(this) //全部订单
        waitPay.setOnClickListener(this)
        waitSend.setOnClickListener(this)
        waitReceiving.setOnClickListener(this)
        waitEvaluate.setOnClickListener(this)

        openDecode.setOnClickListener(this)
        houseManagement.setOnClickListener(this)  //我的房屋
        myWallet.setOnClickListener(this)  // 我的钱包
        familyManagement.setOnClickListener(this) //家庭成员
        tenantManagement.setOnClickListener(this) // 租客管理
        visitorManagement.setOnClickListener(this) // 访客管理
        propertyFees.setOnClickListener(this) // 物业账单
        feedback.setOnClickListener(this) // 意见反馈
        hotLine.setOnClickListener(this) //联系我们
        toolbarRight.setOnClickListener(this) //设置

        loginUserAvatarImage.setOnClickListener(this)   //设置头像
        uploadImage.setOnClickListener(this) //上传图片
    }

    /**
     * Every click is gated on login state. When the user is not logged in, any entry opens
     * LoginActivity instead of its own target.
     */
    override fun onClick(view: View?) {
        // The host must be HomeActivity. Its navigator performs every screen change below.
        val homeActivity = (activity as HomeActivity)

        if (!AndroidApplication.getLoginModel().isLoginSuccess) {
            homeActivity.navigator.navigateTo(mContext, LoginActivity::class.java)
        } else {
            val bundle: Bundle?
            when (view!!.id) {
                R.id.settingPersonalInfo -> { //设置个人信息
                    homeActivity.navigator.navigateTo(thisContext(), SetPersonActivity::class.java)
                }
                R.id.allBill -> { //全部订单
                    bundle = Bundle()
                    // Each order entry opens the same StoreCartBillActivity. Only the "flag" extra
                    // differs, and it picks which order list is shown.
                    bundle.putInt("flag", StoreCartBillActivity.FLAG_ALL_BILL)
                    homeActivity.navigator.navigateTo(thisContext(), StoreCartBillActivity::class.java, bundle)
                }
                R.id.waitPay -> { //代付款
                    bundle = Bundle()
                    bundle.putInt("flag", StoreCartBillActivity.FLAG_DFK)
                    homeActivity.navigator.navigateTo(thisContext(), StoreCartBillActivity::class.java, bundle)
                }
                R.id.waitSend -> { //代发货
                    bundle = Bundle()
                    bundle.putInt("flag", StoreCartBillActivity.FLAG_DFH)
                    homeActivity.navigator.navigateTo(thisContext(), StoreCartBillActivity::class.java, bundle)
                }
                R.id.waitReceiving -> { //代收货
                    bundle = Bundle()
                    bundle.putInt("flag", StoreCartBillActivity.FLAG_DSH)
                    homeActivity.navigator.navigateTo(thisContext(), StoreCartBillActivity::class.java, bundle)
                }
                R.id.waitEvaluate -> { //代评价
                    bundle = Bundle()
                    bundle.putInt("flag", StoreCartBillActivity.FLAG_DPJ)
                    homeActivity.navigator.navigateTo(thisContext(), StoreCartBillActivity::class.java, bundle)
                }
                R.id.openDecode -> { // 切换房屋
                    showHouseListView()
                }
                R.id.houseManagement -> { //我的房屋
                    homeActivity.navigator.navigateTo(thisContext(), HousingManagementActivity::class.java)
                }
                R.id.myWallet -> { // 我的钱包
                    // Both branches only show a toast. The village function list decides which
                    // message the user sees.
                    if (AndroidApplication.getVillageFunctions().contains(Constants.VILLAGE_FUNCTIONS_WALLET)){
                        ToastUtils.showShort("正在努力开发中，敬请期待")
                    }else {
                        ToastUtils.showShort("该社区未开通此功能")
                    }
                }
                R.id.familyManagement -> { // 家庭成员
                    homeActivity.navigator.navigateTo(thisContext(), FamilyManagementActivity::class.java)
                }
                R.id.tenantManagement->{ // 租客管理
                    ToastUtils.showShort("正在努力开发中，敬请期待")
                }
                R.id.visitorManagement->{ // 访客管理
                    homeActivity.navigator.navigateTo(thisContext(), VisitorManagementActivity::class.java)
                }
                R.id.propertyFees -> { //账单管理
                    homeActivity.navigator.navigateTo(thisContext(), HouseBillActivity::class.java)
                }
                R.id.feedback -> { //意见反馈
                    homeActivity.navigator.navigateTo(thisContext(), FeedbackActivity::class.java)
                }
                R.id.hotLine -> { //联系我们
                    // A missing CALL_PHONE permission is requested through the activity with
                    // request code 99. The call is placed only once the permission is already
                    // held, on a later tap.
                    if (ContextCompat.checkSelfPermission(thisContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(thisContext(), arrayOf(Manifest.permission.CALL_PHONE), 99)
                    } else {
                        SystemUtil.doTel(context, "400-000-0000")
                    }
                }
                R.id.toolbarRight -> {// 设置
                    homeActivity.navigator.navigateTo(thisContext(), SettingActivity::class.java)
                }
                R.id.uploadImage -> {// 上传图片
                    homeActivity.navigator.navigateTo(thisContext(), ScreenUpLoadingActivity::class.java)
                }
                R.id.loginUserAvatarImage -> {// 设置头像
                    // The two list labels are matched by their exact text in the click listener.
                    // Changing a label here without changing the matching comparison makes that
                    // option do nothing.
                    val dplus = DialogPlus.newDialog(activity)
                            .setAdapter(ArrayAdapter(activity, android.R.layout.simple_list_item_1, arrayOf("拍照", "从手机相册选择")))
                            .setContentHolder(ListHolder())
                            .setCancelable(true)
                            .setOnItemClickListener { dialog, item, view, position ->
                                UploadUtil.configCompress(takePhoto!!)
                                // Compression and options are applied before either source is
                                // launched, so both camera and gallery results go through the same
                                // settings.
                                initTakePhotoOptions()
                                if (item.toString() == "拍照") {
                                    takePhotoCameraCheckPermission()
                                }
                                if (item.toString() == "从手机相册选择") {
                                    takePhoto?.onPickFromGallery()
                                }
                                // The dialog is dismissed after a launch has been started,
                                // whichever option was picked.
                                dialog.dismiss()
                            }
                            .create()
                    dplus.show()
                }
            }
        }
    }

    /**
     * After the camera permission is granted, EasyPermissions runs this method again through the
     * CAMERA_PERM annotation, so the capture starts without another tap.
     */
    @AfterPermissionGranted(BaseActivity.CAMERA_PERM)
    public fun takePhotoCameraCheckPermission() {
        if (hasCameraPermission()) {
            // Each capture writes to a new file named by the current millisecond under the
            // external storage "temp" folder. The folder is created first if it is missing.
            val file = File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg")
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
            val imageUri = Uri.fromFile(file)
            takePhoto!!.onPickFromCapture(imageUri)
        } else {
            // Without permission, the request shares BaseActivity.CAMERA_PERM as its code, which
            // ties the grant back to the annotation above.
            EasyPermissions.requestPermissions(this, "请打开摄像头权限，" + resources.getString(R.string.permission_camera_rationale), BaseActivity.CAMERA_PERM, Manifest.permission.CAMERA)
        }
    }

    /**
     * The copy of the house list is taken from the same login model the dialog shows. The
     * presenter gets both the selected house and that list.
     */
    private fun showHouseListView() {
        val houseModelList = ArrayList<HouseModel>()
        val dialog = SelectHousesDialog(context, R.style.BaseDialog, AndroidApplication.getLoginModel().houseModelList)
        houseModelList.addAll(AndroidApplication.getLoginModel().houseModelList)
        dialog.show()
        dialog.dialogItemClickListener = (object : SelectHousesDialog.DialogItemClickListener {
            override fun onDialogItemClick(viewId: Int, dialog: SelectHousesDialog) {
                val selectedItem = dialog.selectedItem
                // If the dialog has no selected item, the tap does nothing.
                selectedItem?.let {
                    mPresenter.requestChangeRoom(selectedItem, houseModelList)
                }
            }
        })
    }

    /**
     * Both visibility callbacks refresh the profile, so changes made on SetPersonActivity or after
     * a house switch show up on return.
     */
    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        initPersonInformation()
    }

    override fun onUserVisible() {
        super.onUserVisible()
        initPersonInformation()
    }

    /**
     * TakePhoto is created and given any saved state before super.onCreate. This ensures the proxy
     * exists before the injected views and listeners can use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        getTakePhoto().onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    /**
     * TakePhoto saves its in-progress capture state into the same bundle, so a capture can resume
     * after the activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        getTakePhoto().onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Camera and gallery results come back through this fragment's onActivityResult. Without this
     * forwarding, TakePhoto would never call takeSuccess.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * 显示圆形头像
     */
    private fun showCirclePersonAvatar(url: String?) {
        // An empty URL leaves whatever image the view already shows. Otherwise Glide loads the
        // image with GlideUtil.headerCircle and a cross-fade.
        if (ObjectUtils.isNotEmpty(url)) {
            Glide.with(mContext)
                    .load(url!!)
                    .apply(GlideUtil.headerCircle)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(loginUserAvatarImage)
        }
    }

    /**
     * takePhoto 拍照配置
     */
    private fun initTakePhotoOptions() {
        // Sets the same correct-image option as getTakePhoto, on the existing instance only. It
        // does nothing if takePhoto is still null.
        val builder = TakePhotoOptions.Builder()
        builder.setCorrectImage(true)
        takePhoto?.setTakePhotoOptions(builder.create())
    }

}
