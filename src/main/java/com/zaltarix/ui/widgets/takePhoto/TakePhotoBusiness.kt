/*
 * Wraps the TakePhoto library for an activity. A bottom DialogPlus list lets the user choose
 * camera or gallery, and each choice first applies compression and capture options. Results come
 * back through takeSuccess to the listener. The host activity must forward onCreate,
 * onSaveInstanceState, onActivityResult and onRequestPermissionsResult here. onCreate builds the
 * TakePhoto instance that the dialog and gallery methods use with !!, so it must run before them.
 * Runtime permissions are checked by TakePhoto's invocation handler through invoke, which holds
 * the pending call until the permission result arrives.
 */
package com.zaltarix.ui.widgets.takePhoto

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.widget.ArrayAdapter

import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.utils.UploadUtil
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ListHolder
import com.orhanobut.dialogplus.OnItemClickListener
import com.orhanobut.logger.Logger

import java.io.File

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
import pub.devrel.easypermissions.EasyPermissions

/**
 * 依赖：
 * 图片选择和拍照（TakePhoto）
 * 权限管理（EasyPermissions）
 */
class TakePhotoBusiness(var activity: Activity, var listener: TakeSuccessListener?) : TakePhoto.TakeResultListener, InvokeListener {
    private var takePhoto: TakePhoto? = null
    /**
     * Call that was waiting on a permission grant; invoke saves it and onRequestPermissionsResult
     * replays it.
     */
    private var invokeParam: InvokeParam? = null
    /**
     * Read on every initTakePhotoOptions call, so set it before showing the dialog or the gallery.
     */
    var isFrontFacingCamera = false

    /**
     * 此处的调用方法是用dialogplus封装的底部显示布局
     */
    fun showTakePhotoDialog() {
        val dialogPlus = DialogPlus.newDialog(activity)
            .setAdapter(ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, arrayOf("拍照", "从手机相册选择")))
            .setContentHolder(ListHolder())
            .setCancelable(true)
            .setOnItemClickListener(OnItemClickListener { dialog, item, view, position ->
                UploadUtil.configCompress(takePhoto!!)
                initTakePhotoOptions()
                if (item.toString() == "拍照") {
                    takePhotoCameraCheckPermission()
                }
                if (item.toString() == "从手机相册选择") {
                    takePhoto!!.onPickFromGallery()
                }
                dialog.dismiss()
            })
            .create()
        dialogPlus.show()
    }

    fun showPhotoGallery() {
        UploadUtil.configCompress(takePhoto!!)
        initTakePhotoOptions()
        takePhoto!!.onPickFromGallery()

    }

    @AfterPermissionGranted(BaseActivity.CAMERA_PERM)
    fun takePhotoCameraCheckPermission() {
        try {
            if (hasCameraPermission()) {
                // The capture target is <external storage>/temp/<current millis>.jpg, and the
                // parent directory is created if it is absent.
                var file = File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg")
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs()
                var imageUri = Uri.fromFile(file)
                takePhoto?.onPickFromCapture(imageUri)
            } else {
                // Without CAMERA, this requests it under CAMERA_PERM; the annotation marks this
                // method for EasyPermissions to run again once that request code is granted.
                EasyPermissions.requestPermissions(activity, "请打开摄像头权限，${activity.resources.getString(R.string.permission_camera_rationale)}", BaseActivity.CAMERA_PERM, Manifest.permission.CAMERA)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun hasCameraPermission(): Boolean {
        return EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA)
    }

    private fun getTakePhoto(): TakePhoto {
        if (takePhoto == null) {
            // The proxy routes each TakePhoto call through invoke first, so permission checks
            // happen before the real TakePhotoImpl runs.
            takePhoto = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(activity, this)) as TakePhoto
        }
        return takePhoto!!
    }

    /**
     * 拍照选项：纠正图片方向、是否使用前置摄像头
     */
    private fun initTakePhotoOptions() {
        var builder = TakePhotoOptions.Builder()
        builder.setCorrectImage(true)
        builder.setFrontFacingCamera(isFrontFacingCamera)
        // With a null takePhoto these options are not applied and nothing is reported.
        takePhoto?.setTakePhotoOptions(builder.create())
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data)
    }

    fun onCreate(savedInstanceState: Bundle?) {
        getTakePhoto().onCreate(savedInstanceState)
    }

    fun onSaveInstanceState(outState: Bundle?) {
        getTakePhoto().onSaveInstanceState(outState)
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.handlePermissionsResult(activity, type, invokeParam, this)
    }

    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        // Checks the permissions the pending method needs; only a WAIT result is stored, so the
        // call can be replayed after the user answers.
        var type = PermissionManager.checkPermission(TContextWrap.of(activity), invokeParam!!.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.invokeParam = invokeParam
        }
        return type
    }

    override fun takeSuccess(result: TResult?) {
        listener?.onTakeSuccess(result)
    }

    override fun takeCancel() {
        Logger.e("操作被取消")
    }

    override fun takeFail(result: TResult?, msg: String?) {
        // Appending an empty string turns a null message into the text "null" for the logger.
        Logger.e(msg + "")
    }


}
