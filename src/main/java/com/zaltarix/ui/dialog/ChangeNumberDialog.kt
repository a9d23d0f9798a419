/*
 * Lets the user change the pay count of one service item with minus and plus buttons or by typing,
 * and writes each change straight into that item. show saves the count the dialog opened with, and
 * the close button puts that value back. The confirm button parses the typed text, notifies the
 * listener and dismisses. The buttons and the text watcher keep the count at 1 or more.
 * serviceItem must be assigned before show is called.
 */
package com.zaltarix.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import com.zaltarix.R
import com.zaltarix.data.bean.property.PropertyServiceSubItemListBean

class ChangeNumberDialog(private val  mContext: Context?,theme:Int) : Dialog(mContext,theme), View.OnClickListener {
    var dialogItemClickListener:DialogItemClickListener?=null
    interface DialogItemClickListener{
        fun onDialogItemClick(viewId:Int)
    }
    /**
     * Shared with the caller and changed in place; apart from oldPayCount, the dialog keeps no
     * count of its own.
     */
    lateinit var    serviceItem : PropertyServiceSubItemListBean
    var oldPayCount=1
    override fun onClick(v: View) {
        when(v.id){
            R.id.serviceCountReduce->{
                //减
                serviceItem.payCount = if (serviceItem.payCount > 1) {
                    serviceItem.payCount - 1
                } else {
                    1
                }
                findViewById<EditText>(R.id.serviceCount).setText(serviceItem.payCount.toString())
                // Puts the cursor after the last digit, so further typing goes after the number.
                findViewById<EditText>(R.id.serviceCount).setSelection(findViewById<EditText>(R.id.serviceCount).getText().toString().length)
                // The listener gets the button's id, not the new count, and must read serviceItem
                // to learn the count.
                dialogItemClickListener?.onDialogItemClick(v.id)
            }
            R.id.serviceCountIncrease->{
                //加
                serviceItem.payCount = serviceItem.payCount+1
                findViewById<EditText>(R.id.serviceCount).setText(serviceItem.payCount.toString())
                findViewById<EditText>(R.id.serviceCount).setSelection(findViewById<EditText>(R.id.serviceCount).getText().toString().length)
                dialogItemClickListener?.onDialogItemClick(v.id)
            }
            R.id.closeDialog->{
                //关闭
                serviceItem.payCount=oldPayCount
                dismiss()
            }
            R.id.sureCheck->{
                //确定
                serviceItem.payCount= findViewById<EditText>(R.id.serviceCount).getText().toString().toIntOrNull() ?: 1
                dialogItemClickListener?.onDialogItemClick(R.id.sureCheck)
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_change_number)
        findViewById<Button>(R.id.sureCheck).setOnClickListener(this)
        findViewById<ImageView>(R.id.closeDialog).setOnClickListener(this)
        findViewById<ImageView>(R.id.serviceCountIncrease).setOnClickListener(this)
        findViewById<ImageView>(R.id.serviceCountReduce).setOnClickListener(this)
        findViewById<EditText>(R.id.serviceCount).addTextChangedListener(object :  TextWatcher {
            // Calls to setText from show and from the buttons also pass through here, so every
            // path ends with the same clamping; "0" or "-2" is stored as 1.
            override fun afterTextChanged(s: Editable?) {
                // An empty or invalid entry counts as 1
                val count = s.toString().toIntOrNull() ?: 1
                serviceItem.payCount = if (count >= 1) {
                    count
                } else {
                    1
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun show() {
        mContext?.let {
            if (!(it as Activity).isFinishing) {
                try {
                    super.show()
                    // On first display super.show runs onCreate, so the views exist before the
                    // field is filled; the count is saved before setText, whose watcher may
                    // rewrite payCount.
                    oldPayCount=serviceItem.payCount
                    findViewById<EditText>(R.id.serviceCount).setText(serviceItem.payCount.toString())
                    // Selecting all lets the first typed digit replace the old count.
                    findViewById<EditText>(R.id.serviceCount).selectAll()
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
