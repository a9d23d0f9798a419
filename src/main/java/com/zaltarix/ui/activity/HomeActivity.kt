/*
 * Main screen with a bottom tab bar over a non-swipeable ViewPager of fragments supplied by the
 * presenter. Setup redirects to the splash screen if the app status is recycled. Otherwise it asks
 * the presenter for version, tab titles, fragments and contact data, which come back through
 * initHomeTabItemViews and initHomeViewPager. Push, map, video and disk-log SDKs start from
 * showContentView once phone-info permission is held. A static reference to the live instance is
 * kept between initEventAndData and onDestroy. Back must be pressed twice within two seconds to
 * close.
 */
package com.zaltarix.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.support.v4.app.ActivityCompat
import android.support.v4.view.PagerAdapter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.baidu.mapapi.SDKInitializer
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.velvovio.obsessive.library.smartlayout.SmartTabLayout
import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.app.AppStatus
import com.zaltarix.app.AppStatusManager
import com.zaltarix.base.BaseActivity
import com.zaltarix.base.BaseFragment
import com.zaltarix.data.loggerExpand.MyDiskLogAdapter
import com.zaltarix.model.NavigationModel
import com.zaltarix.presenter.HomePresenter
import com.zaltarix.presenter.contract.HomeContract
import com.zaltarix.ui.GeTuiIntentService
import com.zaltarix.ui.GeTuiPushService
import com.zaltarix.ui.activity.login.LoginActivity
import com.zaltarix.ui.activity.login.SplashActivity
import com.zaltarix.ui.adapter.VPFragmentAdapter
import com.zaltarix.ui.dialog.BaseDialog
import com.zaltarix.ui.dialog.ReminderDialog
import com.zaltarix.utils.MobileInfoUtils
import com.google.gson.Gson
import com.igexin.sdk.PushManager
import com.orhanobut.logger.Logger
import com.umeng.analytics.MobclickAgent
import com.videogo.openapi.EZOpenSDK

import java.io.File

import kotlinx.android.synthetic.main.activity_home.*

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * @description 主页
 */
class HomeActivity : BaseActivity<HomePresenter>(), HomeContract.View {

    companion object {
        /**
         * Time of the last back press in milliseconds; starting at 0 means the first press always
         * shows the toast, because the current time minus 0 exceeds 2000.
         */
        private var DOUBLE_CLICK_TIME: Long = 0
        /**
         * Set at the end of initEventAndData and cleared in onDestroy; it stays null when the
         * activity redirects to the splash screen.
         */
        private var sInstance: HomeActivity? = null

        fun isInstanciated(): Boolean {
            return sInstance != null
        }

        fun getCallingIntent(context: Context): Intent {
            return Intent(context, HomeActivity::class.java)
        }

        /**
         * Throws rather than returning null, so callers that may run without a live HomeActivity
         * should check isInstanciated first.
         */
        fun instance(): HomeActivity {
            if (sInstance == null) {
                throw RuntimeException("HomeActivity not instantiated yet")
            }
            return sInstance!!
        }
    }

    /**
     * Push service class handed to PushManager on both the immediate and the deferred
     * initialization paths.
     */
    private val userPushService: Class<GeTuiPushService> = GeTuiPushService::class.java

    /**
     * Request code for the direct ActivityCompat request in requestPermission, matched in
     * onRequestPermissionsResult.
     */
    private var REQUEST_PERMISSION = 0


    /**
     * The annotation makes EasyPermissions call this method again once PHONE_INFO_PERM is granted,
     * so the request in the else branch leads back here.
     */
    @AfterPermissionGranted(BaseActivity.PHONE_INFO_PERM)
    fun initAllSDK() {
        if (hasPhoneInfoPermission()) {
            Logger.d("初始化推送，萤石")

            /**个推初始化**/
            initGeTui()
            /**百度地图初始化**/
            SDKInitializer.initialize(AndroidApplication.getInstance())
            /**萤石SDK初始化**/
            initEZSDK()
            // The disk log adapter is added only on the branch where phone-info permission is
            // already held.
            Logger.addLogAdapter(MyDiskLogAdapter())
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_imei), BaseActivity.PHONE_INFO_PERM, *PERMISSION_PHONE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        // This result starts push only if it is for REQUEST_PERMISSION and every requested
        // permission was granted; an empty grant array, as from a cancelled request, does nothing.
        if (requestCode == REQUEST_PERMISSION && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            PushManager.getInstance().initialize(applicationContext, userPushService)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only a permanent denial shows the settings dialog, here with the IMEI rationale.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                    .setRationale(R.string.permission_imei)
                    .build()
                    .show()
        }
    }


