/*
 * Collects a family member's name, phone number and relationship and passes the three field texts
 * to the presenter to send an invitation. The phone number can come from the system contact
 * picker: the picker is opened only once contacts permission is held, and the returned contact is
 * read in onActivityResult. The display name goes straight into the name field. The contact's
 * numbers are reduced to digits and either filled in directly or offered in a chooser dialog. The
 * relationship comes from a presenter request that ends in showFamilyShipsDialogView, and that
 * dialog reports back through onDialogItemClick.
 */
package com.zaltarix.ui.activity.me

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.widget.ArrayAdapter
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.message.FamilyShipDataBean
import com.zaltarix.presenter.AddFamilyMemberPresenter
import com.zaltarix.presenter.contract.AddFamilyMemberContract
import com.zaltarix.ui.dialog.SelectFamilyShipsDialog
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ListHolder
import kotlinx.android.synthetic.main.activity_add_family_member_layout.*
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class AddFamilyMemberActivity : BaseActivity<AddFamilyMemberPresenter>(), AddFamilyMemberContract.View ,SelectFamilyShipsDialog.DialogItemClickListener{

    override fun thisContext(): Activity = this

    override fun initInject() = activityComponent.inject(this)

    override fun getLayout(): Int = R.layout.activity_add_family_member_layout

    /**
     * The submit button sends the raw text of all three fields without any checks here.
     */
    override fun initEventAndData() {
        setSimulateToolBar("添加家人")
        mPresenter.getContactData()
        submit.setOnClickListener {
            mPresenter.requestSendFamilyInvitation(familyMemberName.text.toString(),familyMemberPhoneNum.text.toString(),familyMemberShip.text.toString())
        }
    }

    /**
     * The contact and relationship click handlers are attached only when this method runs, so
     * those rows do nothing before then.
     */
    override fun showContentView() {
        enterAddressList.setOnClickListener {
            inviteSomeOneFromContacts()
        }
        familyMemberShipLayout.setOnClickListener {
            mPresenter.requestFamilyShips()
        }
    }

    override fun showFamilyShipsDialogView(data: List<FamilyShipDataBean>?) {
        // When data is null the dialog receives a null list.
        val dialog = SelectFamilyShipsDialog(this,R.style.BaseDialog,data?.toMutableList())
        dialog.dialogItemClickListener = this
        dialog.show()
    }

    /**
     * EasyPermissions calls this method again on its own once every permission requested under
     * CONTACTS_PERM is granted.
     */
    @AfterPermissionGranted(BaseActivity.CONTACTS_PERM)
    fun inviteSomeOneFromContacts() {
        if (hasContactsPermission()) {
            // Have permission, do the thing!
            val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
            // The result is handled in onActivityResult, which does not check this request code.
            startActivityForResult(intent, 0)

        } else {
            // Request one permission
            EasyPermissions.requestPermissions(this, getString(R.string.permission_contacts_rationale), BaseActivity.CONTACTS_PERM, Manifest.permission.READ_CONTACTS)
        }
    }

    /**
     * 把查询到的联系人添加到界面中去
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // When no intent comes back, super.onActivityResult is skipped as well.
        if(data == null)
            return
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val contactData = data.data
            @SuppressLint("Recycle")
            val cursor = this.managedQuery(contactData, null, null, null, null)
            if (cursor == null) {
                ToastUtils.showShort("查询出错,请重试")
                return
            } //endif

            // An empty cursor is treated as missing contacts permission, and the app's system
            // settings page is opened instead.
            if (cursor.moveToFirst()) {
                val username = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                familyMemberName.setText(username)
                // The _ID of the picked contact row becomes the CONTACT_ID filter for the phone
                // query below.
                val contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID))
                //获取指定联系人的电话(可能有多个电话)
                @SuppressLint("Recycle")
                val phone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null)
                val phoneNumbersList = mutableListOf<String>()
                while (phone!!.moveToNext()) {
                    var userNumber: String? = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1))
                    var realUserNumber = StringBuilder()
                    // Example: "+86 123-4567" becomes " 123-4567" after the prefix is removed, and
                    // only its digits are kept, giving "1234567".
                    if (userNumber != null && "" != userNumber) {
                        userNumber = userNumber.replace("+86", "")
                        for (i in 0 until userNumber.length) {
                            if (userNumber[i] in '0'..'9') {
                                realUserNumber.append(userNumber[i])
                            }
                        }
                    }
                    // A null or empty number still adds an empty string, so it counts toward the
                    // size check below.
                    phoneNumbersList.add(realUserNumber.toString())
                }//endfor
                phone.close()

                // With two or more numbers the user picks one. With exactly one, it is filled in
                // and the cursor is placed at its end. With none, the field is left unchanged.
                if (phoneNumbersList.size>1){
                    showNumberDialog(phoneNumbersList)
                }else{
                    if (phoneNumbersList.isNotEmpty()){
                        familyMemberPhoneNum.setText(phoneNumbersList[0])
                        familyMemberPhoneNum.setSelection(phoneNumbersList[0].length)
                    }
                }
            }else{
                ToastUtils.showLong("请您将联系人权限设置为允许,否则将不能正常使用邀请家人功能")
                // The URI has the form "package:<this app's package>", which opens this app's
                // details page in system settings.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
    }

    private fun showNumberDialog(phoneNumbersList: MutableList<String>) {
        val dialogPlus = DialogPlus.newDialog(this)
                .setHeader(R.layout.choose_phone_numer) // 设置头部显示
                .setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, phoneNumbersList))
                .setContentHolder(ListHolder()) // 设置内容视图展示
                .setCancelable(true) // 是否可得通过返回键退出
                .setOnItemClickListener({ dialog, item, view, position ->
                    familyMemberPhoneNum.setText(item.toString())
                    familyMemberPhoneNum.setSelection(item.toString().length)
                    dialog.dismiss()
                }) // 点击事件
                .create()

        dialogPlus.show()
    }

    override fun updateFamilyShipView(familyShipString: String) {
        familyMemberShip.text = familyShipString
    }

    override fun onDialogItemClick(viewId: Int, dialog: SelectFamilyShipsDialog, selectedItemString: String?) {
        // Only the confirm button is handled. Any other view id is ignored, and this method never
        // dismisses the dialog.
        if (viewId==R.id.sureSelected){
            if (selectedItemString==null||selectedItemString.isEmpty()){
                ToastUtils.showShort("请选择一个关系")
            }else{
                updateFamilyShipView(selectedItemString)
            }
        }
    }
}
