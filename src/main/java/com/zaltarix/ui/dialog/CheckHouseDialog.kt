/*
 * Shows a house check prompt with a confirm button and a text link to remind the owner, and
 * reports each one by view id to an optional listener. Confirm closes the dialog first and then
 * notifies; remind leaves the dialog open. show, dismiss and cancel guard against a finishing host
 * Activity and print any exception instead of throwing it.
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

class CheckHouseDialog(private val  mContext: Context?,theme:Int) : Dialog(mContext,theme), View.OnClickListener {
    var dialogItemClickListener:DialogItemClickListener?=null
    interface DialogItemClickListener{
        fun onDialogItemClick(viewId:Int)
    }
    override fun onClick(v: View) {
        when(v.id){
            R.id.sureCheck->{
                // The listener is called after the dialog is dismissed.
                dismiss()
                dialogItemClickListener?.onDialogItemClick(R.id.sureCheck)
            }
            R.id.remindOwner->{
                // The dialog stays on screen, so repeated taps call the listener again each time.
                dialogItemClickListener?.onDialogItemClick(R.id.remindOwner)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_check_house)
        findViewById<Button>(R.id.sureCheck).setOnClickListener(this)
        findViewById<TextView>(R.id.remindOwner).setOnClickListener(this)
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
            // super.dismiss runs while the dialog is showing even if the Activity is finishing,
            // and also when the dialog is not showing as long as the Activity is alive.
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
        if (!(mContext as Activity).isFinishing) {
            try {
                super.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