    /**
     * 初始化萤石sdk
     */
    private fun initEZSDK() {
        //是否打印sdk log
        EZOpenSDK.showSDKLog(true)
        //是否支持P2P取流
        EZOpenSDK.enableP2P(false)
        //初始化sdk，AppKey为应用key，accessToken为可选配置
        EZOpenSDK.initLib(AndroidApplication.getInstance(), AndroidApplication.EzAppKey, "")
    }

    fun initGeTui() {
        var sdCardWritePermission = packageManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, packageName) == PackageManager.PERMISSION_GRANTED
        var phoneSatePermission = packageManager.checkPermission(Manifest.permission.READ_PHONE_STATE, packageName) == PackageManager.PERMISSION_GRANTED
        // When permissions are missing, push initialization waits for onRequestPermissionsResult;
        // otherwise it starts at once.
        if (Build.VERSION.SDK_INT >= 23 && !sdCardWritePermission || !phoneSatePermission) {
            requestPermission()
        } else {
            PushManager.getInstance().initialize(applicationContext, userPushService)
        }
        // 注册个推 IntentService
        PushManager.getInstance().registerPushIntentService(applicationContext, GeTuiIntentService::class.java)

        // Logs the device ABIs: the single CPU_ABI below API 21, otherwise the SUPPORTED_ABIS
        // array as JSON.
        val cpuInfo = "cpu arch = ${if (android.os.Build.VERSION.SDK_INT < 21) android.os.Build.CPU_ABI else Gson().toJson(Build.SUPPORTED_ABIS)}"
        Logger.i(cpuInfo)

