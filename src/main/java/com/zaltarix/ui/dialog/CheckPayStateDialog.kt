/*
 * Shows a payment result message with a single confirm button; a press notifies the optional
 * listener and then dismisses. Its show, dismiss and cancel follow the same finishing-Activity
 * guard as the other dialogs here.
 */
package com.zaltarix.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button

import com.zaltarix.R

class CheckPayStateDialog(private val  mContext: Context?,theme:Int) : Dialog(mContext,theme), View.OnClickListener {
    var dialogItemClickListener:DialogItemClickListener?=null
    interface DialogItemClickListener{
        fun onDialogItemClick(viewId:Int)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.sureCheck->{
                // Unlike CheckHouseDialog, this calls the listener while the dialog is still
                // showing.
                dialogItemClickListener?.onDialogItemClick(R.id.sureCheck)
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_pay_sus)
        findViewById<Button>(R.id.sureCheck).setOnClickListener(this)
    }

    override fun show() {
        mContext?.let {
            if (!(it as Activity).isFinishing) {
                try {
                    super.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun dismiss() {
        mContext?.let {
            if (isShowing || !(it as Activity).isFinishing) {
                try {
                    super.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun cancel() {
        // Unlike show and dismiss, this casts mContext without a null check, so it must be a
        // non-null Activity here.
        if (!(mContext as Activity).isFinishing) {
            try {
                super.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
