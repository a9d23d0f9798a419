/*
 * Lists the user's family members and sends family invitations to numbers picked from the phone's
 * contacts. The presenter fills the RecyclerView through showFamilyListView, and it reloads the
 * list on every onResume, so the list is current again after returning from the add or detail
 * screens. Tapping a row opens FamilyDetailActivity with that member as a Parcelable extra. A
 * picked contact comes back through onActivityResult: its numbers are normalised to digits, the
 * user's own number is dropped, and one number is invited at once while several go to a choice
 * dialog. userName carries the contact's name from the result handler to that dialog's click
 * handler.
 */
package com.zaltarix.ui.activity.me

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ArrayAdapter

import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.message.ApplyProprietorFamilyBean
import com.zaltarix.presenter.FamilyManagementPresenter
import com.zaltarix.presenter.contract.FamilyManagementContract
import com.zaltarix.ui.adapter.FamilyManagementAdapter
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ListHolder
import com.umeng.analytics.MobclickAgent

import kotlinx.android.synthetic.main.common_layout_toolbar_tran_and_recyclerview.*

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * 家人管理
 */

class FamilyManagementActivity : BaseActivity<FamilyManagementPresenter>(), FamilyManagementContract.View {

    /**
     * Replaced with a new adapter on every showFamilyListView call.
     */
    var adapter: FamilyManagementAdapter? = null
    /**
     * Set from the picked contact's display name and read later by the number choice dialog, so it
     * must be set before that dialog is shown.
     */
    var userName = ""

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // The settings prompt appears only for permanent denials; an ordinary denial does nothing
        // here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                    .setRationale(R.string.permission_contacts_rationale)
                    .build()
                    .show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing the result on lets EasyPermissions call onPermissionsDenied and the other
        // permission callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun showContentView() {
        setSimulateToolBar("家人管理")
        //用户类型判断业主可以添加与编辑家庭成员信息
        if (AndroidApplication.getLoginModel().userType == "1") {
            toolbarRightTextView.visibility = View.VISIBLE
            toolbarRightTextView.text = "添加家人"
            toolbarRightTextView.setOnClickListener {
                navigator.navigateTo(this, AddFamilyMemberActivity::class.java)
            }
        }
    }

    override fun thisContext(): Activity = this

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun showFamilyListView(list: ArrayList<ApplyProprietorFamilyBean>) {
        adapter = FamilyManagementAdapter(list)
        // The layout manager is recreated together with the adapter each time the list reloads.
        commonRecyclerView.layoutManager = LinearLayoutManager(this)
        commonRecyclerView.adapter = adapter
        adapter!!.setOnItemClickListener { baseQuickAdapter, _, position ->
            if (position != 0) {
                val bundle = Bundle()
                val familyDetail = baseQuickAdapter.getItem(position) as ApplyProprietorFamilyBean
                bundle.putParcelable("go.home.EXTRA_FAMILY_SHIP_DETAIL", familyDetail)
                navigator.navigateTo(this, FamilyDetailActivity::class.java, bundle)
            }
        }
    }

    override fun getLayout() = R.layout.common_layout_toolbar_tran_and_recyclerview

    override fun initEventAndData() {
        //初始化通信录
        mPresenter.getContactData()
        //禁止下拉刷新加载
        commonRefreshLayout.setEnableRefresh(false)
        // With refresh and load more turned off, the list is reloaded only by the onResume
        // request.
        commonRefreshLayout.setEnableLoadMore(false)
    }

    @SuppressLint("Range")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // When no data comes back, the method returns before super.onActivityResult, so the
        // superclass never sees that result.
        if (data == null) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        //在startActivityForResult中分项里启动另一个子activity，当子activity关闭后，返回数据到当前activity中
        when (resultCode) {
            // The requestCode is not checked, so any OK result with data is treated as a picked
            // contact.
            Activity.RESULT_OK -> {
                val contactData = data.data
                // A null cursor shows an error toast and ends handling.
                val cursor = managedQuery(contactData, null, null, null, null) ?: run {
                    ToastUtils.showShort("查询出错,请重试")
                    return
                }
                // An empty cursor goes to the else branch, which asks the user to allow the
                // contacts permission and opens the settings page.
                if (cursor.moveToFirst()) {
                    val nameColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                    val name = cursor.getString(nameColumn)
                    userName = name
                    // The contact's _ID selects the rows of the phone table that belong to this
                    // contact.
                    val contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                    val phone = contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            arrayOf(contactId),
                            null)
                    val phoneNumbersList = mutableListOf<String?>()
                    while (phone!!.moveToNext()) {
                        //遍历该联系人的所有号码
                        var userNum = phone.getString(phone.getColumnIndex(
                                ContactsContract.CommonDataKinds.Phone.NUMBER))
                        // A null or empty number still adds an empty string to the list.
                        var realUserNum = ""
                        if (userNum != "" && userNum != null) {
                            // For example, "+86 139-1234-5678" becomes " 139-1234-5678" after the
                            // replace and "13912345678" after the digit filter.
                            userNum = userNum.replace("+86", "")
                            for (i in 0..(userNum.length - 1)) {
                                //用循环把非数字剔除
                                if (userNum.get(i) in '0'..'9') {
                                    realUserNum += userNum.get(i)
                                }
                            }
                        }
                        phoneNumbersList.add(realUserNum)
                    }
                    phone.close()
                    //判断自己的号码是否在LIST里面
                    if (phoneNumbersList.contains(AndroidApplication.getLoginModel().phoneNumber)) {
                        //如果里边包含自己就移除自己
                        phoneNumbersList.remove(AndroidApplication.getLoginModel().phoneNumber)
                    }
                    // For example, a contact with two numbers, one of them the user's own, leaves
                    // one entry and is invited at once. Two or more remaining numbers open the
                    // dialog, and zero numbers sends nothing.
                    if (phoneNumbersList.size > 1) {
                        showNumberDialog(phoneNumbersList)
                    } else {
                        //请求数据
                        if (phoneNumbersList.isNotEmpty()) {
                            mPresenter.requestSendFamilyInvitation(userName, phoneNumbersList[0].toString())
                        }
                    }
                } else {
                    ToastUtils.showLong("请您将联系人权限设置为允许,否则将不能正常使用邀请家人功能")
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.fromParts("package", packageName, null))
                    // The settings screen is started as a new task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }
        }
    }

    private fun showNumberDialog(phoneNumbersList: MutableList<String?>) {
        // The dialog lists the numbers as they are, and a tap invites the chosen number under the
        // stored userName before closing the dialog.
        val dialog = DialogPlus.newDialog(this)
                .setHeader(R.layout.choose_phone_numer)
                .setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, phoneNumbersList))
                .setContentHolder(ListHolder())
                .setCancelable(true)
                .setOnItemClickListener { dialog, item, _, _ ->
                    mPresenter.requestSendFamilyInvitation(userName, item.toString())
                    dialog.dismiss()
                }
                .create()
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        // The family list is requested again each time the screen returns to the foreground.
        mPresenter.requestMyFamilyPage()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
}
