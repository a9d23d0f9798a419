/*
 * Builds the screen for creating a maintenance work order: the user writes content, picks service
 * sub-items from a tag cloud, sets quantities for the paid ones and attaches photos. The selection
 * lives in the presenter's serviceSubItemIds and servicePayItemIds lists. Each tag tap updates
 * both lists, rebuilds the paid-item list and shows or hides its section. Photo capture is
 * delegated to TakePhotoBusiness, which this activity feeds with lifecycle, result and permission
 * callbacks. Taken images go to the presenter for upload, and the resulting uri list comes back
 * through showAccessoryFile.
 */
package com.zaltarix.ui.activity.property

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.R
import com.zaltarix.app.Constants
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.property.PropertyServiceSubItemListBean
import com.zaltarix.model.property.MaintainTypeModel
import com.zaltarix.presenter.AddMaintainPresenter
import com.zaltarix.presenter.contract.AddMaintainContract
import com.zaltarix.ui.adapter.AccessoryAdapter
import com.zaltarix.ui.adapter.MaintainServiceAdapter
import com.zaltarix.ui.adapter.recyclerViewComponent.manger.FullyLinearLayoutManager
import com.zaltarix.ui.dialog.BaseDialog
import com.zaltarix.ui.dialog.ChangeNumberDialog
import com.zaltarix.ui.dialog.ReminderDialog
import com.zaltarix.ui.widgets.showImage.ShowImagesDialog
import com.zaltarix.ui.widgets.tag.TagCloudLayout
import com.zaltarix.ui.widgets.tag.TagMaintainAdapter
import com.zaltarix.ui.widgets.takePhoto.TakePhotoBusiness
import com.zaltarix.ui.widgets.takePhoto.TakeSuccessListener
import com.umeng.analytics.MobclickAgent
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.android.synthetic.main.activity_create_maintain_layout.*
import org.devio.takephoto.model.TResult
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Acts as the listener for the reminder dialog, the quantity dialog and the photo helper, so their
 * callbacks all land on this one instance.
 */
class AddMaintainActivity : BaseActivity<AddMaintainPresenter>(), AddMaintainContract.View, BaseDialog.BaseDialogItemClickListener, ChangeNumberDialog.DialogItemClickListener, TakeSuccessListener {
    /**
     * Assigned in showPropertyService and read only from the paid-item list's click handler, which
     * is registered after that assignment, so it is set before any use.
     */
    lateinit var changeNumberDialog: ChangeNumberDialog
    /**
     * Replaced by a new adapter over servicePayItemIds on every tag tap, and null until the first
     * tap.
     */
    private var serviceAdapter: MaintainServiceAdapter? = null

