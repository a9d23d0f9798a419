/*
 * Offers a confirm button and a text link for reapplying to a house. The confirm button notifies
 * dialogItemClickListener and then closes the dialog, while the link notifies it without closing.
 * The context may be null, in which case show() and dismiss() do nothing; a non-null context must
 * be an Activity.
 */
package com.zaltarix.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.zaltarix.R

class ReapplyDialog(private val mContext: Context?, themeResId: Int) : Dialog(mContext, themeResId), View.OnClickListener {

    var dialogItemClickListener: DialogItemClickListener? = null

    override fun onClick(v: View) {
        when (v.id) {
            R.id.sureCheck -> {
                // The listener is called before dismiss, so it runs while the dialog is still
                // showing.
                dialogItemClickListener?.onDialogItemClick(R.id.sureCheck)
                dismiss()
            }
            R.id.reapplyHouse -> {
                // The dialog stays open, and the listener decides what happens next.
                dialogItemClickListener?.onDialogItemClick(R.id.reapplyHouse)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_reapply_house)

        findViewById<Button>(R.id.sureCheck).setOnClickListener(this)
        // reapplyHouse is a TextView rather than a Button, so it is looked up as one and made
        // clickable here.
        findViewById<TextView>(R.id.reapplyHouse).setOnClickListener(this)

    }

    override fun show() {
        // A null context makes show a no-op instead of failing at the cast.
        if (mContext != null) {
            if (!(mContext as Activity).isFinishing) {
                try {
                    super.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    override fun dismiss() {
        if (mContext != null) {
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
