/*
 * Backs the home screen. It builds the bottom-tab models and the matching fragments for the view.
 * It also checks the server version and starts an APK download when an upgrade is forced. It
 * connects to RongIM and, once connected, listens for text messages that carry JSON with a logo
 * and name. isFirst is shared between requestRongYunLogin and the connect callbacks, and it
 * decides whether a later call connects again. The version check reads the activity from mView
 * inside the HTTP callback and starts the download through runOnUiThread.
 */
package com.zaltarix.presenter

import android.content.Context
import android.util.Log
import android.widget.TextView
import com.allenliu.versionchecklib.v2.builder.UIData
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener
import com.blankj.utilcode.util.AppUtils
import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.app.Constants
import com.zaltarix.base.BaseActivity
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.version.VersionData
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.model.NavigationModel
import com.zaltarix.presenter.contract.HomeContract
import com.zaltarix.ui.fragment.HomeFragment
import com.zaltarix.ui.fragment.MeFragment
import com.zaltarix.ui.fragment.PropertyServiceFragment
import com.zaltarix.ui.upgrade.UpgradeBaseDialog
import com.zaltarix.utils.OkHttpUtil
import com.zaltarix.utils.SystemUtil
import com.zaltarix.utils.downApk.DownLoadApkUtil
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import okhttp3.Call
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import javax.inject.Inject

class HomePresenter @Inject constructor(private val mContext: AndroidApplication, private val retrofitHelper: RetrofitHelper) : RxPresenter<HomeContract.View>(), HomeContract.Presenter {

    /**
     * Null until initHomeNavigationData fills it.
     */
    private var mNavigationModel : MutableList<NavigationModel> ?= null

    /**
     * True at start and after a token or connection error, false after a successful connect.
     */
    private var isFirst = true

    override fun getContactData() {
        mView.showContentView()
    }

    override fun initHomeNavigationData() {
        mNavigationModel = ArrayList()
        val navigationArrays = mContext.resources.getStringArray(R.array.navigation_list)
        // Index 1 of navigation_list is skipped; the three tabs built here match, in order, the
        // three fragments made in initFragments.
        mNavigationModel!!.add(NavigationModel("", navigationArrays[0],R.drawable.selector_home_bottom1))
        mNavigationModel!!.add(NavigationModel("", navigationArrays[2],R.drawable.selector_home_bottom3))
        mNavigationModel!!.add(NavigationModel("", navigationArrays[3],R.drawable.selector_home_bottom4))
        mView.initHomeTabItemViews(mNavigationModel!!)
    }

    override fun initFragments() {
        val fragments = arrayListOf(HomeFragment(),PropertyServiceFragment(),MeFragment())
        mView.initHomeViewPager(fragments)
    }


    /***
     *  检查版本号
     */
    fun requestVersion() {
        // Sends the installed version code as a query value; productType is fixed at 1.
        val url = "http://app-server.example:9202/api/version/checkUseStatus?versionNumber=" + AppUtils.getAppVersionCode() + "&productType=1"
        OkHttpUtil.getInstance().asynGet(url, object : OkHttpUtil.ResultCallBack{
            override fun successListener(call: Call?, response: Response?) {
                // The !! operators throw if the response or its body is null.
                val rspStr = response!!.body()!!.string()
                val bean = Gson().fromJson(rspStr, VersionData::class.java)
                // Success is the status string "0", and a non-null data block is also required.
                if ("0" == bean.status && bean.data != null) {
                    // Only a strictly newer server version goes on; for example, server 12 against
                    // installed 11 proceeds, while 11 against 11 stops.
                    if (bean.data!!.versionNumber > SystemUtil.getVersionCode(mView.thisContext()))
                    {
                        // Any useStatus other than "2" causes no action here.
                        if (bean.data!!.useStatus == "2") {//强制升级
                            mView.thisContext().runOnUiThread {
                                // The view's context must be a BaseActivity, or the cast throws.
                                DownLoadApkUtil(mView.thisContext() as BaseActivity<*>).start(bean.data!!.updateUrl,bean.data!!.description)
                            }
                        }
                    }
                }
            }

            // Failures are ignored, and nothing retries.
            override fun failListener(call: Call?, e: IOException?) {
            }
        })
    }


    /**
     * 关闭APP
     */
    private fun forceCloseApp() {
        AndroidApplication.getInstance().clearActivity()
    }

    //自定义 UI，参数是您的布局文件
    private fun createCustomDialogTwo(): CustomVersionDialogListener {
        return object : CustomVersionDialogListener {
            //只用修改 这个 Dialog就行了，其他的都不要管
            override fun getCustomVersionDialog(context: Context, versionBundle: UIData): UpgradeBaseDialog {
                val baseDialog = UpgradeBaseDialog(context, R.style.BaseDialog,R.layout.dialog_upgrade_layout)
                val tvMsg = baseDialog.findViewById<TextView>(R.id.tv_msg)
                tvMsg.text = versionBundle.content
                baseDialog.setCanceledOnTouchOutside(true)
                return baseDialog
            }
        }
    }

    /**
     *   融云登录
     */
    fun requestRongYunLogin() {
        // Skips only when logged out and a connect has already succeeded; a logged-in user, or a
        // state after an error, always tries again.
        if(!AndroidApplication.getLoginModel().isLoginSuccess && !isFirst){
            return
        }
        RongIM.connect(AndroidApplication.getLoginModel().ryToken, object : RongIMClient.ConnectCallback() {

            override fun onTokenIncorrect() {
                Logger.e( "Token 错误")
                // Resetting to true lets the next requestRongYunLogin call try again.
                isFirst = true
            }

            override fun onSuccess(userid: String?) {
                Logger.i("连接融云成功userId=" + userid)
                isFirst = false
                // The message listener is registered only after a successful connect.
                receiveMsg()
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                Logger.i("连接融云失败")
                isFirst = true
            }

        })
    }

    private fun receiveMsg(){
        RongIMClient.setOnReceiveMessageListener(object : RongIMClient.OnReceiveMessageListener {
            override fun onReceived(message: Message?, left: Int): Boolean {
                if(null != message ){
                    // Non-text messages are still reported as handled, through the true return,
                    // and are otherwise ignored.
                    val rongMsg = message.content as? TextMessage ?: return true
                    Log.e("wsy", "融云接收消息-->userId:" + message.senderUserId + " 内容:" + rongMsg.content)
                    val length=rongMsg.content.length
                    if(length>0) {
                        // Text that is not JSON becomes null and is skipped without an error.
                        val jo_rongMsg= try { JSONObject( rongMsg.content) } catch (e: JSONException) { null }
                        // For example, {"logo":"a.png","name":"X"} sets RYCOMEIN_IMG through
                        // getImageUri, RYCOMEIN_NAME to X and RYCOMEIN_ID to the sender; an empty
                        // or missing logo changes nothing.
                        if (jo_rongMsg != null && jo_rongMsg.optString("logo").length > 0) {
                            Constants.RYCOMEIN_IMG =  SystemUtil.getImageUri(jo_rongMsg.optString("logo"))
                            Constants.RYCOMEIN_NAME = jo_rongMsg.optString("name")
                            Constants.RYCOMEIN_ID = message.senderUserId
                        }
                    }
                }
                // Every message, including a null one, is reported as handled.
                return true
            }

        })
    }

}
