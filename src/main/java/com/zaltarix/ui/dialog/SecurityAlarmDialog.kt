/*
 * Shows an alarm prompt whose close icon, clearAlarms button and checkAlarms text are wired to
 * onClick in onCreate. Close only dismisses. Check and clear pass their own id to the listener and
 * leave the dialog open, so the caller decides whether to close it. show, dismiss and cancel each
 * check the owning Activity first and print any exception instead of throwing it.
 */
package com.zaltarix.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.zaltarix.R

class SecurityAlarmDialog(private val mContext: Context?, theme: Int) : Dialog(mContext, theme), View.OnClickListener {

    /**
     * While this is null, check and clear do nothing at all.
     */
    var dialogItemClickListener: DialogItemClickListener? = null

    override fun onClick(v: View) {
        // Ids other than the three wired in onCreate fall through with no effect.
        when (v.id) {
            R.id.closeDialog -> {
                dismiss()
            }
            R.id.checkAlarms -> {
                dialogItemClickListener?.onDialogItemClick(R.id.checkAlarms)

            }
            R.id.clearAlarms -> {
                dialogItemClickListener?.onDialogItemClick(R.id.clearAlarms)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_security_alarm)
        this.findViewById<ImageView>(R.id.closeDialog)
                .setOnClickListener(this)
        this.findViewById<Button>(R.id.clearAlarms)
                .setOnClickListener(this)
        this.findViewById<TextView>(R.id.checkAlarms)
                .setOnClickListener(this)
    }

    override fun show() {
        // mContext must be an Activity because the cast sits outside the try; a null context
        // leaves the dialog hidden.
        if (mContext != null && !(mContext as Activity).isFinishing)
            try {
                super.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }

    override fun dismiss() {
        // For example, showing plus finishing still dismisses, while hidden plus finishing skips
        // the call.
        if (mContext != null && (isShowing || !(mContext as Activity).isFinishing))
            try {
                super.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }

    override fun cancel() {
        // Unlike show and dismiss, no null check comes before this cast.
        if (!(mContext as Activity).isFinishing)
            try {
                super.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }

    interface DialogItemClickListener {
        fun onDialogItemClick(viewId: Int)
    }
}
