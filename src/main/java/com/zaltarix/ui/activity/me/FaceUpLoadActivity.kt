/*
 * Shows a screen where the user takes a front-camera photo of a face and submits it, choosing the
 * upload path from the entrance tag passed in the intent. The presenter holds all the shared
 * state: intent values, the phone number, the relationship, the image path and the image type. The
 * activity writes that state and then calls presenter requests. TakePhotoBusiness is created in
 * onCreate and receives the activity's lifecycle, permission and result callbacks. A finished
 * photo returns through onTakeSuccess, which sets the image path that the commit button requires.
 * For owners, showFamilyShipsDialogView opens a relationship dialog whose confirmation comes back
 * through onDialogItemClick.
 */
package com.zaltarix.ui.activity.me

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.app.Constants
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.message.ApplyProprietorFamilyBean
import com.zaltarix.presenter.FaceUpLoadPresenter
import com.zaltarix.presenter.contract.FaceUpLoadContract
import com.zaltarix.ui.dialog.SelectFamilyShipsDialogByFaceUpLoad
import com.zaltarix.ui.widgets.takePhoto.TakePhotoBusiness
import com.zaltarix.ui.widgets.takePhoto.TakeSuccessListener
import com.orhanobut.logger.Logger
import org.devio.takephoto.model.TResult
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * 人脸上传页
 */
class FaceUpLoadActivity : BaseActivity<FaceUpLoadPresenter>(), FaceUpLoadContract.View, TakeSuccessListener, SelectFamilyShipsDialogByFaceUpLoad.DialogItemClickListener {

    /**
     * 公共拍照照相 UI 的业务处理类
     */
    var takePhotoBusiness: TakePhotoBusiness? = null


    /**
     * Intent extra keys read in initEventAndData. Callers must put values under these exact
     * strings.
     */
    companion object {

        /**
         * Phone number extra, copied into the presenter.
         */
        const val EXTRA_FACE_UPLOAD_PHONENUMBER: String = "go.home.EXTRA_FACE_UPLOAD_PHONENUMBER"

        /**
         * Uid extra, copied into the presenter.
         */
        const val EXTRA_FACE_UPLOAD_UID: String = "go.home.EXTRA_FACE_UPLOAD_UID"

        /**
         * 从哪个页面进行的请求  0：默认页面的更家人单独请求；  1；家人页面；  2：访客页面
         */
         const val EXTRA_FACE_UPLOAD_ENTRANCE = "go.home.EXTRA_FACE_UPLOAD_ENTRANCE"

         /**
          * Relationship extra. It is read inside a try block, and any exception leaves the
          * presenter's familyShip as it was.
          */
         const val EXTRA_FACE_UPLOAD_FAMILYSHEP = "go.home.EXTRA_FACE_UPLOAD_FAMILYSHEP"

    }


    /**
     * activityComponent injects this activity's dependencies before the other setup methods use
     * them.
     */
    override fun initInject() {
        activityComponent.inject(this)
    }

    /**
     * Layout that holds the title, the commit button, the photo tap area and the result image
     * view.
     */
    override fun getLayout() = R.layout.activity_upload_layout


    /**
     * A missing entrance extra becomes 0, so the commit button then takes the default branch. The
     * phone number and uid may be null when absent.
     */
    override fun initEventAndData() {
        mPresenter.entranceTag = intent.getIntExtra(EXTRA_FACE_UPLOAD_ENTRANCE,0)
        mPresenter.phoneNumber = intent.getStringExtra(FaceUpLoadActivity.EXTRA_FACE_UPLOAD_PHONENUMBER)
        mPresenter.uid = intent.getStringExtra(FaceUpLoadActivity.EXTRA_FACE_UPLOAD_UID)
        try {
            mPresenter.familyShip = intent.getStringExtra(FaceUpLoadActivity.EXTRA_FACE_UPLOAD_FAMILYSHEP)
        }catch (e:Exception){

        }
        // Contact data is requested only after the intent values are in the presenter.
        mPresenter.getContactData()
        setSimulateToolBar("上传人脸")
    }

