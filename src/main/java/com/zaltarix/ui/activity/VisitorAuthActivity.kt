/*
 * Collects a visitor's phone, name, sex, car plate and authorization period, checks them, and
 * sends an authorization request through the injected presenter. showContentView wires the form.
 * The submit button validates the fields, then opens a share-type dialog chosen by the current
 * house's unitITMJBrandId, and each dialog choice builds a VisitorAuthModel from the widgets'
 * current state for the presenter. The contact picker and the face upload screen both answer
 * through onActivityResult, which fills the name and phone fields or finishes the face flow.
 * startTimeString and endTimeString are shared state, written by the period picker and read
 * whenever a model is built.
 */
package com.zaltarix.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.ContactsContract
import android.provider.Settings
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView

import cn.qqtheme.framework.picker.OptionPicker

import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.setting.VisitorsRowsBean
import com.zaltarix.model.vistor.VisitorAuthModel
import com.zaltarix.presenter.VisitorAuthPresenter
import com.zaltarix.presenter.contract.VisitorAuthContract
import com.zaltarix.ui.activity.me.FaceUpLoadActivity
import com.zaltarix.ui.adapter.DialogSimpleAdapter
import com.zaltarix.ui.adapter.MessageModel
import com.zaltarix.ui.adapter.PeopleAdapter
import com.zaltarix.ui.adapter.recyclerViewComponent.manger.FullyLinearLayoutManager
import com.zaltarix.ui.dialog.TimePickerViewVisitor
import com.zaltarix.ui.picker.PickersUntil
import com.zaltarix.ui.widgets.wheelview.TimePickerView
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.GridHolder
import com.orhanobut.dialogplus.ListHolder
import com.umeng.analytics.MobclickAgent

import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date

import kotlinx.android.synthetic.main.activity_visitorauth.*

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements the view side of VisitorAuthContract, so the injected presenter drives list display
 * and face upload navigation through the overridden methods.
 */
class VisitorAuthActivity : BaseActivity<VisitorAuthPresenter>(), VisitorAuthContract.View {

    override fun showError(msg: String?) {

    }

    /**
     * Resume and pause are paired so the analytics agent records each foreground session of this
     * screen.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    /**
     * Null until showVisitorManagementView runs, which replaces it with a new adapter on every
     * call.
     */
    private var peopleAdapter: PeopleAdapter? = null

    /**
     * Plate region picker built in showContentView. The region label's click handler dereferences
     * it with !!, so it must be assigned before that listener can fire.
     */
    private var picker: OptionPicker? = null

    companion object {
        /**
         * Request code for the face upload screen started by navigatorToFaceUploadNew, which
         * onActivityResult matches to finish the face flow. It is distinct from 0, which this
         * class uses for the contact pick.
         */
        var REQUEST_CODE_UPLOAD_VISTOR_FACE_IMAGE = 5000
    }

