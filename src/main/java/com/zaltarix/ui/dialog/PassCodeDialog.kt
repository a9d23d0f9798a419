/*
 * Shows the logged-in user's round avatar next to a code image, with a close button and a refresh
 * button whose click goes to dialogItemClickListener. When codeUri is set, show() loads it
 * directly. It also fetches a 250dp bitmap of it on a worker thread and stores that in the disk
 * cache, under a key built from the login model's userId and current house id. When codeUri is
 * empty, show() reads the bitmap back under that same key, so an earlier showing with a URI
 * supplies the image for a later one without it. Every override casts the context to Activity.
 */
package com.zaltarix.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.utils.GlideUtil
import java.io.ByteArrayOutputStream
import java.util.concurrent.ExecutionException

class PassCodeDialog(private var mContext: Context, themeResId: Int) : Dialog(mContext, themeResId), View.OnClickListener {

    /**
     * Set this before show(), because show() uses it to choose between loading from the network
     * and reading the cache. Null and empty are treated alike.
     */
    var codeUri :String?= null

    /**
     * Holds the last bitmap fetched by the worker thread, so it is written off the main thread.
     */
    private var myBitmap: Bitmap? = null

    var dialogItemClickListener: DialogItemClickListener? = null

    /**
     * The close button dismisses. The refresh button only reports its id to the listener and
     * leaves the dialog open, so any new code is up to the listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialogDismiss -> {
                dismiss()
            }
            R.id.updatePassCode -> {
                dialogItemClickListener?.onDialogItemClick(R.id.updatePassCode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_maindoor)

        findViewById<Button>(R.id.updatePassCode).setOnClickListener(this)

        findViewById<ImageView>(R.id.dialogDismiss).setOnClickListener(this)

    }

    override fun show() {
        // Skips showing while the Activity is finishing, because adding a window to it then can
        // fail. The cast throws if the context is not an Activity.
        if (!(mContext as Activity).isFinishing) {
            try {
                super.show()

                Glide.with(mContext as Activity)
                        .load(AndroidApplication.getLoginModel().userAvatarAll)
                        .apply(GlideUtil.headerCircle)
                        .into(findViewById<ImageView>(R.id.loginUserAvatar))

                // Download the code image in the background and cache it per user and house
                Thread(Runnable {
                    if (!TextUtils.isEmpty(codeUri)){
                        try {
                            // Glide's blocking get() may not run on the main thread, which is why
                            // this fetch sits in its own Thread. It waits for a centre-cropped
                            // square bitmap 250dp on a side.
                            myBitmap = Glide.with(mContext as Activity)
                                    .asBitmap()
                                    .load(codeUri)
                                    .apply(RequestOptions().centerCrop())
                                    .into(ConvertUtils.dp2px(250f), ConvertUtils.dp2px(250f)).get()

                            if (myBitmap != null) {
                                // The key joins userId and house id, so each user and house pair
                                // keeps its own cached image, replaced after each successful
                                // fetch.
                                CacheDiskUtils.getInstance().put(AndroidApplication.getLoginModel().userId + AndroidApplication.getLoginModel().curHouseModel.id, myBitmap!!)
                            }
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        } catch (e: ExecutionException) {
                            e.printStackTrace()
                        }
                    }
                }).start()

                // Reads the bitmap cached by an earlier fetch and re-encodes it as lossless PNG
                // bytes so Glide can load it as a byte array. It is then shown cropped to 170dp.
                if (TextUtils.isEmpty(codeUri)) {
                    val baos = ByteArrayOutputStream()

                    CacheDiskUtils.getInstance().getBitmap(AndroidApplication.getLoginModel().userId + AndroidApplication.getLoginModel().curHouseModel.id)
                            .compress(Bitmap.CompressFormat.PNG, 100, baos)

                    val bytes = baos.toByteArray()

                    Glide.with(mContext as Activity)
                            .load(bytes)
                            .apply(RequestOptions().centerCrop().override(ConvertUtils.dp2px(170f), ConvertUtils.dp2px(170f)))
                            .into(findViewById<ImageView>(R.id.codeImage))

                } else {
                    Glide.with(mContext as Activity)
                            .load(codeUri)
                            .into(findViewById<ImageView>(R.id.codeImage))
                }


            } catch (e: Exception) {
                // Any exception from showing or loading is logged rather than thrown to the
                // caller.
                e.printStackTrace()
            }
        }
    }

    override fun dismiss() {
        if (mContext != null) {
            // Dismisses only if the dialog is showing or its Activity is still alive. Errors from
            // a window that is already gone are logged.
            if (isShowing || !(mContext as Activity).isFinishing) {
                try {
                    super.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun cancel() {
        // Same finishing-Activity guard as show(), so cancelling during teardown is skipped.
        if (!(mContext as Activity).isFinishing) {
            try {
                super.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    interface DialogItemClickListener {
        fun onDialogItemClick(viewId: Int)
    }
}
