package com.zaltarix.ui.activity.security.ez

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.CalendarView
import android.widget.LinearLayout
import com.blankj.utilcode.util.TimeUtils
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.se.SecurityDeviceListBean
import com.zaltarix.presenter.EzRealPlayPresenter
import com.zaltarix.presenter.contract.EzRealPlayContract
import com.zaltarix.ui.widgets.realplay.HistoryFileTimeBar
import com.umeng.analytics.MobclickAgent
import com.videogo.openapi.bean.EZCameraInfo
import com.videogo.openapi.bean.EZDeviceInfo
import com.videogo.openapi.bean.EZDeviceRecordFile
import kotlinx.android.synthetic.main.activity_ez_realplay.*
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 萤石摄像头：画面区域、一键遮蔽、按日期查看设备上的录像时间段
 */
class EZRealPlayActivity : BaseActivity<EzRealPlayPresenter>(), EzRealPlayContract.View {

    override fun thisContext(): Activity = this

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int = R.layout.activity_ez_realplay

    override fun initEventAndData() {
        // The three extras come from the security screen; the record search needs the device and
        // camera, the shield switch needs the device bean.
        mPresenter.deviceBean = intent.getParcelableExtra<SecurityDeviceListBean>("go.home.EXTRA_DEVICE_INFO")
        // Where the camera cloud listed no such device, the house's record gives its serial, and
        // the device's first camera (numbered from 1) is the one shown.
        val serial = mPresenter.deviceBean?.ysParam?.deviceSerial
        mPresenter.cameraInfo = intent.getParcelableExtra<EZCameraInfo>("go.home.EXTRA_EZ_CAMER_INFO")
                ?: EZCameraInfo().apply { cameraNo = 1 }
        mPresenter.deviceInfo = intent.getParcelableExtra<EZDeviceInfo>("go.home.EXTRA_EZ_DEVICE_INFO")
                ?: EZDeviceInfo().apply { deviceSerial = serial }
        setSimulateToolBar(mPresenter.deviceBean?.name ?: "")
        mPresenter.getContactData()
    }

    override fun showContentView() {
        // The video frame takes the full width at 16:9.
        val metric = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metric)
        val layoutParams = realPlayWindow.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = metric.widthPixels * 9 / 16
        realPlayWindow.layoutParams = layoutParams

        // A camera the server reports as hidden starts behind the cover.
        if (mPresenter.deviceBean?.ysParam?.isHide == true) {
            cameraShieldCover.visibility = View.VISIBLE
        }
        cameraShield.setOnClickListener { mPresenter.requestSwitchCamera() }

        // Tapping the date opens the calendar; picking another day searches that day's records.
        ezPlayBackCalendar.setOnClickListener {
            ezCalendarView.visibility = if (ezCalendarView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        ezCalendarView.setOnDateChangeListener(CalendarView.OnDateChangeListener { _, year, month, dayOfMonth ->
            val selected = Calendar.getInstance()
            selected.set(year, month, dayOfMonth)
            ezCalendarView.visibility = View.GONE
            mPresenter.selecedCalendar = selected
            mPresenter.searchEZAlarmFile()
        })
    }

    override fun showCalendarTime(selectedCalendar: Calendar) {
        ezPlayBackCalendar.text = String.format("< %s >", TimeUtils.millis2String(selectedCalendar.timeInMillis, SimpleDateFormat("yyyy-MM-dd")))
    }

    /**
     * Marks the day's recordings on the time bar; files and times are filled in the same order.
     */
    override fun showHistoryFileLayout(ezDeviceFileList: List<EZDeviceRecordFile>) {
        val historyTimes = ArrayList<HistoryFileTimeBar.HistoryFileTime>()
        val files = ArrayList<Any>()
        for (recordFile in ezDeviceFileList) {
            val startTime = recordFile.startTime ?: continue
            val endTime = recordFile.endTime ?: continue
            historyTimes.add(HistoryFileTimeBar.HistoryFileTime(startTime, endTime))
            files.add(recordFile)
        }
        ezHistoryFileTimeBar.files = files
        ezHistoryFileTimeBar.fileTimeList = historyTimes
        ezHistoryFileTimeBar.invalidate()
    }

    override fun showCameraCloseAnim() {
        val animation = AlphaAnimation(0f, 1f)
        animation.duration = 500
        cameraShieldCover.visibility = View.VISIBLE
        cameraShieldCover.startAnimation(animation)
    }

    override fun showCameraOpenAnim() {
        val animation = AlphaAnimation(1f, 0f)
        animation.duration = 500
        cameraShieldCover.startAnimation(animation)
        cameraShieldCover.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun showError(msg: String?) {

    }
}
