/*
 * Screen for sending feedback text, with an optional contact phone and attached images. Photo
 * taking is handled by a TakePhotoBusiness helper, and the activity forwards its lifecycle,
 * activity-result and permission callbacks to that helper. When a photo is taken, its compressed
 * path goes to the presenter for upload. The presenter then calls showAccessoryFile with the image
 * list, which is shown as a horizontal thumbnail strip. Submitting is blocked while the
 * presenter's static upload flag is set.
 */
package com.zaltarix.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.R
import com.zaltarix.app.Constants
import com.zaltarix.base.BaseActivity
import com.zaltarix.presenter.FeedbackPresenter
import com.zaltarix.presenter.contract.FeedbackContract
import com.zaltarix.ui.adapter.AccessoryAdapter
import com.zaltarix.ui.widgets.showImage.ShowImagesDialog
import com.zaltarix.ui.widgets.takePhoto.TakePhotoBusiness
import com.zaltarix.ui.widgets.takePhoto.TakeSuccessListener
import com.umeng.analytics.MobclickAgent

import kotlinx.android.synthetic.main.activity_feed_back.*

import org.devio.takephoto.model.TResult

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * @description 意见反馈
 */

class FeedbackActivity : BaseActivity<FeedbackPresenter>(), FeedbackContract.View, TakeSuccessListener {

    /**
     * Nullable because it only exists from onCreate onward; every forwarded callback reaches it
     * through a safe call.
     */
    var mBusiness: TakePhotoBusiness? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created and given the saved state before the base class's onCreate runs, so the helper
        // exists before any base setup or restored callbacks.
        mBusiness = TakePhotoBusiness(this, this)
        mBusiness?.onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        mBusiness?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * The helper was given this activity as its TakeSuccessListener, so a successful camera or
     * gallery result it handles comes back through onTakeSuccess.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mBusiness?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onTakeSuccess(result: TResult?) {
        // Uploads the compressed copy of the image under the feedback upload type; the non-null
        // assertions throw if the result, image or compressed path is null.
        mPresenter.requestUpload(Constants.UPLOAD_IMAGE_TYPE_FEEDBACK, result!!.image!!.compressPath!!)
    }

    // region  easypermissive-------------------------------------------------------------------------
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions routes the result to this activity's granted and denied callbacks, while
        // the helper also sees it for its own requests.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        mBusiness?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only a "don't ask again" denial opens the system settings dialog with the camera
        // rationale; an ordinary denial is ignored.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                    .setRationale(R.string.permission_camera_rationale)
                    .build()
                    .show()
        }
    }
    // endregion-------------------------------------------------------------------------------------
    override fun showAccessoryFile(maintainImageUris: List<String>) {
        // Layout manager and adapter are rebuilt on every call, so each call replaces the whole
        // strip with the given list.
        feedbackAccessoryRecyclerView.visibility = View.VISIBLE
        feedbackAccessoryRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val accessoryAdapter = AccessoryAdapter(R.layout.item_accessory_small, maintainImageUris)
        feedbackAccessoryRecyclerView.adapter = accessoryAdapter

        accessoryAdapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            if (view?.id == R.id.accessory) {
                // Any tapped thumbnail opens the viewer over the full list; the tapped index is
                // not used.
                ShowImagesDialog(this@FeedbackActivity, maintainImageUris).show()

            }
        }



        accessoryAdapter.setOnItemChildLongClickListener { baseQuickAdapter, view, i ->
            if (view?.id == R.id.accessory) {
                // Long press deletes the entry at position i from the presenter's list and
                // redraws; returning true consumes the event so no click follows.
                mPresenter.maintainImageUris.removeAt(i)
                baseQuickAdapter?.notifyDataSetChanged()
            }
            true
        }

    }


    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }


    override fun showContentView() {
        //添加图片按钮
        addPropertyImage.setOnClickListener {
            mBusiness?.showTakePhotoDialog()
        }
        //提交意见
        commitToProperty.setOnClickListener {
            // While the presenter's shared static flag says an upload is in progress, submitting
            // only shows a "retry later" toast.
            if (!FeedbackPresenter.isFeedBackUpDate) {
                if (ObjectUtils.isNotEmpty(feedbackEdit.text.toString())) {
                    // The feedback text must be non-empty, but the phone field is sent as typed,
                    // even if empty.
                    mPresenter.requestSuggestionAdd(feedbackEdit.text.toString(), phoneEdit.text.toString())
                } else {
                    ToastUtils.showShort("意见或者建议不能为空..")
                }
            } else {
                ToastUtils.showShort("正在上传,请稍后重试..")
            }


        }
    }

    override fun thisContext(): Activity = this

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int = R.layout.activity_feed_back

    override fun initEventAndData() {
        setSimulateToolBar("意见反馈")
        //获取联系方式数据
        mPresenter.getContactData()
    }
}
