/*
 * Screen for scanning whose mode and target device arrive as intent extras. initEventAndData
 * stores the mode, passes the device id to the injected presenter, and hides the toolbar in the
 * door-opening mode. The presenter is supplied to mPresenter through the activity component in
 * initInject. The view contract is met by returning this activity as its context.
 */
package com.zaltarix.ui.activity.security

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Vibrator
import android.view.View
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.presenter.ScanPresenter
import com.zaltarix.presenter.contract.ScanContract
import com.umeng.analytics.MobclickAgent

class ScanActivity: BaseActivity<ScanPresenter>(),ScanContract.View {
    private var scanState = 0
    /**
     * Mode values are compared with the scan-type extra: RELEVANCE_DEVICE is 0, which is also the
     * result when the extra is missing, OPEN_DOOR is 1 and RELEVANCE_DETECTOR is 2.
     */
    companion object {
        var RELEVANCE_DEVICE = 0
        private const val REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666
        fun getCallingIntent(context: Context): Intent {
            val intent = Intent(context, ScanActivity::class.java)
            return intent
        }
        var OPEN_DOOR = 1
        var RELEVANCE_DETECTOR = 2

    }
    private val TAG = javaClass.simpleName

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getLayout(): Int {
        return R.layout.activity_scan
    }

    override fun initEventAndData() {
        scanState = intent.getIntExtra("go.home.EXTRA_SCAN_TYPE",0)
        // getStringExtra yields null when the extra is absent, so deviceId may be null in modes
        // whose caller does not send it.
        mPresenter.deviceId = intent.getStringExtra("go.home.EXTRA_SCAN_ADD_DETECTOR_DEVICE_ID")
        // Only mode 1 hides the toolbar; modes 0 and 2 keep it visible.
        if (scanState == OPEN_DOOR)
            findViewById<View>(R.id.scanToolbar).visibility = View.GONE
    }

    override fun initInject() {
        activityComponent.inject(this)
    }


   //调用系统震动
   private fun vibrate() {
       val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
       vibrator?.let {
           vibrator.vibrate(200)
       }
   }
    override fun thisContext(): Activity {
       return this
    }

    override fun showContentView() {
    }
}