        // Only logs whether the push extension library file is in the app's native library
        // directory; nothing depends on the result.
        val soFile = File("${applicationInfo.nativeLibraryDir}${File.separator}libgetuiext2.so")
        Logger.i("libgetuiext2.so exist = ${soFile.exists()}")
    }

    // 请求权限
    private fun requestPermission() {
        // Asks for read storage as well as the two permissions checked in initGeTui; the result
        // arrives in onRequestPermissionsResult under REQUEST_PERMISSION.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE), REQUEST_PERMISSION)
    }


    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int = R.layout.activity_home

    override fun initEventAndData() {
        //如果应用被回收
        if (AppStatusManager.getInstance().appStatus == AppStatus.STATUS_RECYCLE) {
            // A recycled app restarts from the splash screen and finishes, skipping every
            // presenter request and leaving sInstance unset.
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
            return
        }
        //版本
        mPresenter.requestVersion()
        //底部导航标题
        mPresenter.initHomeNavigationData()
        //赋值添加fragment
        mPresenter.initFragments()
        //获取联系方式
        mPresenter.getContactData()
        // Published only after the presenter requests have been made.
        sInstance = this


    }

    private fun showBackgroundProtectDialogView(){
        // Shown at most once per cached flag, and only to logged-in users, because it is called on
        // every resume.
        if (!AndroidApplication.getLoginModel().isLoginSuccess){
            return
        }
        val value = CacheDiskUtils.getInstance().getSerializable("IS_FIRST")
        if (ObjectUtils.isEmpty(value)){
            // The flag is written before the dialog shows, so later resumes skip it even if the
            // dialog is never acted on.
            CacheDiskUtils.getInstance().put("IS_FIRST",false)
            val reminderDialog = ReminderDialog(this, R.mipmap.icon_xitongchilun, "后台保护设置", "为保证App能准确的运行，强烈建议添加${resources.getString(R.string.app_name)}到后台保护名单中",
                    "快速设置")
            reminderDialog.show()
            reminderDialog.baseDialogItemClickListener = (object:BaseDialog.BaseDialogItemClickListener{
                override fun onBaseDialogItemClick(baseDialog: BaseDialog, viewId: Int) {

                    // Any dialog item click hands off to MobileInfoUtils.jumpStartInterface and
                    // then closes the dialog.
                    MobileInfoUtils.jumpStartInterface(thisContext())
                    baseDialog.dismiss()
                }
            })
        }


    }


    /**
     * 初始化底部tab
     */
    override fun initHomeTabItemViews(mainCategoryBeen: List<NavigationModel>) {
        val inflater = LayoutInflater.from(this)
        homeSmartTabLayout.setCustomTabView(object : SmartTabLayout.TabProvider {
            override fun createTabView(container: ViewGroup?, position: Int, pagerAdapter: PagerAdapter?): View {
                // Each tab shows the name and icon of the NavigationModel at the same position, so
                // the list needs an entry for every pager page.
                val view = inflater.inflate(R.layout.item_tab_icon_and_notification_mark, container, false)
                val tvNotificationMark = view.findViewById<View>(R.id.custom_tab_notification_mark) as TextView
                val ivIcon = view.findViewById<View>(R.id.custom_tab_icon) as ImageView
                tvNotificationMark.text = mainCategoryBeen[position].name
                ivIcon.setImageResource(mainCategoryBeen[position].iconResId)
                return view
            }
        })
        homeSmartTabLayout.setOnTabClickListener(object : SmartTabLayout.OnTabClickListener {
            override fun onTabClicked(position: Int) {
                when (position) {
                    // Tabs 1 and 2 need a login; a logged-out user is sent to LoginActivity and
                    // the page stays unchanged.
                    1, 2 -> if (!AndroidApplication.getLoginModel().isLoginSuccess) {
                        /**登录跳转*/
                        navigator.navigateTo(this@HomeActivity, LoginActivity::class.java)
                    } else {
                        setCurViewPage(position)
                    }
                    else -> setCurViewPage(position)
                }
            }
        })
        homeSmartTabLayout
    }

    override fun initHomeViewPager(fragments: List<BaseFragment<*>>?) {
        // A null or empty list leaves the pager without an adapter.
        fragments?.let {
            if (it.isNotEmpty()) {
                homeContainer.setEnableScroll(false)
                // The offscreen limit equals the fragment count, so every page stays alive and
                // switching tabs does not recreate fragments.
                homeContainer.offscreenPageLimit = fragments.size
                homeContainer.adapter = VPFragmentAdapter(supportFragmentManager, fragments)
                // Bound after the adapter is set, so the tab layout builds one tab per page
                // through the provider set in initHomeTabItemViews.
                homeSmartTabLayout.setViewPager(homeContainer)
            }
        }

    }

    override fun showContentView() {
        //禁止滑动
        homeContainer.setEnableScroll(false)
        // SDK setup starts from here, after the content view is ready.
        initAllSDK()
    }

    fun setCurViewPage(page: Int) {
        // Called from tab clicks with the tab position; no bounds check is done here.
        homeContainer.currentItem = page
    }

    /**
     * 上下文
     */
    override fun thisContext(): Activity = this

    /**
     * 注册回退键双击功能
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: with the last press at 10000, a press at 11500 (gap 1500) finishes the
            // activity, while one at 12500 (gap 2500) shows the toast again and resets the time.
            if (System.currentTimeMillis() - DOUBLE_CLICK_TIME > 2000) {
                ToastUtils.showShort(getString(R.string.double_click_exit))
                DOUBLE_CLICK_TIME = System.currentTimeMillis()
            } else {
                finish()
            }
            // The back key is consumed on both branches, so the base handling never also runs.
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        //后台保护
        showBackgroundProtectDialogView()
        //融云登录
        mPresenter.requestRongYunLogin()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)

    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, so instance() throws from this point on.
        sInstance = null
        super.onDestroy()
        System.gc()
    }

}
