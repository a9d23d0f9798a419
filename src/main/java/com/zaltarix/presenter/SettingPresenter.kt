/*
 * Backs the settings screen: it uploads a local log file, logs the user out, and checks the server
 * for a newer app build. The log upload and version check use OkHttpUtil callbacks and report back
 * by toast or by starting an APK download. Logout goes through RetrofitHelper as an Rx stream, and
 * its disposable is registered with addDisposable. Every view call goes through mView, so a view
 * must be attached before any request method runs.
 */
package com.zaltarix.presenter

import android.content.Context
import android.os.Build
import android.os.Environment
import android.util.Log
import android.widget.TextView
import com.allenliu.versionchecklib.v2.builder.UIData
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.BaseActivity
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.version.VersionData
import com.zaltarix.data.net.http.HJLNetConstants
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.SettingContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.ui.upgrade.UpgradeBaseDialog
import com.zaltarix.utils.OkHttpUtil
import com.zaltarix.utils.RxUtil
import com.zaltarix.utils.SystemUtil
import com.zaltarix.utils.downApk.DownLoadApkUtil
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import okhttp3.Call
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import javax.inject.Inject

class SettingPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<SettingContract.View>(), SettingContract.Presenter {
    override fun updateLog() {
        Logger.i("-----------------设备信息------------------")
        Logger.i("设备制造商：" + Build.MANUFACTURER)// 设备制造商
        Logger.i("设备品牌：" + Build.BRAND)// 设备品牌
        Logger.i("设备型号：" + Build.MODEL)// 设备型号
        Logger.i("系统版本：" + Build.VERSION.RELEASE)// 系统版本
        Logger.i("-------------------------------------------")
        val url = "http://www.app-server.example:9202/fileUpload/uploadFile"
        // A fixed file under external storage is uploaded.
        val file = File(Environment.getExternalStorageDirectory().toString() + "/logger/GoHome_0" + ".log")
        val maps = HashMap<String, String>()
        maps["type"] = "1"
        OkHttpUtil.getInstance().upLoadFile(url, "file", file, maps, object : OkHttpUtil.ResultCallBack {
            override fun failListener(call: Call?, e: IOException?) {
                ToastUtils.showShort("上传失败")
                // The !! throws if the callback is ever handed a null exception.
                Log.e("wsy", e!!.message, e)
            }

            override fun successListener(call: Call?, response: Response?) {
                val body = response!!.body()
                val s = body!!.string()
                // A body that is not valid JSON counts as a failed upload and returns before the
                // status check.
                val json = try {
                    JSONObject(s)
                } catch (e: JSONException) {
                    ToastUtils.showShort("上传失败")
                    return
                }
                // Only the string status "0" counts as success; optString gives "" for a missing
                // key, so a reply without status shows the failure toast.
                if ("0" == json.optString("status")) {
                    ToastUtils.showShort("上传成功")
                } else {
                    ToastUtils.showShort("上传失败")
                }
            }

        })
    }

    override fun getContactData() {
        mView.showContentView()
    }

    fun requestLoginOut() {
        // The request is sent only when a userId exists; with a null userId nothing happens.
        AndroidApplication.getLoginModel().userId?.let {
            val subscription = retrofitHelper.requestLoginOut(it)
                    .compose(RxUtil.rxSchedulerHelper())
                    .doOnNext {
                        // The view is told to log out only when isSuccess accepts the status; any
                        // other status is dropped here without feedback.
                        if (HJLNetConstants.isSuccess(it?.status)) {
                            mView.loginOut()
                        }
                    }.subscribeWith(NetDisposable())

            addDisposable(subscription)
        }

    }

    fun requestVersion() {
        // The server gets the installed version code and productType 1, and its reply decides
        // whether an update is offered.
        val url = "http://www.app-server.example:9202/api/version/checkUseStatus?versionNumber=${AppUtils.getAppVersionCode()}&productType=1"
        OkHttpUtil.getInstance().asynGet(url, object : OkHttpUtil.ResultCallBack {
            override fun failListener(call: Call?, e: IOException?) {

            }

            override fun successListener(call: Call?, response: Response?) {
                var bean: VersionData
                val body = response!!.body()
                val rspStr = body!!.string()
                bean = Gson().fromJson<VersionData>(rspStr, VersionData::class.java)
                // An update is considered only for status "0" with a non-null data block.
                if ("0" == bean.status && bean.data != null) {
                    // Example: the server reports versionNumber 12 and the installed code is 11,
                    // so the download starts; with 11 or lower nothing happens.
                    if (bean.data!!.versionNumber > SystemUtil.getVersionCode(mView.thisContext())) {
                        // The download UI is started through runOnUiThread so it runs on the
                        // activity's UI thread.
                        mView.thisContext().runOnUiThread {
                            // The cast requires the view's context to be a BaseActivity, or it
                            // throws ClassCastException.
                            DownLoadApkUtil(mView.thisContext() as BaseActivity<*>).start(bean.data!!.updateUrl, bean.data!!.description)
                        }
                    }
                }
            }

        })
    }

    private fun forceCloseApp(){
        AndroidApplication.getInstance().exitApp()
    }

    /**
     * Builds an UpgradeBaseDialog from the upgrade layout, puts UIData content into tv_msg, and
     * lets a tap outside cancel it.
     */
    private fun createCustomDialogTwo(): CustomVersionDialogListener {
        return object : CustomVersionDialogListener{
            override fun getCustomVersionDialog(context: Context, versionBundle: UIData): UpgradeBaseDialog {
                val baseDialog = UpgradeBaseDialog(context, com.zaltarix.R.style.BaseDialog, com.zaltarix.R.layout.dialog_upgrade_layout)
                val textView = baseDialog.findViewById<TextView>(com.zaltarix.R.id.tv_msg)
                textView.text = versionBundle.content
                baseDialog.setCanceledOnTouchOutside(true)
                return baseDialog
            }

        }
    }
}
