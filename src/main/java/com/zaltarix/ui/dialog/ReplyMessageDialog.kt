/*
 * Shows a reply form whose confirm button, close icon and addPropertyImage view are all wired to
 * onClick once onCreate has inflated the layout. On confirm, the typed text is copied into content
 * before the listener is told. The caller can therefore read content inside its callback. Any
 * other wired id reaches the listener unchanged. show, dismiss and cancel each check the owning
 * Activity before calling through to Dialog, and print exceptions instead of throwing them.
 */
package com.zaltarix.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.zaltarix.R
import com.zaltarix.ui.adapter.AccessoryAdapter
import com.zaltarix.ui.adapter.recyclerViewComponent.manger.FullyLinearLayoutManager

class ReplyMessageDialog(private val mContext: Context?, theme: Int) : Dialog(mContext, theme), View.OnClickListener {

    /**
     * Receives clicked view ids; while it is null, confirm still closes the dialog and stores
     * content, but nobody is notified.
     */
    var dialogItemClickListener: DialogItemClickListener? = null

    /**
     * Text of editReplyContent as of the last confirm; stays null until confirm is first pressed.
     */
    var content: String? = null

    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeDialog -> {
                dismiss()
            }
            R.id.sureCheck -> {
                dismiss()
                // Assigned before the listener call below so the callback sees the text just
                // entered.
                content = this.findViewById<EditText>(R.id.editReplyContent).text.toString()
                dialogItemClickListener?.onDialogItemClick(R.id.sureCheck)
            }
            else -> {
                // Reached by the addPropertyImage view, the only other view wired in onCreate.
                dialogItemClickListener?.onDialogItemClick(v.id)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_reply_message)
        this.findViewById<Button>(R.id.sureCheck)
                .setOnClickListener(this)
        this.findViewById<ImageView>(R.id.closeDialog)
                .setOnClickListener(this)
        this.findViewById<TextView>(R.id.addPropertyImage)
                .setOnClickListener(this)
    }

    override fun show() {
        // mContext must be an Activity, since the cast runs outside the try; a null context means
        // nothing is shown.
        if (mContext != null && !(mContext as Activity).isFinishing)
            try {
                super.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }

    override fun dismiss() {
        // Dismisses whenever the dialog is showing, even while the Activity finishes; it is
        // skipped only when the dialog is hidden and the Activity is finishing.
        if (mContext != null && (isShowing || !(mContext as Activity).isFinishing))
            try {
                super.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }

    override fun cancel() {
        // Runs only while the owning Activity is not finishing; the cast here has no null check in
        // front of it.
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

    fun setAccessoryRecyclerViewData(maintainImageUris: List<String>) {
        // The RecyclerView comes from the layout set in onCreate, so this call finds it only after
        // the dialog has been created.
        this.findViewById<RecyclerView>(R.id.accessoryRecyclerView).visibility = View.VISIBLE
        this.findViewById<RecyclerView>(R.id.accessoryRecyclerView).layoutManager = FullyLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        var imgAdapter = AccessoryAdapter(R.layout.item_accessory_small, maintainImageUris)
        this.findViewById<RecyclerView>(R.id.accessoryRecyclerView).adapter = imgAdapter
    }

}