    /**
     * Runs on a button tap, and again when EasyPermissions reports CONTACTS_PERM granted. With the
     * permission it opens the system contact picker under request code 0. Without it, it asks for
     * READ_CONTACTS and shows the rationale string.
     */
    @AfterPermissionGranted(BaseActivity.CONTACTS_PERM)
    fun inviteSomeOneFromContacts() {
        if (hasContactsPermission()) {
            val contactsIntent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
            startActivityForResult(contactsIntent, 0)
        } else {
            EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.permission_contacts_rationale),
                    BaseActivity.CONTACTS_PERM,
                    Manifest.permission.READ_CONTACTS)
        }
    }

    /**
     * A denial that is not permanent is ignored here, so tapping the button asks again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Permission denied for good: point the user to the app settings
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                    .setRationale(R.string.permission_contacts_rationale)
                    .build()
                    .show()
        }
    }

    /**
     * Both calls are needed: BaseActivity receives the raw result, and EasyPermissions turns it
     * into onPermissionsDenied or a rerun of the annotated inviteSomeOneFromContacts.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super<BaseActivity>.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * picker is created first because the region label listeners registered below use it.
     */
    override fun showContentView() {

        picker = PickersUntil.createCarNumberPicker(this)
        enterAddressList.setOnClickListener(View.OnClickListener {
            inviteSomeOneFromContacts()
        })
        visitorAuthImpower.setOnClickListener(View.OnClickListener {

            // Checks run in order and stop at the first failure with a toast. They test for an
            // empty phone, then a phone RegexUtils.isMobileExact rejects, then an empty name, and,
            // for the long-term option, a missing start or end date. A dialog opens only when
            // every check passes.
            if (TextUtils.isEmpty(visitorPhoneNum.text)) {
                ToastUtils.showShort("\u8bf7\u586b\u5199\u8bbf\u5ba2\u7535\u8bdd")
                return@OnClickListener
            }
            if (RegexUtils.isMobileExact(visitorPhoneNum.text)) {

            } else {
                ToastUtils.showShort("\u8bf7\u586b\u5199\u6b63\u786e\u7684\u8bbf\u5ba2\u7535\u8bdd")
                return@OnClickListener
            }
            if (TextUtils.isEmpty(visitorName.text)) {
                ToastUtils.showShort("\u8bf7\u586b\u5199\u8bbf\u5ba2\u59d3\u540d")
                return@OnClickListener
            }

            // The temporary option needs no dates. The long-term option needs both strings, which
            // only the period picker sets.
            if (visitorDurationTemporary.isChecked) {

            } else {
                if (TextUtils.isEmpty(startTimeString) || TextUtils.isEmpty(endTimeString)) {
                    ToastUtils.showShort("\u8bf7\u9009\u62e9\u957f\u671f\u8bbf\u5ba2\u7684\u6388\u6743\u65f6\u95f4")
                    return@OnClickListener
                }
            }

            // Brand 3 uses the face / password authorization flow
            val unitITMJBrandId = AndroidApplication.getLoginModel().curHouseModel.unitITMJBrandId
            // A null id, or any value other than 3, takes the three-option dialog.
            if (unitITMJBrandId != null && unitITMJBrandId == 3) {

                handleSendVisitorManagerNew()

            } else {
                handleSendVisitorManager()
            }
        })

        // Temporary hides the period label. Any dates picked earlier stay stored.
        visitorDurationTemporary.setOnClickListener(View.OnClickListener {
            visitorDuration.visibility = View.GONE
        })

        // Shows the period label and builds a fresh picker, replacing pvTime, on every tap.
        visitorDurationLong.setOnClickListener(View.OnClickListener {
            visitorDuration.visibility = View.VISIBLE

            pvTime = TimePickerViewVisitor(this, TimePickerView.Type.YEAR_MONTH_DAY)
            pvTime.setTime(Date())
            pvTime.setCyclic(false)
            pvTime.isCancelable = false
            pvTime.setOnTimeSelectListener(object : TimePickerViewVisitor.OnTimeSelectListener {
                override fun onTimeSelect(dateFrom: Date, dateTo: Date, content: String?) {
                    val start_time: String = formatUIStyleTime(dateFrom)
                    val end_time: String = formatUIStyleTime(dateTo)
                    // Start and end are compared both as dates and as their yy.MM.dd text. A range
                    // whose ends fall on the same day is therefore accepted even when the end's
                    // time is earlier. Otherwise a toast appears and the stored strings keep their
                    // previous values.
                    if (dateFrom.before(dateTo) || start_time == end_time) {
                        // The label uses the short display format, while the fields keep
                        // yyyy-MM-dd for the model.
                        visitorDuration.text = "${formatUIStyleTime(dateFrom)}-${formatUIStyleTime(dateTo)}"
                        startTimeString = formatModelStyleTime(dateFrom)
                        endTimeString = formatModelStyleTime(dateTo)
                    } else {
                        ToastUtils.showShort("\u8bf7\u6b63\u786e\u9009\u62e9\u65f6\u95f4\u6bb5")
                        return
                    }
                }
            })

            pvTime.show()
        })

        // The label starts from PickersUntil's stored text. A pick updates the label and stores
        // the choice through putSingleLocalText.
        visitorCarNumberLocal.text = PickersUntil.getAddressText()

        visitorCarNumberLocal.setOnClickListener {
            // Preselects the option that matches the current label before the picker is shown.
            PickersUntil.changeSelected(picker!!, visitorCarNumberLocal.text.toString())
            picker?.show()
        }

        picker?.setOnOptionPickListener(object : OptionPicker.OnOptionPickListener() {
            override fun onOptionPicked(index: Int, item: String?) {
                visitorCarNumberLocal.text = item
                PickersUntil.putSingleLocalText(item)
            }
        })
    }

    /**
     * Entrance 1 passes the uid and phone through the navigator, and no result comes back to this
     * screen.
     */
    override fun navigatorToFaceUpload(phoneNumber: String, uId: String) {
        navigator.navigateTo(this, FaceUpLoadActivity::class.java, Bundle().apply {
            putInt("go.home.EXTRA_FACE_UPLOAD_ENTRANCE", 1)
            putString("go.home.EXTRA_FACE_UPLOAD_UID", uId)
            putString("go.home.EXTRA_FACE_UPLOAD_PHONENUMBER", phoneNumber)
        })
    }

    /**
     * Entrance 2 is started for a result, so the uploaded image's URL returns through
     * onActivityResult under REQUEST_CODE_UPLOAD_VISTOR_FACE_IMAGE.
     */
    override fun navigatorToFaceUploadNew() {
        val intent = Intent(this, FaceUpLoadActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("go.home.EXTRA_FACE_UPLOAD_ENTRANCE", 2)
        intent.putExtras(bundle)
        startActivityForResult(intent, REQUEST_CODE_UPLOAD_VISTOR_FACE_IMAGE)
    }

    /**
     * A three-column grid of three options, where positions 0, 1 and 2 become message types "1",
     * "2" and "3" for handleVisitorAuth. The header is used as the layout defines it, with its
     * text unchanged.
     */
    private fun handleSendVisitorManager() {
        val messageModel = Arrays.asList(
                MessageModel("\u77ed\u4fe1", R.mipmap.icon_duanxin),
                MessageModel("\u5fae\u4fe1", R.mipmap.icon_weixin2),
                MessageModel("\u8bbf\u5ba2\u4eba\u8138", R.mipmap.icon_face_share))
        val adpter = DialogSimpleAdapter(this, true, messageModel)
        val dialogPlus: DialogPlus = DialogPlus.newDialog(this)
                .setAdapter(adpter)
                .setContentHolder(GridHolder(3))
                .setCancelable(true)
                .setHeader(R.layout.visitor_dialog_header)
                .setOnItemClickListener { dialog, item, view, position ->
                    if (position == 0)
                        handleVisitorAuth("1")
                    if (position == 1)
                        handleVisitorAuth("2")
                    if (position == 2)
                        handleVisitorAuth("3")
                    dialog.dismiss()
                }
                .create()
        dialogPlus.show()
    }

    private fun handleSendVisitorManagerNew() {
        val messageModel = Arrays.asList(
                MessageModel("\u8bbf\u5ba2\u4eba\u8138", R.mipmap.icon_face_share),
                MessageModel("\u8bbf\u5ba2\u5bc6\u7801", R.mipmap.icon_face_share)
        )
        val adpter = DialogSimpleAdapter(this, true, messageModel)
        // Inflated here, without a parent, so its text can be set before the dialog is built.
        val headerView = LayoutInflater.from(this).inflate(R.layout.visitor_dialog_header, null)
        val dialogHeaderTextView = headerView.findViewById<TextView>(R.id.simpleHeaderText)
        dialogHeaderTextView.text = "\u9009\u62e9\u6388\u6743\u7c7b\u578b"
        val dialogPlus: DialogPlus = DialogPlus.newDialog(this)
                .setAdapter(adpter)
                .setContentHolder(GridHolder(3))
                .setCancelable(true)
                .setHeader(headerView)
                .setOnItemClickListener { dialog, item, view, position ->

                    if (position == 0) {
                        dialog.dismiss()
                        // Open the next dialog once this one has finished dismissing
                        Handler().postDelayed(object : Runnable {
                            override fun run() {
                                handleVistorFaceDialog()
                            }
                        }, 400)
                    }

                    // Same as position 0, except that it leads to the password dialog.
                    if (position == 1) {
                        dialog.dismiss()
                        Handler().postDelayed(object : Runnable {
                            override fun run() {
                                handleVistorPasswordDialog()
                            }
                        }, 400)
                    }

                }
                .create()
        dialogPlus.show()
    }

    /**
     * Password path: position 0 sends notice type "1" and position 1 sends notice type "2", both
     * with type "2". The dialog closes after either choice.
     */
    fun handleVistorPasswordDialog() {
        val messageModel = Arrays.asList(
                MessageModel("\u77ed\u4fe1", R.mipmap.icon_duanxin),
                MessageModel("\u5fae\u4fe1", R.mipmap.icon_weixin2))
        val adpter = DialogSimpleAdapter(this, true, messageModel)
        val headerView = LayoutInflater.from(this).inflate(R.layout.visitor_dialog_header, null)
        val dialogHeaderTextView = headerView.findViewById<TextView>(R.id.simpleHeaderText)
        dialogHeaderTextView.text = "\u9009\u62e9\u6388\u6743\u65b9\u5f0f"
        val dialogPlus: DialogPlus = DialogPlus.newDialog(this)
                .setAdapter(adpter)
                .setContentHolder(GridHolder(3))
                .setCancelable(true)
                .setHeader(headerView)
                .setOnItemClickListener { dialog, item, view, position ->
                    when (position) {
                        0 -> handleVisitorAuthNew("1", "2")
                        1 -> handleVisitorAuthNew("2", "2")
                    }
                    dialog.dismiss()
                }
                .create()
        dialogPlus.show()
    }

    /**
     * Face path: position 0 opens the face upload screen, and the request is sent only when that
     * screen returns a result. Position 1 sends notice type "1" with type "1" at once.
     */
    fun handleVistorFaceDialog() {
        val messageModel = Arrays.asList(
                MessageModel("\u4ee3\u4e0a\u4f20", R.mipmap.icon_duanxin),
                MessageModel("\u77ed\u4fe1", R.mipmap.icon_weixin2)
        )
        val adpter = DialogSimpleAdapter(this, true, messageModel)
        val headerView = LayoutInflater.from(this).inflate(R.layout.visitor_dialog_header, null)
        val dialogHeaderTextView = headerView.findViewById<TextView>(R.id.simpleHeaderText)
        dialogHeaderTextView.text = "\u9009\u62e9\u6388\u6743\u65b9\u5f0f"
        val dialogPlus: DialogPlus = DialogPlus.newDialog(this)
                .setAdapter(adpter)
                .setContentHolder(GridHolder(3))
                .setCancelable(true)
                .setHeader(headerView)
                .setOnItemClickListener { dialog, item, view, position ->

                    if (position == 0)
                        navigatorToFaceUploadNew()
                    else if (position == 1)
                        handleVisitorAuthNew("1", "1")
                    dialog.dismiss()
                }
                .create()
        dialogPlus.show()
    }

    /**
     * Reads the current room id, and when it is null nothing is built or sent and no message is
     * shown. Otherwise the model is filled from the widgets and assigned to the presenter before
     * requestVisitorAuthCode is called. Flags are the strings "1" or "0", spaces are removed from
     * the name, and an empty plate becomes "". The date strings are sent as they stand even for a
     * temporary visitor, so they may be empty or hold an earlier pick.
     */
    private fun handleVisitorAuth(messageType: String) {
        val roomId = AndroidApplication.getLoginModel().curHouseModel.id
        roomId?.let {
            mPresenter.visitor = (VisitorAuthModel(messageType,
                    roomId,
                    if (videoVerify.isChecked) "1" else "0",
                    if (TextUtils.isEmpty(visitorCarNumber.text)) "" else visitorCarNumber.text.toString(),
                    visitorPhoneNum.text.toString(),
                    visitorName.text.toString().replace(" ", ""),
                    if (visitorMale.isChecked) "1" else "0",
                    if (visitorDurationTemporary.isChecked) "1" else "0",
                    startTimeString,
                    endTimeString
            ))
            mPresenter.requestVisitorAuthCode()
        }
    }

    /**
     * Builds the same fields as handleVisitorAuth, plus type and faceImageUrl, then calls
     * requestSendVisitorMsg instead. faceImageUrl stays null except when the face upload result
     * supplies it.
     */
    private fun handleVisitorAuthNew(noticeType: String, type: String, faceImageUrl: String? = null) {
        val roomId = AndroidApplication.getLoginModel().curHouseModel.id
        roomId?.let {
            mPresenter.visitor = (VisitorAuthModel(noticeType,
                    roomId,
                    if (videoVerify.isChecked) "1" else "0",
                    if (TextUtils.isEmpty(visitorCarNumber.text)) "" else visitorCarNumber.text.toString(),
                    visitorPhoneNum.text.toString(),
                    visitorName.text.toString().replace(" ", ""),
                    if (visitorMale.isChecked) "1" else "0",
                    if (visitorDurationTemporary.isChecked) "1" else "0",
                    startTimeString,
                    endTimeString,
                    type,
                    faceImageUrl
            ))
            mPresenter.requestSendVisitorMsg()
        }
    }

    /**
     * Assigned only when the long-term option is tapped.
     */
    lateinit var pvTime: TimePickerViewVisitor

    /**
     * Formats a date as sent to the server (yyyy-MM-dd).
     */
    fun formatModelStyleTime(date: Date): String {
        // A new formatter is made on each call and uses the default locale and time zone.
        val format = SimpleDateFormat("yyyy-MM-dd")
        val time = format.format(date)
        return time;
    }

    /**
     * Formats a date for display (yy.MM.dd).
     */
    fun formatUIStyleTime(date: Date): String {
        val format = SimpleDateFormat("yy.MM.dd")
        val time = format.format(date)
        return time;
    }

    /**
     * Empty until a valid period is picked. Switching back to temporary does not clear them.
     */
    var startTimeString: String = ""
    var endTimeString: String = ""
    /**
     * Returns this activity itself to callers of the view contract.
     */
    override fun thisContext(): Activity {
        return this
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_visitorauth
    }

    override fun initEventAndData() {
        setSimulateToolBar("\u8bbf\u5ba2\u6388\u6743")
        // Sets the toolbar title, then asks the presenter for data. The list appears only when
        // showVisitorManagementView is invoked.
        mPresenter.getContactData()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result with no Intent returns here, before the superclass is called, so neither branch
        // below runs.
        data ?: return
        super.onActivityResult(requestCode, resultCode, data)
        // The face upload result is used whatever its resultCode. Its faceImageUrl extra finishes
        // the flow with notice type "3" and type "3".
        if (requestCode == REQUEST_CODE_UPLOAD_VISTOR_FACE_IMAGE) {
            handleVisitorAuthNew("3", "3", data.getStringExtra("faceImageUrl"))
        }
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                val contactData = data.data
                // When the query returns null, a toast is shown and nothing is filled in.
                val cursor = managedQuery(contactData, null, null, null, null)
                if (cursor == null) {
                    ToastUtils.showShort("\u67e5\u8be2\u51fa\u9519,\u8bf7\u91cd\u8bd5")
                    return
                }
                // Only the first row is read. When the cursor has no rows, a long toast is shown
                // and this app's details settings screen opens as a new task.
                if (cursor.moveToFirst()) {

                    val username = cursor.getString(cursor
                            .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                    visitorName.setText(username)
                    // The contact id selects this contact's rows in the phone data table.
                    val contactId = cursor.getString(cursor
                            .getColumnIndex(ContactsContract.Contacts._ID))
                    // All phone numbers of the picked contact
                    val phone = contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID +
                                    " = ?",
                            arrayOf(contactId), null)
                    var phoneNumbersList: ArrayList<String> = arrayListOf()
                    // Every phone row adds one entry. A null or empty number, or one with no
                    // digits, adds "", so such entries count toward the list size below.
                    while (phone!!.moveToNext()) {
                        var userNumber = phone.getString(phone
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        var realUserNumber: String = ""
                        // Drop the +86 prefix and keep digits only
                        if (userNumber != null && "" != userNumber) {
                            // replace removes every "+86", not only a leading one. The loop then
                            // keeps digits only, so "+86 123-4567-8901" becomes "12345678901".
                            userNumber = userNumber.replace("+86", "");
                            var char = userNumber.toCharArray();
                            for (i in 0..(userNumber.length - 1)) {
                                if (char[i] >= '0' && char[i] <= '9') {
                                    realUserNumber += char[i];
                                }
                            }
                        }
                        phoneNumbersList.add(realUserNumber)
                    }
                    phone?.close()

                    // Several numbers: let the user pick one; a single number is filled in directly
                    if (phoneNumbersList.size > 1) {
                        showNumberDialog(phoneNumbersList)
                    } else if (phoneNumbersList.isNotEmpty()) {
                        visitorPhoneNum.setText(phoneNumbersList[0])
                        // Places the cursor at the end of the filled-in number.
                        visitorPhoneNum.setSelection(phoneNumbersList[0].length)
                    }

                } else {
                    ToastUtils.showLong("\u8bf7\u60a8\u5c06\u8054\u7cfb\u4eba\u6743\u9650\u8bbe\u7f6e\u4e3a\u5141\u8bb8,\u5426\u5219\u5c06\u4e0d\u80fd\u6b63\u5e38\u4f7f\u7528\u9080\u8bf7\u5bb6\u4eba\u529f\u80fd")
                    // Open the app details settings screen
                    val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.fromParts("package", packageName, null))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }
        }

    }


    /**
     * Each call builds a new adapter on a vertical FullyLinearLayoutManager, replacing any list
     * shown before.
     */
    override fun showVisitorManagementView(rows: MutableList<VisitorsRowsBean>?) {
        peopleAdapter = PeopleAdapter(rows)
        visitorAuthRecyclerView!!.layoutManager = FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        visitorAuthRecyclerView!!.adapter = peopleAdapter
    }

    /**
     * Lets the user choose one of the contact's phone numbers.
     */
    private fun showNumberDialog(phoneNumbersList: List<String>) {
        // A cancelable list of the numbers. Tapping one puts it into the phone field, moves the
        // cursor to its end and closes the dialog.
        val dialogPlus: DialogPlus = DialogPlus.newDialog(this)
                .setHeader(R.layout.choose_phone_numer)
                .setAdapter(
                        ArrayAdapter(this, android.R.layout.simple_list_item_1, phoneNumbersList)
                )
                .setContentHolder(ListHolder())
                .setCancelable(true)
                .setOnItemClickListener { dialog, item, view, position ->
                    visitorPhoneNum.setText(item.toString())
                    visitorPhoneNum.setSelection(item.toString().length)
                    dialog.dismiss()
                }
                .create()
        dialogPlus.show()
    }
}
