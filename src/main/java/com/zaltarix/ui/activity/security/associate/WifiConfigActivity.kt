/*
 * Reads the phone's current Wi-Fi name, asks for its password and returns both to the caller with
 * result code 1, the code both associate activities check for. The SSID is read once at start, and
 * the button validates the password and finishes.
 */
package com.zaltarix.ui.activity.security.associate

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.text.TextUtils

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.R
import com.zaltarix.base.SimpleActivity
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_wifi_config.*

class WifiConfigActivity : SimpleActivity() {

    override fun getLayout(): Int {
        return R.layout.activity_wifi_config
    }

    override fun initEventAndData() {
        wifiInformation()
        next_config_btn.setOnClickListener { onViewClicked() }
    }

    // mSSID stays empty unless a quoted SSID was read, and mPwd is refreshed on each click.
    internal var mSSID: String = ""
    internal var mPwd: String = ""
    private fun wifiInformation() {
        val wifiMgr = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager //wifi服务
        val info = wifiMgr.connectionInfo //获得连接信息
        var wifi: String? = null
        val ssid = info?.ssid
        wifi = ssid
        if (NetworkUtils.isWifiConnected()) {
            wifi!!
            // WifiManager wraps the name in double quotes, so a 6-character value like "Home" with
            // quotes becomes Home. Without Wi-Fi, or without the quotes, the code falls through to
            // the toast.
            if (wifi.length > 2 && wifi[0] == '"' && wifi[wifi.length - 1] == '"') {
                mSSID = wifi.substring(1, wifi.length - 1)
                wifi_name_tv.setText(mSSID)
                return
            }
        }
        ToastUtils.showShort("手机请连接wifi")
    }

    fun onViewClicked() {

        mPwd = wifi_password_edt.text.toString()

        // An empty password blocks the result, so the caller never receives an empty one.
        if (TextUtils.isEmpty(mPwd)) {
            ToastUtils.showShort("请填入wifi密码")
            return
        }
        val intent = Intent()
        // The SSID is taken from the text view, not from mSSID.
        intent.putExtra("com.zaltarix.EXTRA_WIFI_SSID", wifi_name_tv.text.toString())
        intent.putExtra("com.zaltarix.EXTRA_WIFI_PWD", mPwd)
        setResult(1, intent)
        finish()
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
