package com.zaltarix.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView

import com.zaltarix.R

/**
 * Small spinner dialog shown while the screen waits for a result; setWaitText replaces its
 * loading text.
 */
class WaitDialog(private val mContext: Context?) : Dialog(mContext, R.style.MyDialog) {

    private var waitText: String? = null
    private var waitTextView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_wait)
        waitTextView = findViewById(R.id.waitText)
        waitText?.let {
            waitTextView?.text = it
        }
    }

    /**
     * Before the dialog is first shown the text is kept and applied when its view is built.
     */
    fun setWaitText(text: String?) {
        waitText = text
        waitTextView?.text = text
    }

    override fun show() {
        if (mContext is Activity && mContext.isFinishing) return
        try {
            super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        if (mContext is Activity && mContext.isFinishing && !isShowing) return
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
