/*
 * Base for dialogs that inflate a given layout in onCreate and then let subclasses find their
 * views and wire clicks, in that order. Clicks on views that use this dialog as their listener go
 * to an optional item listener as the clicked view's id. show, dismiss and cancel skip or swallow
 * failures while the host Activity is finishing.
 */
package com.zaltarix.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

import com.zaltarix.R

abstract class BaseDialog (private val  mContext: Context?, private val layoutRes: Int) : Dialog(mContext, R.style.BaseDialog), View.OnClickListener{

    /**
     * Passes the dialog itself along with the view id, so one listener can serve several dialogs.
     */
    override fun onClick(v: View?) {
        v?.apply {
            baseDialogItemClickListener?.onBaseDialogItemClick(this@BaseDialog,id)
        }
    }
    var baseDialogItemClickListener:BaseDialogItemClickListener?=null
    interface BaseDialogItemClickListener{
        fun onBaseDialogItemClick(baseDialog:BaseDialog,viewId:Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutRes)
        initView()
        initOnClick()
    }

    abstract fun initView()
    abstract fun initOnClick()

    /**
     * Does nothing when the context is null or its Activity is finishing; the context must be an
     * Activity, or the cast throws ClassCastException.
     */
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
        if (!(mContext as Activity).isFinishing) {
            try {
                super.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
