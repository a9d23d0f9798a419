/*
 * Bridges a payment H5 page and the app. The page calls toApp with a numeric type to read a JSON
 * payload fixed at construction, to ask for a pay-state dialog, or to close itself and trigger a
 * signing-status check. Each constructor sets payDataString once, and only the context constructor
 * sets mContext, which the dialog uses.
 */
package com.zaltarix.js

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

import com.zaltarix.R
import com.zaltarix.data.bean.pay.PayCMBDataBean
import com.zaltarix.data.bean.pay.PayCommonDataBean
import com.zaltarix.ui.activity.CommonWebViewActivity
import com.zaltarix.ui.activity.property.PayModeListActivity
import com.zaltarix.ui.dialog.CheckPayStateDialog
import com.google.gson.Gson

/**
 * @Description: Android与JS交互的中间类，此处用于缴费的静态H5页面交互操作
 */
class H5PayAndroidToJs {
    var mContext: Context? = null
    /**
     * 待签约或待支付前端需要的json格式字符串
     */
    var payDataString = ""

    constructor(signData: PayCMBDataBean?) {
        payDataString = Gson().toJson(signData)
    }

    constructor(signData: String) {
        payDataString = signData
    }

    constructor(context: Context, payData: PayCommonDataBean?) {
        payDataString = Gson().toJson(payData)
        mContext = context
    }

    /**
     * 提供给H5的接口
     * @param type
     * type = 2、3、6 : 返回前端需要的json格式字符串
     * type = 4 : 通知App从而弹出Dialog来用于缴费未支付时退出H5页面
     * type = 5 : 关闭H5页面，通知App重新获取招行签约状态
     */
    @JavascriptInterface
    fun toApp(type: Int): String {
        if (type == 3) {
            return payDataString
        } else if (type == 2) {
            return payDataString
        } else if (type == 4) {
            // JavascriptInterface calls arrive on a WebView background thread, so the dialog is
            // built directly only when already on the main looper and is otherwise posted to it.
            if (Looper.myLooper() == Looper.getMainLooper()) showPayDialog() else Handler(Looper.getMainLooper()).post { showPayDialog() }
        } else if (type == 5) {
            // Closes the web page first, then asks the pay-mode list screen to recheck signing;
            // each step is skipped when no instance exists.
            CommonWebViewActivity.instance()?.finish()
            PayModeListActivity.instance()?.inspectCMBSignStatus()
        } else if (type == 6) {
            return payDataString
        }
        // Type 4, type 5 and unknown types all reach here and give the page an empty string.
        return ""
    }

    private fun showPayDialog() {
        val checkPayStateDialog = CheckPayStateDialog(mContext, R.style.BaseDialog)
        checkPayStateDialog.show()
        checkPayStateDialog.dialogItemClickListener = (object : CheckPayStateDialog.DialogItemClickListener {
            override fun onDialogItemClick(viewId: Int) {
                // 去支付  finish掉webview
                if (viewId == R.id.sureCheck) {
                    // Confirming sets the bill status to 1 and fetches finish-pay data before the
                    // web page is closed.
                    PayModeListActivity.instance()?.billPayStatus = 1
                    PayModeListActivity.instance()?.getFinishPayData()
                    CommonWebViewActivity.instance()?.finish()
                }
            }
        })
    }
}
