/*
 * Shows a door-lock password and its expiry time in a dialog whose confirm button simply closes
 * it. The caller shows the dialog first and then calls showPassWordView to fill in the texts,
 * because the views exist only after onCreate has set the layout. Show, dismiss and cancel are
 * guarded so that they skip or only log while the owning Activity is finishing.
 */
package com.zaltarix.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.zaltarix.R

class PassDoorLockDialog(private var mContext: Context, themeResId: Int) : Dialog(mContext, themeResId), View.OnClickListener {

    var password: String? = null

    var invalid_time: Int = 0

    var dialogItemClickListener: PassDoorLockDialog.DialogItemClickListener? = null

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialogDismiss -> {
                dismiss()
            }
            R.id.doorLockSure -> {
                dialogItemClickListener?.onDialogItemClick(R.id.doorLockSure)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_doorlock_layout)

        // The confirm button gets a lambda here, so its clicks close the dialog directly rather
        // than going through onClick.
        findViewById<Button>(R.id.doorLockSure).setOnClickListener { dismiss() }

    }

    /**
     * Fills nothing when invalid_time is null. The parameter shadows the invalid_time property,
     * which this method leaves unchanged.
     */
    fun showPassWordView(passWord:String?,invalid_time:Int?){

        if (invalid_time!= null) {
            val codeTextView = findViewById<TextView>(R.id.codeText)
            codeTextView.text = passWord

            val codeTimeView = findViewById<TextView>(R.id.codeTime)
            // invalid_time is taken as seconds, so 90 becomes 90 * 1000L = 90000 ms. The product
            // is computed as a Long, then formatted by TimeUtils and appended to a fixed label.
            codeTimeView.text = "过期时间：" + TimeUtils.millis2String(invalid_time * 1000L)

        }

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
