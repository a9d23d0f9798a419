/*
 * Personal settings screen that shows the user's nickname, birthday, sex and phone number and lets
 * each be changed. Birthday and sex are picked in place and sent straight to the presenter's
 * requestSaveUserInfo, with the field not being changed passed as null. Nickname editing goes to
 * CommonEditTextActivity. All displayed values are re-read from the login model in onResume, so
 * changes stored there show up when the user returns to this screen.
 */
package com.zaltarix.ui.activity.me

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import cn.qqtheme.framework.picker.DatePicker
import com.blankj.utilcode.util.ObjectUtils
import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.BaseActivity
import com.zaltarix.presenter.SetPersonPresenter
import com.zaltarix.presenter.contract.SetPersonContract
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ListHolder
import com.orhanobut.dialogplus.OnItemClickListener
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_set_pserson.*
import java.util.Calendar

/**
 * 个人设置首页
 */
class SetPersonActivity:BaseActivity<SetPersonPresenter>(),SetPersonContract.View{
    override fun thisContext(): Activity = this

    override fun initInject() = getActivityComponent().inject(this)

    override fun getLayout(): Int = R.layout.activity_set_pserson

    override fun initEventAndData() {
        setSimulateToolBar("个人设置")
        // No click handlers are attached here; they are set up in showContentView, the contract's
        // view callback.
        mPresenter.getContactData()
    }

    override fun showContentView() {
        updateBirthday.setOnClickListener {
            // Preselect the saved birthday ("yyyy-M-d"), otherwise today
            var data:List<String>? = null
            if (ObjectUtils.isNotEmpty(updateBirthdayText.text.toString())){
                data = updateBirthdayText.text.toString().split("-")
            }
            // A saved "1990-5-3" splits into "1990", "5" and "3", which createTimePicker parses to
            // ints; with no saved date, today is used, adding 1 because Calendar.MONTH counts from
            // 0.
            var timePick = if (ObjectUtils.isNotEmpty(data)) createTimePicker(data!![0],data!![1],data!![2])
                            else createTimePicker(Calendar.getInstance().get(Calendar.YEAR).toString(),(Calendar.getInstance().get(Calendar.MONTH)+1).toString(),Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString())
            timePick.show()

        }
        updateSex.setOnClickListener {
            val dialog = DialogPlus.newDialog(thisContext())
                    .setAdapter(ArrayAdapter<String>(thisContext(),
                            android.R.layout.simple_list_item_1, arrayOf("男","女")))
                    .setContentHolder(ListHolder())
                    .setCancelable(true)
                    .setOnItemClickListener(OnItemClickListener { dialog, item, view, position ->
                        updateSexText.text = item.toString()
                        dialog.dismiss()
                        // Only the sex is saved here, so the birthday argument is null.
                        if (!TextUtils.isEmpty(updateSexText.text)){
                            mPresenter.requestSaveUserInfo(updateSexText.text.toString(),null)
                        }
                    }).create()
            dialog.show()
        }
        updateName.setOnClickListener {
            val bundle = Bundle()
            // These two keys tell the edit screen which field it edits and what text to prefill.
            bundle.putString("go.home.EXTRA_COMMON_EDIT_TEXT_TYPE","nickName")
            bundle.putString("go.home.EXTRA_COMMON_EDIT_TEXT_TEXT",updateNameText.text.toString())
            navigator.navigateTo(thisContext(), CommonEditTextActivity::class.java,bundle)
        }
        // The face upload entry is shown and made clickable only when the current house's
        // unitITMJBrandId is 2; otherwise it keeps the visibility set in the layout.
        if (AndroidApplication.getLoginModel().curHouseModel.unitITMJBrandId == 2) {
            upLoadFaceLayout.visibility = View.VISIBLE
            upLoadFaceLayout.setOnClickListener {
                navigator.navigateTo(thisContext(), FaceUpLoadActivity::class.java)
            }
        }
    }

    override fun showError(msg: String?) {
    }

    override fun onResume() {
        super.onResume()
        updateNameText.text = AndroidApplication.getLoginModel().nickName
        updateBirthdayText.text = AndroidApplication.getLoginModel().userBirthday
        // Only a userSex of "1" shows 男; any other value, null included, shows 女.
        updateSexText.text = if (AndroidApplication.getLoginModel().userSex == "1")  "男" else "女"
        userPhoneNumber.text = AndroidApplication.getLoginModel().phoneNumber
        // Paired with MobclickAgent.onPause in onPause so the analytics session covers exactly the
        // time this screen is visible.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    companion object {
        fun getCallingIntent(context: Context):Intent{
            return Intent(context,SetPersonActivity::class.java)
        }
    }

    /**
     * Builds a year-month-day picker limited to 1900-01-01 through today, so a future birthday
     * cannot be chosen. The given strings become the preselected date, so each must parse as an
     * int. When a date is picked, it is written to the label and saved through the presenter with
     * the sex argument null.
     */
    private fun createTimePicker(yearString : String ,monthString : String , dayString : String):DatePicker{
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val month =  Calendar.getInstance().get(Calendar.MONTH) + 1
        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        val picker = DatePicker(this, DatePicker.YEAR_MONTH_DAY)
        picker.setTopLineVisible(false)
        picker.setRangeStart(1900, 1, 1)
        picker.setRangeEnd(year, month, day)
        picker.setSelectedItem(yearString.toInt(), monthString.toInt(), dayString.toInt())
        picker.setSubmitTextColor(Color.BLACK)
        picker.setCancelTextColor(Color.BLACK)
        picker.setCanceledOnTouchOutside(true)
        picker.setTitleText("出生日期")
        picker.setOnDatePickListener(object : DatePicker.OnYearMonthDayPickListener {
            override fun onDatePicked(year: String, month: String, day: String) {
                // The picker's strings are joined with "-", for example "1990", "05", "03" becomes
                // "1990-05-03", the same form that the click handler splits again.
                updateBirthdayText.text = "$year-$month-$day"
                if (!TextUtils.isEmpty(updateBirthdayText.text)){
                    mPresenter.requestSaveUserInfo(null,updateBirthdayText.text.toString())
                }
            }
        })
        return picker
    }

}
