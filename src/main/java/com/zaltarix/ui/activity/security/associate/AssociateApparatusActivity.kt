/*
 * Lets the user link a device by collecting Wi-Fi details and passing them to the presenter or to
 * AirKissTask. initEventAndData only asks the presenter for content. The presenter then calls
 * showContentView, which reads the AddDeviceModel extra, shares it, shows the model number and
 * wires the button. The button opens WifiConfigActivity with the brandId as request code, and
 * onActivityResult routes the returned SSID and password by that code. The presenter drives the
 * rest through startRotateAnim, showAssDes, showAssEzView and finishThisView.
 */
package com.zaltarix.ui.activity.security.associate

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator

import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.model.device.AddDeviceModel
import com.zaltarix.presenter.AssociateApparatusPresenter
import com.zaltarix.presenter.contract.AssociateApparatusContract
import com.zaltarix.ui.activity.security.SecurityManagementActivity
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_associated_apparatus.*

class AssociateApparatusActivity : BaseActivity<AssociateApparatusPresenter>(), AssociateApparatusContract.View {
    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_associated_apparatus
    }

    // Filled in showContentView before the click listener is attached there; onViewClicked unwraps
    // it with !!.
    private var addDeviceModel: AddDeviceModel? = null

    override fun initEventAndData() {

        mPresenter.getContactData()

    }

    override fun showContentView() {
        setSimulateToolBar("添加设备")

        // Read here rather than in initEventAndData, so the model is only taken once the presenter
        // has called showContentView.
        addDeviceModel = intent.getParcelableExtra<AddDeviceModel>("com.zaltarix.EXTRA_DEVICE_MODEL")
        if (addDeviceModel != null) {
            mPresenter.addDeviceModel = addDeviceModel!!
            if(addDeviceModel!!.modelNumber != null)
                // Shown only when the model carries a model number; otherwise the view keeps its
                // layout text.
                modelNumber.text = "型号：${addDeviceModel!!.modelNumber!!}"
        }

        wifiConfigButton.setOnClickListener { onViewClicked() }
    }

    override fun thisContext(): Activity = this

    fun onViewClicked() {
        // The brandId string becomes the request code. For example, "1" returns as 1 and calls
        // requestWifiConfig, and "4" returns as 4 and starts AirKissTask.
        navigator.navigateTo(this, WifiConfigActivity::class.java,null
                ,addDeviceModel!!.brandId!!.toInt())
    }

    // Forces a linear one-second cycle so the spin keeps a constant speed; repeat settings come
    // from the animation resource.
    private fun startImageRotateBg(imageRotate: View) {
        val operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate)
        val lin = LinearInterpolator()
        operatingAnim.interpolator = lin
        operatingAnim.duration = 1000
        imageRotate.startAnimation(operatingAnim)
    }

    private fun stopImageRotateBg(imageRotate: View) {
        imageRotate.clearAnimation()
    }

    override fun startRotateAnim() {
        startImageRotateBg(assSwitchBg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // EZVIZ (brandId 1) comes back here with its Wi-Fi for requestWifiConfig.
        if (requestCode == 1){
            if (resultCode == 1){
                data ?: return
                // Both extras must be present; if either is missing, it returns without touching
                // the presenter.
                if (data.getStringExtra("com.zaltarix.EXTRA_WIFI_SSID") == null || data.getStringExtra("com.zaltarix.EXTRA_WIFI_PWD") == null){
                    return
                }
                mPresenter.mWifiSSID = data.getStringExtra("com.zaltarix.EXTRA_WIFI_SSID")
                mPresenter.mWifiPwd = data.getStringExtra("com.zaltarix.EXTRA_WIFI_PWD")
                mPresenter.requestWifiConfig()
            }
        }else if (requestCode == 4){
            if (resultCode == 1){
                data ?: return
                if (data.getStringExtra("com.zaltarix.EXTRA_WIFI_SSID") == null || data.getStringExtra("com.zaltarix.EXTRA_WIFI_PWD") == null){
                    return
                }
                mPresenter.mWifiSSID = data.getStringExtra("com.zaltarix.EXTRA_WIFI_SSID")
                mPresenter.mWifiPwd = data.getStringExtra("com.zaltarix.EXTRA_WIFI_PWD")
                // For this code the credentials go to AirKissTask, not to a presenter request.
                AirKissTask(this,AirKissEncoder(mPresenter.mWifiSSID, mPresenter.mWifiPwd)).execute()
            }
        }
    }

    override fun finishThisView() {
        // 跳转新的Activity，且关闭该Activity上面的所有的Activity
        navigator.navigateTo(this, SecurityManagementActivity::class.java, Intent.FLAG_ACTIVITY_CLEAR_TOP)
        finish()
    }

    override fun showAssDes(des: String) {
        assDes.text = des
    }

    override fun showAssEzView() {
        assSwitch.setImageResource(R.mipmap.ic_associate_ez)
    }

    fun requestFbAddDevices() {

        mPresenter.requestAddFbDevices()
    }
}