    override fun showContentView() {
        // Display only, to the minute; the submitted data does not read this text.
        maintainDate.text = TimeUtils.millis2String(System.currentTimeMillis(), SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()))
        commitToProperty.setOnClickListener {
            val maintainContent = commitContent.text.toString()
            if (TextUtils.isEmpty(maintainContent)) {
                ToastUtils.showShort("请填写内容")
                return@setOnClickListener
            }
            // At least one tag must be selected; paid tags alone are not required.
            if (ObjectUtils.isEmpty(mPresenter.serviceSubItemIds)) {
                ToastUtils.showShort("请选择类型")
                return@setOnClickListener
            }
            // When paid items are listed, submitting waits for the reminder dialog. The work is
            // only sent from onBaseDialogItemClick when reminderSureCheck is pressed.
            if (serviceLayout.visibility == View.VISIBLE) {
                val dialog = ReminderDialog(this, null, "温馨提示", "您的工单已提交，请等待物业公司完成服务后，再支付工单所需的费用。")
                dialog.show()
                dialog.baseDialogItemClickListener = this
            } else {
                commitMaintain(maintainContent)
            }
        }
        addPropertyImage.setOnClickListener {
            mBusiness?.showTakePhotoDialog()
        }
    }

    override fun onBaseDialogItemClick(baseDialog: BaseDialog, viewId: Int) {
        if (viewId == R.id.reminderSureCheck) {
            // Reads the content field again because submission is deferred until the user
            // confirms.
            val maintainContent = commitContent.text.toString()
            commitMaintain(maintainContent)
            baseDialog.dismiss()
        }
    }

    private fun commitMaintain(maintainContent: String) {
        // Repeats the click handler's checks so that this method enforces them whichever path
        // calls it.
        if (TextUtils.isEmpty(maintainContent)) {
            ToastUtils.showShort("请填写内容")
            return
        }
        if (ObjectUtils.isEmpty(mPresenter.serviceSubItemIds)) {
            ToastUtils.showShort("请选择类型")
            return
        }
        // While the presenter's static isUpDate flag is set, a second submit is refused with a
        // toast rather than queued.
        if (!AddMaintainPresenter.isUpDate) {
            // Sends the paid items along with the payCount values the user edited in the list.
            mPresenter.uploadPropertyService(commitContent.text.toString(), serviceAdapter?.data)
        } else {
            ToastUtils.showShort("正在上传,请稍后重试..")
        }
    }

    override fun onDialogItemClick(viewId: Int) {
        // The dialog was handed the adapter's own item object, so a refresh is all that is needed
        // to show its new count.
        if (viewId == R.id.sureCheck) {
            serviceAdapter?.notifyDataSetChanged()
        }
    }

    override fun thisContext(): Activity {
        return this
    }

    override fun getLayout(): Int {
        return R.layout.activity_create_maintain_layout
    }

    override fun initEventAndData() {
        // If the extra is missing, the !! on the next line throws.
        mPresenter.maintainTypeModel = intent.getParcelableExtra<MaintainTypeModel>("go.home.EXTRA_MAINTAIN_TYPE")
        setSimulateToolBar(mPresenter.maintainTypeModel!!.maintainTitle)
        mPresenter.requestCreatePropertyServiceSubItem()
    }

    override fun showPropertyService(itemList: List<PropertyServiceSubItemListBean>) {
        // The keyboard is raised and lowered with the dialog so the count field can be typed into
        // at once.
        changeNumberDialog = ChangeNumberDialog(this, R.style.BaseDialog)
        changeNumberDialog.dialogItemClickListener = this
        changeNumberDialog.setOnShowListener { KeyboardUtils.showSoftInput(changeNumberDialog.findViewById<EditText>(R.id.serviceCount)) }
        changeNumberDialog.setOnDismissListener { KeyboardUtils.hideSoftInput(changeNumberDialog.findViewById<EditText>(R.id.serviceCount)) }

        serviceRecyclerView.layoutManager = FullyLinearLayoutManager(this)
        maintainTagCloud.adapter = TagMaintainAdapter(this, itemList, R.layout.tagview_maintain)
        maintainTagCloud.setItemClickListener(object : TagCloudLayout.TagItemClickListener {
            override fun itemClick(v: View?, position: Int) {
                // Toggles by membership. A tag with isShow "1" is paid and also enters
                // servicePayItemIds. For example, tapping a paid tag once adds it to both lists
                // and shows the paid section, and tapping it again removes it from both and hides
                // the section.
                if (mPresenter.serviceSubItemIds.contains(itemList[position])) {
                    mPresenter.serviceSubItemIds.remove(itemList[position])
                    mPresenter.servicePayItemIds.remove(itemList[position])
                    v?.isSelected = false
                } else {
                    mPresenter.serviceSubItemIds.add(itemList[position])
                    if (itemList[position].isShow == "1") {
                        mPresenter.servicePayItemIds.add(itemList[position])
                    }
                    v?.isSelected = true
                }
                servicePayItemView()
                // The adapter wraps the presenter's list itself, so changes made to that list show
                // up on the next refresh.
                serviceAdapter = MaintainServiceAdapter(mPresenter.servicePayItemIds)
                serviceRecyclerView.adapter = serviceAdapter
                serviceAdapter?.setOnItemChildClickListener { adapter, view, servicePosition ->
                    when (view.id) {
                        R.id.serviceCount -> {
                            if (ObjectUtils.isNotEmpty(serviceAdapter?.getItem(servicePosition))) {
                                changeNumberDialog.serviceItem = serviceAdapter?.getItem(servicePosition)!!
                                changeNumberDialog.show()
                            }
                        }
                        R.id.serviceAdd -> {
                            // There is no upper bound on the count.
                            serviceAdapter?.getItem(servicePosition)!!.payCount++
                            serviceAdapter?.notifyDataSetChanged()
                        }
                        R.id.serviceReduce -> {
                            // Clamps at 1: a count of 3 becomes 2, and a count of 1 stays 1.
                            serviceAdapter?.getItem(servicePosition)!!.payCount = if ((serviceAdapter?.getItem(servicePosition)!!.payCount - 1) >= 1)
                                serviceAdapter?.getItem(servicePosition)!!.payCount - 1 else 1
                            serviceAdapter?.notifyDataSetChanged()
                        }
                        R.id.serviceDelete -> {
                            // Removing the item from servicePayItemIds also removes it from the
                            // adapter's data. The tag cloud is then redrawn and the paid section
                            // rechecked.
                            mPresenter.serviceSubItemIds.remove(serviceAdapter?.getItem(servicePosition))
                            mPresenter.servicePayItemIds.remove(serviceAdapter?.getItem(servicePosition))
                            serviceAdapter?.notifyDataSetChanged()
                            maintainTagCloud.adapter.notifyDataSetChanged()
                            servicePayItemView()
                        }
                        else -> {
                        }
                    }
                }
            }
        })
    }

    /**
     * Visible exactly when paid items exist, which also decides whether submitting goes through
     * the reminder dialog.
     */
    private fun servicePayItemView() {
        if (mPresenter.servicePayItemIds.isNotEmpty()) {
            serviceLayout.visibility = View.VISIBLE
        } else {
            serviceLayout.visibility = View.GONE
        }
    }

    /**
     * Created in onCreate. Every other use goes through ?. so it is tolerated when absent.
     */
    var mBusiness: TakePhotoBusiness? = null

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The photo helper sees the result before the base class handles it.
        mBusiness?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The helper is created and given the saved state before super.onCreate runs the base
        // activity's setup.
        mBusiness = TakePhotoBusiness(this, this)
        mBusiness?.onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        // Lets the helper keep its capture state across recreation.
        mBusiness?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onTakeSuccess(result: TResult?) {
        // The path is null if the result or image is null, and it is passed on as is.
        val filePath = result?.image?.compressPath
        mPresenter.requestUpload(Constants.UPLOAD_IMAGE_TYPE_MAINTAIN, filePath)
    }

    override fun showAccessoryFile(maintainImageUris: List<String>) {
        // The layout manager and adapter are rebuilt on each call, so this list always shows the
        // latest uri list.
        accessoryRecyclerView.layoutManager = FullyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val accessoryAdapter = AccessoryAdapter(R.layout.item_accessory_small, maintainImageUris)
        accessoryRecyclerView.adapter = accessoryAdapter
        accessoryAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.accessory -> {
                    // Any thumbnail opens the viewer on the whole list; the tapped position is not
                    // used.
                    val dialog = ShowImagesDialog(this, maintainImageUris)
                    dialog.show()
                }
            }
        }
        accessoryAdapter.setOnItemChildLongClickListener { adapter, view, position ->
            when (view.id) {
                R.id.accessory -> {
                    // A long press deletes the uri at that position from the presenter's list,
                    // then refreshes. Returning true consumes the press, so no tap follows it.
                    mPresenter.maintainImageUris.removeAt(position)
                    adapter.notifyDataSetChanged()
                }
            }
            true
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions reports denials back to this activity's onPermissionsDenied, and the
        // helper then gets the same result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        mBusiness?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // The settings prompt appears only after a permanent denial; an ordinary denial does
        // nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                    .setRationale(R.string.permission_camera_rationale)
                    .build()
                    .show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Pairs with onPause so Umeng analytics can time the session on this screen.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)

    }

    /**
     * Errors reported by the presenter are ignored on this screen.
     */
    override fun showError(msg: String?) {
    }

    override fun finishView() {
        finish()
    }
}
