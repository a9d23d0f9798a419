/*
 * Runs a security dashboard screen. The top area shows either a score gauge or the latest alarm,
 * with an arming switch below it and two tabs of lists: cameras and gateways in one, detectors in
 * the other. The screen implements SecurityManagementContract.View, so the presenter fills it
 * through the show/hide/update overrides. onResume starts each refresh and picks which requests to
 * send from the tokens held by the login model. Taps on list items are routed by categoryCode and
 * brandId to a player, a settings screen or a QR scanner, and the scan result comes back through
 * onActivityResult.
 */
package com.zaltarix.ui.activity.security

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.LinearLayout

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.alarm.AlarmsDataBean
import com.zaltarix.model.SecurityModel
import com.zaltarix.presenter.SecurityManagementPresenter
import com.zaltarix.presenter.contract.SecurityManagementContract
import com.zaltarix.ui.activity.brands.BrandsActivity
import com.zaltarix.ui.activity.message.AlarmMessageActivity
import com.zaltarix.ui.activity.security.ez.EZRealPlayActivity
import com.zaltarix.ui.activity.security.leCheng.mediaplay.LeChengMediaPlayActivity
import com.zaltarix.ui.adapter.SecurityManagementAdapter
import com.zaltarix.ui.dialog.SecurityAlarmDialog
import com.zaltarix.utils.EZUtils
import com.zaltarix.utils.SystemUtil
import com.orhanobut.logger.Logger
import com.umeng.analytics.MobclickAgent
import com.yzq.zxinglibrary.android.CaptureActivity
import kotlinx.android.synthetic.main.activity_security_management2.*

/**
 * 安防管理
 */

