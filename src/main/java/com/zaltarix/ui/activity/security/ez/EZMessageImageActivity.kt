package com.zaltarix.ui.activity.security.ez

import android.app.Activity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.alarm.RowsBean
import com.zaltarix.presenter.EZMessageImagePresenter
import com.zaltarix.presenter.contract.EZMessageImageContract
import com.zaltarix.utils.SystemUtil
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_ez_message_image.*

/**
 * 萤石摄像头的报警消息详情：报警图片、类型、来源和时间
 */
class EZMessageImageActivity : BaseActivity<EZMessageImagePresenter>(), EZMessageImageContract.View {

    /**
     * The alarm row the message list passed on.
     */
    private var alarmInfo: RowsBean? = null

    override fun thisContext(): Activity = this

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int = R.layout.activity_ez_message_image

    override fun initEventAndData() {
        alarmInfo = intent.getParcelableExtra("com.videogo.EXTRA_ALARM_INFO")
        mPresenter.getContactData()
        showContentView()
        // The views are filled once the device's verify code is known (the presenter caches it);
        // without a serial there is nothing to ask for.
        val serial = alarmInfo?.deviceSerial
        if (serial.isNullOrEmpty()) {
            initViews()
        } else {
            mPresenter.requestGetDeviceOnLineStatus(serial)
        }
    }

    override fun showContentView() {
        setSimulateToolBar("报警详情")
    }

    override fun initViews() {
        val info = alarmInfo ?: return
        // The detector name takes precedence over the device name, as in the message list.
        val alarmObject = info.detectorName ?: info.deviceName ?: ""
        alarmMessageType.text = info.alarmTypeName
        alarmMessageDevice.text = "来自 [$alarmObject]"
        alarmMessageTime.text = info.time
        if (!info.alarmDeviceImgUrl.isNullOrEmpty()) {
            Glide.with(this)
                    .load(SystemUtil.getImageUri(info.alarmDeviceImgUrl))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(alarmMessageImage)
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

    override fun showError(msg: String?) {

    }
}