    override fun showContentView() {
        // The greeting uses the user name of the current login model.
        findViewById<TextView>(R.id.uploadFaceTitle).text = "尊敬的用户${AndroidApplication.getLoginModel().userName}您好"
        //提交
        findViewById<Button>(R.id.uploadFaceCommit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //先判断是否已经上传头像
                if (mPresenter.imageUri.isNullOrEmpty()) {
                    // imageUri is set only in onTakeSuccess, so committing before any photo stops
                    // here.
                    ToastUtils.showShort("请先上传头像")
                    return
                }

                //首选判断入口类型
                if (mPresenter.entranceTag == 0) {
                    //默认0：用户是否为业主类型
                    if (AndroidApplication.getLoginModel().userType == "1") {
                        //业主请求家人页  业主可以添加关系
                        mPresenter.requestMyFamilyPage()
                    } else {
                        //普通用户上传自己信息
                        mPresenter.phoneNumber = AndroidApplication.getLoginModel().phoneNumber
                        AndroidApplication.getLoginModel()
                        // For a user type other than "1", the login phone number replaces any
                        // phone number from the intent before the upload.
                        mPresenter.handleUpLoadFaceImage()
                    }
                } else if (mPresenter.entranceTag == 1) {
                    //业主从家人进入，次时已经有关系，直接上传
                    mPresenter.handleUpLoadFamilyFaceUImage()
                } else if (mPresenter.entranceTag == 2) {

                    //设置形象图片是访客类型
                    mPresenter.faceImageType = Constants.UPLOAD_IMAGE_TYPE_VISTOR_FACE
                    // The visitor image type is set before requestUploadFaceView so that the
                    // request carries it. Entrance values other than 0, 1 or 2 do nothing.
                    mPresenter.requestUploadFaceView()
                    //从访客入口进入,访客不用添加关系
                }

            }
        })

        //点击上传人脸
        findViewById<RelativeLayout>(R.id.upLoadFaceImageLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens the photo dialog. Its result later arrives in onTakeSuccess.
                takePhotoBusiness?.showTakePhotoDialog()
            }
        })
    }

    /**
     * Receives the relationship dialog's clicks. isUseCustom picks between the plain upload and
     * the relationship-based requests.
     */
    override fun onDialogItemClick(viewId: Int, dialog: SelectFamilyShipsDialogByFaceUpLoad, selectedItem: ApplyProprietorFamilyBean?, isUseCustom: Boolean) {
        when (viewId) {
            // Only sureSelected is handled. Any other view id is ignored and the dialog is left as
            // is.
            R.id.sureSelected -> {
                //执行方法上传人脸
                if (TextUtils.isEmpty(selectedItem?.familyShip)) {
                    // An empty or null relationship keeps the dialog open and shows a toast.
                    ToastUtils.showShort("请选择一个关系")
                } else {
                    // The chosen member's phone number is sent. For the owner entry this is the
                    // login phone number.
                    mPresenter.phoneNumber = selectedItem?.phoneNumber
                    //情况一：默认上传
                    if (!isUseCustom) {
                        mPresenter.handleUpLoadFaceImage()
                    } else {
                        //情况二：查询后台，看后台是否之前有用户
                        //情况3：如果有，查询后台返回，此家人还没有人脸类型
                        val currentUnid = AndroidApplication.getLoginModel().curHouseModel.unitITMJBrandId
                        // A null unit brand id, or any value other than 3, queries the backend by
                        // relationship. Exactly 3 goes straight to requestUploadFaceView.
                        if (currentUnid==null || currentUnid !=3){
                            mPresenter.requestFamilyFaceByFamilyShip(familyShip = selectedItem?.familyShip!!)
                        }else{
                            //直接走后台上传形象
                            mPresenter.requestUploadFaceView(familyShip = selectedItem?.familyShip!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * 拍照完成，成功的回调
     * @param result TResult?：回调结果
     */
    override fun onTakeSuccess(result: TResult?) {
        // Logs the whole result before it is used.
        Logger.e(result.toString())
        // The compressed path is shown first and then stored, so the preview and the committed
        // image come from the same file.
        showCirclePersonAvatar(result?.image!!.compressPath)
        mPresenter.imageUri = result.image!!.compressPath

    }

    /**
     * 显示家人列表，这里是 业主在第一次需要家人编码页面
     * @param data MutableList<ApplyProprietorFamilyBean>? 家人数据表
     */
    override fun showFamilyShipsDialogView(data: List<ApplyProprietorFamilyBean>?) {
        // Builds the dialog list with a made-up owner entry first and the returned members after
        // it. Null data gives a list with only the owner.
        val familyMembers: MutableList<ApplyProprietorFamilyBean> = ArrayList()

        val bean = ApplyProprietorFamilyBean()
        bean.familyShip = "业主"
        bean.id = "业主id"
        bean.phoneNumber = AndroidApplication.getLoginModel().phoneNumber
        familyMembers.add(bean)
        if (data != null) {
            familyMembers.addAll(data)
        }
        // The dialog reports back to this activity, so a confirmation goes to onDialogItemClick.
        val dialog = SelectFamilyShipsDialogByFaceUpLoad(this, R.style.BaseDialog, familyMembers)
        dialog.dialogItemClickListener = this
        dialog.show()

    }


    /**
     * 请求权限
     * @param requestCode Int
     * @param permissions Array<String>
     * @param grantResults IntArray
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The result goes to EasyPermissions and also to the photo helper, so both can react to
        // the same request.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        takePhotoBusiness?.onRequestPermissionsResult(requestCode, permissions, grantResults)


    }

    /**
     * Called by EasyPermissions when permissions are denied.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // A settings dialog appears only when some permission is permanently denied. Other denials
        // are left silent.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                    .setRationale(R.string.permission_camera_rationale)
                    .build()
                    .show()
        }
    }


    /**
     * Gives the presenter this activity as its context.
     */
    override fun thisContext(): Activity = this


    /**
     * 更新照片
     * @param url String 照片url
     */
    private fun showCirclePersonAvatar(url: String?) {
        //使用runOnUiThread在主线程更新UI
        runOnUiThread(object : Runnable {
            // Posts the image load to the main thread, so this can be called from any thread. An
            // empty url skips the load and keeps the current image.
            override fun run() {
                if (ObjectUtils.isNotEmpty(url)) {
                    Glide.with(this@FaceUpLoadActivity)
                            .load(url)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(findViewById<ImageView>(R.id.upLoadFaceImageResult))

                }
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The helper is built before super.onCreate, so it exists when the base class's onCreate
        // work runs. The second argument makes this activity its success listener.
        takePhotoBusiness = TakePhotoBusiness(this, this)
        // Front camera is chosen before the helper's own onCreate runs.
        takePhotoBusiness?.isFrontFacingCamera = true//设置前置摄像头
        // Passes the saved bundle to the helper so it can restore its state.
        takePhotoBusiness?.onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the helper's state into the same bundle that onCreate later gives it.
        takePhotoBusiness?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Camera and crop results reach the helper first, which then reports through
        // onTakeSuccess.
        takePhotoBusiness?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

}
