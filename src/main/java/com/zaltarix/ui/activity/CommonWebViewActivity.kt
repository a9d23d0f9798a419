package com.zaltarix.ui.activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.zaltarix.R
import com.zaltarix.app.IntentCons
import com.zaltarix.base.SimpleActivity
import com.zaltarix.data.bean.pay.PayCMBDataBean
import com.zaltarix.data.bean.pay.PayCommonDataBean
import com.zaltarix.js.H5PayAndroidToJs
import com.umeng.analytics.MobclickAgent

/**
 * @description 通用网页：打开启动时传入的网址（EXTRA_COMMON_WEB_URL）。
 * EXTRA_COMMON_WEB_CONTROL_KEY tells what the page is: 1 a plain page (about us, ads), 2 the CMB
 * signing page, 3 the CMB pay page, 4 the WeChat pay page. Pages 2 to 4 get the pay data through
 * the JS bridge H5PayAndroidToJs, which may also close this screen through instance().
 */
class CommonWebViewActivity : SimpleActivity() {

    companion object {
        /**
         * Name the H5 pages call the bridge by (window.android.toApp(type)).
         */
        const val JS_BRIDGE_NAME = "android"

        /**
         * Set in initEventAndData and cleared in onDestroy, so it is null while no web page is open.
         */
        private var sInstance: CommonWebViewActivity? = null

        fun instance(): CommonWebViewActivity? {
            return sInstance
        }
    }

    private var webView: WebView? = null

    override fun getLayout(): Int = R.layout.activity_common_webview

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun initEventAndData() {
        sInstance = this
        setSimulateToolBar("")
        val progressBar = findViewById<ProgressBar>(R.id.commonWebProgress)
        webView = findViewById(R.id.commonWebView)
        webView?.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                    // http(s) stays in this page; an app scheme such as weixin:// (the WeChat pay
                    // step) is handed to the app that owns it.
                    if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
                        return false
                    }
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                    }
                    return true
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    progressBar.progress = newProgress
                    progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
                }

                override fun onReceivedTitle(view: WebView, title: String?) {
                    setSimulateToolBar(title ?: "")
                }
            }
        }
        when (intent.getIntExtra(IntentCons.EXTRA_COMMON_WEB_CONTROL_KEY, 1)) {
            //招商银行签约
            2 -> webView?.addJavascriptInterface(H5PayAndroidToJs(intent.getParcelableExtra<PayCMBDataBean>(IntentCons.EXTRA_CMB_PAY_DATA)), JS_BRIDGE_NAME)
            //招商银行支付：带上下文，网页可让App弹出未支付提示
            3 -> webView?.addJavascriptInterface(H5PayAndroidToJs(this, intent.getParcelableExtra<PayCommonDataBean>(IntentCons.EXTRA_CMB_PAY_DATA)), JS_BRIDGE_NAME)
            //微信支付
            4 -> webView?.addJavascriptInterface(H5PayAndroidToJs(intent.getStringExtra(IntentCons.EXTRA_WECHAT_SIGN_DATA) ?: ""), JS_BRIDGE_NAME)
        }
        intent.getStringExtra(IntentCons.EXTRA_COMMON_WEB_URL)?.let { webView?.loadUrl(it) }
    }

    /**
     * Back goes to the previous web page first, and leaves the screen only from the first one.
     */
    override fun onBackPressedSupport() {
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            super.onBackPressedSupport()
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

    override fun onDestroy() {
        if (sInstance === this) {
            sInstance = null
        }
        webView?.destroy()
        webView = null
        super.onDestroy()
    }
}
