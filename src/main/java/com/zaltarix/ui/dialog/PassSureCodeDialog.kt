/*
 * Asks the user to confirm with two buttons. Cancel closes the dialog, while confirm reports its
 * id to dialogItemClickListener and leaves the dialog open, so closing after a confirm is the
 * listener's job. Show, dismiss and cancel skip or log instead of throwing while the owning
 * Activity is finishing, and the context must be an Activity for their casts.
 */
package com.zaltarix.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.zaltarix.R

class PassSureCodeDialog(private var mContext: Context, themeResId: Int) : Dialog(mContext, themeResId), View.OnClickListener {

    var dialogItemClickListener: PassSureCodeDialog.DialogItemClickListener? = null

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancelCheck -> {
                dismiss()
            }
            // There is no dismiss here. With no listener set, a confirm click has no effect.
            R.id.sureCheck -> {
                dialogItemClickListener?.onDialogItemClick(R.id.sureCheck)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_pass_sure)

        findViewById<Button>(R.id.sureCheck).setOnClickListener(this)
        findViewById<Button>(R.id.cancelCheck).setOnClickListener(this)

    }

    override fun show() {
        if (!(mContext as Activity).isFinishing) {
            try {
                super.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun dismiss() {
        if (mContext != null) {
            // Dismisses when showing or while the Activity is alive. Failures from a detached
            // window are logged.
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
