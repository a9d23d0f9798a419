/*
 * Offers an app update in a dialog and, once the user accepts, has the system DownloadManager
 * fetch the package into the app's external downloads folder, then opens the installer for it.
 * start shows the dialog, and its positive button calls download. download enqueues the request
 * and registers a receiver on the application context. That receiver matches the completion
 * broadcast by download id and removes itself after its own download completes.
 */
package com.zaltarix.utils.downApk

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.support.v7.app.AlertDialog
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.R
import com.zaltarix.base.BaseActivity

/**
 * 新版本下载：提示更新说明，确认后由系统下载管理器下载安装包，下载完成后打开安装界面。
 */
class DownLoadApkUtil(private val activity: BaseActivity<*>) {

    fun start(url: String?, description: String?) {
        // A null or empty url, or a finishing activity, returns before any dialog is built.
        if (url.isNullOrEmpty() || activity.isFinishing) {
            return
        }
        // The dialog cannot be cancelled, so it closes only through its buttons, and only the
        // positive one starts a download.
        AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(description ?: "")
                .setCancelable(false)
                .setPositiveButton("立即更新") { dialog, _ ->
                    dialog.dismiss()
                    download(url)
                }
                .setNegativeButton("以后再说") { dialog, _ -> dialog.dismiss() }
                .show()
    }

    private fun download(url: String) {
        // The service, the receiver and the install start all use the application context, so none
        // of them is tied to the activity that showed the dialog.
        val context = activity.applicationContext
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(url))
                .setTitle(context.getString(R.string.app_name))
                .setDescription("正在下载新版本")
                .setMimeType(APK_MIME_TYPE)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update.apk")
        val downloadId = downloadManager.enqueue(request)
        ToastUtils.showShort("正在后台下载新版本")
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(receiverContext: Context, intent: Intent) {
                // Completion broadcasts for other download ids are ignored, and the receiver stays
                // registered for its own.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return
                }
                // The receiver is unregistered before acting, so its download is handled once.
                context.unregisterReceiver(this)
                val apkUri = downloadManager.getUriForDownloadedFile(downloadId)
                // A null uri means the manager has no downloaded file for this id; a toast reports
                // the failure and nothing is opened.
                if (apkUri == null) {
                    ToastUtils.showShort("新版本下载失败")
                    return
                }
                // NEW_TASK is required because the start comes from the application context; the
                // read grant lets the installer open the content uri.
                context.startActivity(Intent(Intent.ACTION_VIEW)
                        .setDataAndType(apkUri, APK_MIME_TYPE)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
            }
        }, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    companion object {
        private const val APK_MIME_TYPE = "application/vnd.android.package-archive"
    }
}
