/*
 * Shows a face image beside the logged-in user's round avatar, with a close button and a refresh
 * button whose click goes to dialogItemClickListener. show() picks the face image first: it loads
 * codeUri through Glide when one is set, otherwise it uses a bundled face icon. The avatar then
 * comes from the login model's userAvatarAll. Each override casts the context to Activity, so the
 * context must be one.
 */
package com.zaltarix.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.utils.GlideUtil

class PassFaceDialog(private var mContext: Context, themeResId: Int) : Dialog(mContext, themeResId), View.OnClickListener {

    /**
     * Only null selects the bundled icon. Any other value, including an empty string, is passed to
     * Glide.
     */
    var codeUri :String?= null

    var dialogItemClickListener: DialogItemClickListener? = null

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialogDismiss -> {
                dismiss()
            }
            // Only notifies the listener with this button's id. The dialog stays open.
            R.id.updatePassCode -> {
                dialogItemClickListener?.onDialogItemClick(R.id.updatePassCode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_face_open_door)

        findViewById<Button>(R.id.updatePassCode).setOnClickListener(this)

        findViewById<ImageView>(R.id.dialogDismiss).setOnClickListener(this)

    }

    override fun show() {
        if (!(mContext as Activity).isFinishing) {
            try {
                super.show()

                if (codeUri != null){

                    Glide.with(mContext as Activity)
                            .load(codeUri)
                            .into(findViewById<ImageView>(R.id.codeImage))

                }else{
                    findViewById<ImageView>(R.id.codeImage)
                            .setImageResource(R.mipmap.icon_home_face)
                }

                // Loaded after the face image inside the same try, so an exception while setting
                // the face image also skips the avatar and is only logged.
                Glide.with(mContext as Activity)
                        .load(AndroidApplication.getLoginModel().userAvatarAll)
                        .apply(GlideUtil.headerCircle)
                        .into(findViewById<ImageView>(R.id.loginUserAvatar))

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun dismiss() {
        if (mContext != null) {
            // Dismisses when showing or while the Activity is alive, and logs failures instead of
            // throwing.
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
