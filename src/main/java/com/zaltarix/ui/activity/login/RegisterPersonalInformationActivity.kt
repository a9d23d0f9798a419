/*
 * Collects a new user's personal details after registration. The user id and user data from the
 * launching intent go into the presenter, which is then asked for contact data, and
 * showContentView pre-fills the fields from that data and wires the pickers. A TakePhotoBusiness
 * helper is created in onCreate and fed the saved-state, activity-result and permission events; it
 * handles avatar capture, and onTakeSuccess uploads the image and shows it at once. The next
 * button copies the four fields into the presenter and asks it to save.
 */
package com.zaltarix.ui.activity.login

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import cn.qqtheme.framework.picker.DatePicker
import cn.qqtheme.framework.picker.DateTimePicker
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.zaltarix.R
import com.zaltarix.app.Constants
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.login.FamilyJsonBean
import com.zaltarix.presenter.RegisterPersonalInformationPresenter
import com.zaltarix.presenter.contract.RegisterPersonalInformationContract
import com.zaltarix.ui.activity.HomeActivity
import com.zaltarix.ui.widgets.takePhoto.TakePhotoBusiness
import com.zaltarix.ui.widgets.takePhoto.TakeSuccessListener
import com.zaltarix.utils.GlideUtil
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ListHolder
import com.orhanobut.dialogplus.OnItemClickListener
import com.umeng.analytics.MobclickAgent
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_register_personal.*
import org.devio.takephoto.model.TResult
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * @Description    // 完善个人信息
 */
class RegisterPersonalInformationActivity : BaseActivity<RegisterPersonalInformationPresenter>(),
        RegisterPersonalInformationContract.View, TakeSuccessListener {

    var mBusiness: TakePhotoBusiness? = null

    override fun initEventAndData() {

        // Both extras are read before getContactData, so the presenter already holds them when
        // that request starts. Either may be null if the launching intent did not supply it.
        mPresenter.userId = intent.getStringExtra("go.home.EXTRA_REGISTER_USER_ID") // 用户id

        mPresenter.userData = intent.getParcelableExtra("go.home.EXTRA_REGISTER_USER_DATA") // 用户信息

        mPresenter.getContactData()

    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_register_personal
    }

    override fun thisContext(): Activity {
        return this
    }

    override fun showContentView(userData: FamilyJsonBean?) {
        setSimulateToolBar("个人信息")
        if (userData != null) {
            if (userData.sex != null) {
                // A sex code of "1" shows the first label and any other non-null code shows the
                // second, matching the order offered by the picker below.
                fullSex.text = if (userData.sex == "1") "男" else "女"
            }
            if (userData.birthday != null) {
                fullBirthday.text = userData.birthday
            }
            if (userData.userName != null) {
                fullName.setText(userData.userName!!)
            }
            if (userData.nickName != null) {
                fullNickName.setText(userData.nickName!!)
            }
        }
        avatarLayout.setOnClickListener {
            mBusiness?.showTakePhotoDialog()
        }
        fullSex.setOnClickListener {
            // 选择性别
            val sex = arrayOf("男", "女")
            // The picked row's text is copied into fullSex as-is, so the value later sent to the
            // presenter is the displayed label, not the numeric code.
            val dialogPlus = DialogPlus.newDialog(this)
                    .setAdapter(ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, sex))
                    .setContentHolder(ListHolder()).setCancelable(true)
                    .setOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClick(dialog: DialogPlus?, item: Any?, view: View?, position: Int) {
                            fullSex.text = item.toString()
                            dialog?.dismiss()
                        }
                    }).create()
            dialogPlus.show()
        }
        fullBirthday.setOnClickListener {
            // 选择时间
            val datePicker = createTimePicker()
            datePicker.show()
        }
        personInformationNext.setOnClickListener {
            // 下一步
            mPresenter.userName = fullName.text.toString()
            mPresenter.nickName = fullNickName.text.toString()
            mPresenter.birthday = fullBirthday.text.toString()
            mPresenter.sex = fullSex.text.toString()
            mPresenter.requestSaveUserInfo()
        }
    }

    private fun createTimePicker(): DatePicker {
        // Calendar.MONTH is zero-based, so March reads 2 and becomes 3, matching the one-based
        // months the picker range uses. This makes today the latest selectable date.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

        val picker = DatePicker(this, DateTimePicker.YEAR_MONTH_DAY)
        picker.setTopLineVisible(false)
        picker.setRangeStart(1900, 1, 1)//开始日期
        picker.setRangeEnd(currentYear, currentMonth, currentDay)//结束日期
        picker.setSelectedItem(1990, 1, 1)//初始化日期
        picker.setSubmitTextColor(Color.BLACK)
        picker.setCancelTextColor(Color.BLACK)
        picker.setCanceledOnTouchOutside(true)
        picker.setTitleText("出生日期")
        picker.setOnDatePickListener(object : DatePicker.OnYearMonthDayPickListener {
            override fun onDatePicked(year: String, month: String, day: String) {
                // The picker's year, month and day strings are joined with hyphens unchanged, and
                // this text is what gets saved as the birthday.
                fullBirthday.text = "$year-$month-$day"
            }
        })
        return picker
    }

    override fun navigatorToChooseLocationHouse() {
        // 选择小区
        navigator.navigateTo(this, ChooseLocationHouseActivity::class.java)
    }

    override fun navigatorToChooseHouse() {

        navigator.navigateTo(this, ChoiceDefaultHouseActivity::class.java)

    }

    override fun navigatorToHomeActivity() {
        navigator.navigateTo(this, HomeActivity::class.java, Intent.FLAG_ACTIVITY_CLEAR_TOP)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 上传图片
        this.mBusiness = TakePhotoBusiness(this, this)
        this.mBusiness?.onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        // Forwarding saved state and activity results lets the photo helper survive recreation and
        // receive the camera or gallery result it started.
        this.mBusiness?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        this.mBusiness?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun showError(msg: String?) {

    }

    private fun showCirclePersonAvatar(url: String) {
        // Wrapped in runOnUiThread so the method can be called off the main thread. Glide loads
        // the local compressed file, crops it to a circle via GlideUtil.headerCircle and
        // cross-fades it in.
        runOnUiThread {
            Glide.with(thisContext())
                    .load(url)
                    .apply(GlideUtil.headerCircle)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(avatarImage)
        }
    }

    override fun onTakeSuccess(result: TResult?) {
        // The compressed image path is uploaded with the avatar type and displayed locally at the
        // same time, without waiting for the upload.
        mPresenter.requestUpload(Constants.UPLOAD_IMAGE_TYPE_AVATAR,
                result?.image?.compressPath!!)
        showCirclePersonAvatar(result.image!!.compressPath!!)
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing this as the receiver lets EasyPermissions route grants and denials back to this
        // activity's callbacks, such as onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions,
                grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only permanently denied permissions get the app-settings dialog with the camera
        // rationale; an ordinary denial does nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).setRationale(R.string.permission_camera_rationale).build().show()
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
}