class SecurityManagementActivity : BaseActivity<SecurityManagementPresenter>(), SecurityManagementContract.View,
    SecurityAlarmDialog.DialogItemClickListener {

    // getCallingIntent builds an explicit intent for this screen. The three values below have
    // private setters, so other classes can read them but not change them. The request code is
    // matched in onActivityResult, and CAMERA and GATEWAY are compared as strings against
    // securityDeviceBean.categoryCode.
    companion object {
        /**
         * 跳转到安防管理页面的Intent
         */
        fun getCallingIntent(context:Context) : Intent{
            return  Intent(context, SecurityManagementActivity::class.java)
        }

        /**
         * The same code is passed when CaptureActivity is started in showDetectorView and checked
         * in onActivityResult, so both sides change together if it changes.
         */
        var REQUEST_RELEVANCE_DETECTOR_CODE_SCAN = 1000
            private set
        /**
         * Compared with == against categoryCode, so a match needs exactly the string "1", not a
         * number.
         */
        var CAMERA = "1"
            private set
        var GATEWAY = "2"
            private set

    }

    /**
     * 布防设备列表Adapter
     */
    private var deviceAdapter : SecurityManagementAdapter?=null
    /**
     * 探测器列表Adapter
     */
    private var detectorAdapter: SecurityManagementAdapter? = null

    // Pairs with MobclickAgent.onResume in onResume so the analytics session brackets the time the
    // screen is visible.
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    // Wires the toolbar, the one-key buttons, the tab switching and the arming switch. The switch
    // sends 2 when checked and 1 when unchecked to requestDeviceDefenceSetNew.
    override fun showContentView() {
        toolbarRightImageView.setImageResource(R.mipmap.btn_security_news)
        toolbarRightImageView.setOnClickListener {
            navigator.navigateTo(this, AlarmMessageActivity::class.java)
        }

        toolbarRightImageView.visibility = View.VISIBLE
        oneKeyShield.setOnClickListener {
            mPresenter.requestSwitchCamera()
        }

        // The scroll to the top runs from a message posted 10 ms later rather than during setup.
        Handler().postDelayed({
            securityScrollView.fullScroll(NestedScrollView.FOCUS_UP)
        }, 10)

        homeMode.setOnClickListener {
            onHomeTvClicked()
        }

        oneKeyGoneAlarm.setOnClickListener {
            mPresenter.requestGoneAlarmMessage()
        }

        // The camera tab starts selected. Each tab listener selects its own tab, clears the other
        // and shows only its own list layout, so exactly one list is visible.
        cameraCenterTextView.isSelected = true
        cameraCenterTextView.setOnClickListener {
            cameraCenterTextView.isSelected = true
            boxCenterTextView.isSelected = false
            deviceRecyclerViewLayout.visibility = View.VISIBLE
            detectorRecyclerViewLayout.visibility = View.GONE
        }

        boxCenterTextView.setOnClickListener {
            boxCenterTextView.isSelected = true
            cameraCenterTextView.isSelected = false
            deviceRecyclerViewLayout.visibility = View.GONE
            detectorRecyclerViewLayout.visibility = View.VISIBLE
        }

        // 开启布防为2，关闭为1
        armingSwitch.setOnCheckedChangeListener { _, isChecked ->
            mPresenter.requestDeviceDefenceSetNew(if (isChecked) 2 else 1)
        }
    }

    /**
     * 隐藏安防评分
     */
    private fun showAlarmView() {
        // Swaps the score area for the alarm area and switches to the white toolbar icon and the
        // pink background. hideAlarmView undoes the same four changes, so the two must be kept in
        // step.
        gradeLayout.visibility = View.GONE
        armingLayout.visibility = View.VISIBLE
        toolbarRightImageView.setImageResource(R.mipmap.btn_security_news_white)
        securityTopLayout.setBackgroundResource(R.drawable.shape_gradient_pink)
    }

    // Both dialog items call requestGoneAlarmMessage. checkAlarms also opens AlarmMessageActivity
    // with ALARM_TYPE_UNREAD in the bundle.
    override fun onDialogItemClick(viewId: Int) {
        when (viewId) {
            R.id.clearAlarms -> {
                mPresenter.requestGoneAlarmMessage()
            }

            R.id.checkAlarms -> {
                mPresenter.requestGoneAlarmMessage()
                val bundle = Bundle()
                bundle.putInt(AlarmMessageActivity.EXTRA_ALARM_MSG_TYPE, AlarmMessageActivity.ALARM_TYPE_UNREAD)
                navigator.navigateTo(this, AlarmMessageActivity::class.java, bundle)
            }
        }
    }

    // The grade picks a label by upper bounds: up to 15, 16 to 45, 46 to 75, and above 75. For
    // example, 45 gives "较安全" and 46 gives "安全". A negative grade falls into the first band. The
    // number text is set, then given a 1000 ms duration before dance() is called.
    override fun showSecurityScore(grade: Int) {
        securityGradeCCP.setCurTemp(grade)
        if (grade <= 15) securityDescribe.text = "有隐患"
        else if (grade <= 45)
            securityDescribe.text = "较安全"
        else if (grade <= 75)
            securityDescribe.text = "安全"
        else
            securityDescribe.text = "非常安全"
        securityEvaluate.text = grade.toString()
        securityEvaluate.setDuration(1000)
        securityEvaluate.dance()
    }

    override fun thisContext(): Activity {
       return this
    }


    // Each call builds a new adapter and listener, replacing whatever list was shown before.
    override fun showDeviceView(securityModelList: List<SecurityModel>) {
        deviceAdapter = SecurityManagementAdapter(securityModelList)
        deviceRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
        deviceRecyclerView.adapter = deviceAdapter

        deviceAdapter?.let {
            it.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.ll_smart_layout -> {
                        // A non-null cast, so a null item here throws. The local it shadows the
                        // adapter's it.
                        val it = adapter.getItem(position) as SecurityModel
                        // Only camera-category items are handled. brandId "1" opens
                        // EZRealPlayActivity with the device, its ezDeviceInfo and the camera info
                        // built with index 0. Any other category or brand does nothing on tap.
                        if (it.securityDeviceBean.categoryCode==CAMERA&&it.securityDeviceBean.brandId=="1") {
                            val bundle = Bundle().apply {
                                putParcelable("go.home.EXTRA_EZ_CAMER_INFO", EZUtils.getCameraInfoFromDevice(it.ezDeviceInfo, 0))
                                putParcelable("go.home.EXTRA_EZ_DEVICE_INFO",  it.ezDeviceInfo)
                                putParcelable("go.home.EXTRA_DEVICE_INFO",  it.securityDeviceBean)
                            }
                            navigator.navigateTo(this , EZRealPlayActivity::class.java, bundle)
                        } else if (it.securityDeviceBean.categoryCode==CAMERA&&it.securityDeviceBean.brandId =="3") {
                            // uuid falls back to the empty string when channelInfo is empty;
                            // otherwise it takes the first channel's uuid.
                            var uuid: String=""
                            if (ObjectUtils.isEmpty(it.channelInfo)) {
                                uuid = ""
                            }else  {
                                uuid =  it.channelInfo[0].uuid
                            }
                            val intent = Intent(this, LeChengMediaPlayActivity::class.java)
                            intent.putExtra("UUID", uuid)
                            intent.putExtra("TYPE", LeChengMediaPlayActivity.IS_VIDEO_ONLINE)
                            intent.putExtra("MEDIA_TITLE", it.securityDeviceBean.name)
                            intent.putExtra("go.home.EXTRA_DEVICE_INFO",  it.securityDeviceBean)
                            // Started with request code 0, which onActivityResult does not check,
                            // so nothing is done with the player's result.
                            startActivityForResult(intent, 0)
                        }

                    }
                    R.id.ll_relevance -> {
                        navigator.navigateTo(thisContext(), BrandsActivity::class.java)
                    }
                }
            }
        }

    }

    override fun showDetectorView(detectorSecurityBeen: List<SecurityModel>) {
        detectorAdapter = SecurityManagementAdapter(detectorSecurityBeen)
        detectorRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
        detectorRecyclerView.adapter = detectorAdapter

        detectorAdapter?.let {


            it.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.ll_relevance -> {
                        navigator.navigateTo(thisContext(), BrandsActivity::class.java)
                    }
                    R.id.tv_state -> {
                       // A nullable cast, so a null item matches neither brand branch and the tap
                       // is ignored.
                       val item =adapter.getItem(position) as SecurityModel?
                        if (item?.securityDeviceBean?.brandId=="1"){
                            ToastUtils.showShort("请手动添加探测器")
                        }else if (item?.securityDeviceBean?.brandId=="2"){
                            // The device id is stored on the presenter before the scanner opens,
                            // because onActivityResult passes only the scanned text to
                            // requestAddHaoEnDetector.
                            mPresenter.deviceId = item.securityDeviceBean?.id
                            val intent = Intent(this, CaptureActivity::class.java)
                            startActivityForResult(intent, REQUEST_RELEVANCE_DETECTOR_CODE_SCAN)

                        }
                    }
                    R.id.ll_smart_layout -> {
                        val it = adapter.getItem(position) as SecurityModel
                        // A detector bean takes priority. The gateway settings screen opens only
                        // when there is no detector bean and the device's categoryCode equals
                        // GATEWAY.
                        if (it.securityDetectorBean != null) {
                            val bundle = Bundle().apply {
                                putParcelable("go.home.EXTRA_DEVICE_DETECTOR_INFO", it)
                            }
                            navigator.navigateToDetectorSetting(this, bundle)
                        } else {
                            if (it.securityDeviceBean != null&&it.securityDeviceBean.categoryCode==GATEWAY) {
                                val bundle = Bundle().apply {
                                    putParcelable("go.home.EXTRA_DEVICE_INFO", it.securityDeviceBean)
                                }
                                navigator.navigateTo(this, DeviceSettingActivity::class.java, bundle)
                            }
                        }

                    }
                }
            }
        }

    }

    // Acts only on the scanner request with RESULT_OK and non-null data. A cancelled scan changes
    // nothing.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_RELEVANCE_DETECTOR_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                //获取扫描结果
                val scanResult = data.getStringExtra("codedContent")
                Logger.e("扫描结果为：" + scanResult)
                mPresenter.requestAddHaoEnDetector(scanResult)
            }
        }
    }

    // Only the device list is redrawn; the detector adapter is not notified here.
    override fun updateListView() {
        deviceAdapter?.notifyDataSetChanged()
    }


    // The alarm layout is shown even when rows is null or empty. In that case the image and texts
    // keep whatever they showed before. Only the first row is displayed.
    override fun showAlarmView(text: AlarmsDataBean) {
        showAlarmView()
        text.rows?.let {
            it.getOrNull(0)?.let {
                Glide.with(this)
                    .load(SystemUtil.getImageUri(it.alarmDeviceImgUrl))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(alarmImage)
                alarmText.text = it.alarmTypeName
                alarmTime.text = "触发报警时间：" + it.time
            }
        }
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_security_management2
    }

    // Sets the title and asks for contact data. The device lists and alarms are requested in
    // onResume instead, so they reload every time the screen returns.
    override fun initEventAndData() {
        setSimulateToolBar("安防")
        mPresenter.getContactData()
    }

    private fun shareClick() {
        navigator.navigateToShare(this)
    }

    private fun stopImageRotate(imageRotate: View) {
        imageRotate.clearAnimation()
    }

    // Turns the view once every 10 s around its centre, with repeatCount -1 repeating without end,
    // until stopImageRotate clears it.
    private fun startLinearImageRotate(imageRotate: View) {
        val anim = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        anim.fillAfter = true
        anim.duration = 10000
        anim.interpolator = LinearInterpolator()
        anim.repeatCount = -1
        imageRotate.startAnimation(anim)
    }

    // Turns the view twice (720 degrees) in 3 s with easing, then hands off to the endless linear
    // rotation when it ends.
    private fun startAccelerateDecelerateImageRotate(imageRotate: View) {
        val anim = RotateAnimation(0f, 720f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        anim.fillAfter = true
        anim.duration = 3000
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                startLinearImageRotate(imageRotate)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        imageRotate.startAnimation(anim)
    }

    private fun onGoOutTvClicked() {
    }


    private fun onSleepTvClicked() {
    }

    private fun onHomeTvClicked() {
    }

    // Going out is shown as checked and at home as unchecked, which matches the 2/1 mapping of the
    // switch listener.
    override fun showGoOutStateView() {
        armingSwitch.setCheckedNoEvent(true)
    }


    override fun showAtHomeStateView() {
        armingSwitch.setCheckedNoEvent(false)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        // With a ysChildAccessToken, the lists and the alarm are requested. Without one, only the
        // token is requested. The leChengAccessToken is requested on its own whenever it is null,
        // whichever branch ran.
        if (AndroidApplication.getLoginModel().ysChildAccessToken != null) {
            mPresenter.requestDeviceAndDetectorList()
            mPresenter.requestGetAlarmMsg()
        } else {
            mPresenter.requestYsToken()

        }
        if (AndroidApplication.getLoginModel().leChengAccessToken == null) {
            mPresenter.requestLeChengToken()
        }


    }

    // Restores the score layout, the transparent background and the default toolbar icon set by
    // showAlarmView.
    override fun hideAlarmView() {
        gradeLayout.visibility = View.VISIBLE
        armingLayout.visibility = View.GONE
        securityTopLayout.setBackgroundResource(R.drawable.transparent)
        toolbarRightImageView.setImageResource(R.mipmap.btn_security_news)
    }
}
