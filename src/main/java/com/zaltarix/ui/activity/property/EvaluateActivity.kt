/*
 * Work-order evaluation screen where the user rates the service, writes a comment, and can attach
 * photos before submitting through the presenter. initEventAndData passes the maintain id from the
 * intent to the presenter and calls getContactData. The presenter answers through showContentView,
 * which wires the rating buttons and the submit button, and through showUpLoadAccessoryFile, which
 * shows the images. Photo capture is done by a TakePhotoBusiness created in onCreate, and
 * onCreate, onActivityResult and onSaveInstanceState are forwarded to it. Each taken photo comes
 * back in onTakeSuccess and is sent for upload.
 */
package com.zaltarix.ui.activity.property

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.R
import com.zaltarix.app.Constants
import com.zaltarix.base.BaseActivity
import com.zaltarix.presenter.EvaluatePresenter
import com.zaltarix.presenter.contract.EvaluateContract
import com.zaltarix.ui.adapter.AccessoryAdapter
import com.zaltarix.ui.adapter.recyclerViewComponent.manger.FullyLinearLayoutManager
import com.zaltarix.ui.widgets.showImage.ShowImagesDialog
import com.zaltarix.ui.widgets.takePhoto.TakePhotoBusiness
import com.zaltarix.ui.widgets.takePhoto.TakeSuccessListener
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_evaluate.*
import org.devio.takephoto.model.TResult
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * 工单评价
 **/
class EvaluateActivity : BaseActivity<EvaluatePresenter>(), EvaluateContract.View, TakeSuccessListener {

  //选择图片
  override fun onTakeSuccess(result: TResult?) {
    // Uploads the compressed image path under the avatar upload type.
    mPresenter.requestUpload(Constants.UPLOAD_IMAGE_TYPE_AVATAR, result!!.image!!.compressPath!!)
  }

  var mBusiness: TakePhotoBusiness? = null
  /**
   * Rating code sent on submit: "0" good, "1" medium, "2" bad. The default "0" matches
   * goodEvaluate being preselected in initEventAndData.
   */
  var level = "0"
  override fun onResume() {
    super.onResume()
    MobclickAgent.onResume(this)
  }

  override fun onPause() {
    super.onPause()
    MobclickAgent.onPause(this)
  }

  override fun finishView() {
    finish()
  }

  override fun showError(msg: String?) {
  }

  override fun showContentView(maintainId: String?) {
    // The three buttons behave as one choice. Each click selects itself, clears the other two and
    // sets level.
    goodEvaluate.setOnClickListener {
      goodEvaluate.isSelected = true
      midEvaluate.isSelected = false
      badEvaluate.isSelected = false
      level = "0"
    }
    midEvaluate.setOnClickListener {
      goodEvaluate.isSelected = false
      midEvaluate.isSelected = true
      badEvaluate.isSelected = false
      level = "1"
    }
    badEvaluate.setOnClickListener {
      goodEvaluate.isSelected = false
      midEvaluate.isSelected = false
      badEvaluate.isSelected = true
      level = "2"
    }
    evaluateEdit.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable) {
        var len = s.length;
        // Shows how many characters remain out of 100; for example, 30 typed characters give
        // "剩余70字".
        remainLength.text = "剩余" + (100 - len) + "字"
      }

      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
      }
    })

    commitEvaluate.setOnClickListener {
      // Only zero length is rejected, so text made only of spaces is still submitted.
      if (TextUtils.isEmpty(evaluateEdit.text)) {
        ToastUtils.showShort("请填写内容")
        return@setOnClickListener
      } else {
        // maintainId comes from the presenter's call to showContentView and must be non-null by
        // the time the button is tapped.
        mPresenter.uploadServeEvaluate(maintainId!!, evaluateEdit.text.toString(), level)
      }
    }

    addPropertyImage.setOnClickListener {
      // mBusiness is created in onCreate, so it exists before any click can arrive.
      mBusiness?.showTakePhotoDialog()
    }
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Forwarding to EasyPermissions lets it deliver grant and denial results to this activity's
    // callbacks, such as onPermissionsDenied.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
  }

  override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    // A settings dialog is shown only when a permission was permanently denied; an ordinary denial
    // does nothing.
    if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
      AppSettingsDialog.Builder(this)
        .setRationale(R.string.permission_camera_rationale)
        .build()
        .show()
    }
  }

  override fun thisContext(): Activity {
    return this
  }

  override fun initInject() {
    activityComponent.inject(this)
  }

  override fun getLayout(): Int {
    return R.layout.activity_evaluate
  }

  override fun initEventAndData() {
    setSimulateToolBar("工单评价")
    goodEvaluate.isSelected = true
    // Gives null if the intent lacks this extra.
    mPresenter.maintainId = intent.getStringExtra("go.home.EXTRA_MAINTAIN_ID")

    mPresenter.getContactData()
  }

  /**
   * 显示维修图片
   */
  override fun showUpLoadAccessoryFile(maintainImageUris: List<String>) {
    // Images scroll in a single horizontal row.
    upLoadAccessoryRecyclerView.layoutManager =
      FullyLinearLayoutManager(thisContext(), LinearLayoutManager.HORIZONTAL, false)
    var maintainImageUrisAdapter = AccessoryAdapter(R.layout.item_accessory_small, maintainImageUris)
    upLoadAccessoryRecyclerView.adapter = maintainImageUrisAdapter
    maintainImageUrisAdapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
      when (view.id) {
        R.id.accessory -> {
          //显示大图
          ShowImagesDialog(thisContext(), maintainImageUris).show()
        }
      }
    }
    maintainImageUrisAdapter.setOnItemChildLongClickListener { baseQuickAdapter, view, position ->
      when (view.id) {
        R.id.accessory -> {
          //删除
          mPresenter.maintainImageUris.removeAt(position)
          baseQuickAdapter.notifyDataSetChanged()
        }
      }
      // Returning true consumes the long press.
      true
    }
  }

  companion object {
    const val EVALUATE_TO_MAINTAIN_DETAIL_ACTIVITY_RXBUS_TAG = "EVALUATE_TO_MAINTAIN_DETAIL_ACTIVITY_RXBUS_TAG"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The photo helper is built and given the saved state before super.onCreate, so it is ready
    // before the base class runs its own setup.
    mBusiness = TakePhotoBusiness(this, this)
    mBusiness?.onCreate(savedInstanceState)
    super.onCreate(savedInstanceState)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Passes camera and gallery results to the helper first, which reports a finished pick through
    // onTakeSuccess.
    mBusiness?.onActivityResult(requestCode, resultCode, data)
    super.onActivityResult(requestCode, resultCode, data)
  }

  override fun onSaveInstanceState(outState: Bundle?) {
    // Lets the helper store its own state in the same bundle that onCreate later gets back.
    mBusiness?.onSaveInstanceState(outState)
    super.onSaveInstanceState(outState)
  }
}
