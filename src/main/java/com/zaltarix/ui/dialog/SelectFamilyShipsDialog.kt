/*
 * Collects a family relation either from a tapped FamilyShipDataBean row or from text typed into
 * editFamilyShip, keeping the result in selectedItemString. A tap marks the row in the adapter and
 * copies its typeName. Typing replaces the string and clears the adapter's mark, so whichever
 * happened last wins. Confirm always passes the string to the listener and then dismisses. show,
 * dismiss and cancel check the owning Activity and print exceptions.
 */
package com.zaltarix.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import com.zaltarix.R
import com.zaltarix.data.bean.message.FamilyShipDataBean
import com.zaltarix.ui.adapter.FamilyShipAdapter

class SelectFamilyShipsDialog(private val mContext: Context?, theme: Int,
                              private var list: MutableList<FamilyShipDataBean>?) : Dialog(mContext, theme), View.OnClickListener {

    var dialogItemClickListener: DialogItemClickListener? = null
    /**
     * Set in onCreate; the row-tap lambda relies on it being non-null there.
     */
    var adapter: FamilyShipAdapter? = null
    /**
     * Starts as an empty string, not null, and confirm sends it on even if nothing was chosen.
     */
    var selectedItemString: String? = ""
    /**
     * Not assigned in this class; when a caller sets it, each row tap deselects its familyCheck
     * image.
     */
    var headView:View? = null

    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeDialog -> {
                dismiss()
            }
            R.id.sureSelected -> {
                // Sent unconditionally, unlike the cinema dialog's confirm, which checks for a
                // selection first.
                dialogItemClickListener?.onDialogItemClick(R.id.sureSelected, this, selectedItemString)
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_select_family_ship)

        // The list may be null and is handed to the adapter as is.
        adapter = FamilyShipAdapter(list)
        findViewById<RecyclerView>(R.id.familyShipRecyclerView).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.familyShipRecyclerView).adapter = adapter

        adapter?.setOnItemClickListener { adapter, view, position ->
            this.adapter!!.selectedItem = this.adapter!!.getItem(position)
            // The cast requires every adapter item to be a FamilyShipDataBean.
            selectedItemString = (this.adapter!!.getItem(position) as FamilyShipDataBean).typeName
            this.adapter!!.notifyDataSetChanged()
            headView?.findViewById<ImageView>(R.id.familyCheck)?.isSelected = false
        }

        findViewById<Button>(R.id.sureSelected)
                .setOnClickListener(this)
        findViewById<ImageView>(R.id.closeDialog)
                .setOnClickListener(this)
        findViewById<EditText>(R.id.editFamilyShip).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit, even one that empties the field, overrides a tapped row. For
                // example, tapping a row and then typing "ab" leaves "ab" with no row marked.
                selectedItemString = s.toString()
                adapter?.selectedItem = null
                adapter?.notifyDataSetChanged()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun show() {
        // mContext must be an Activity, since the cast is outside the try.
        if (mContext != null && !(mContext as Activity).isFinishing)
            try {
                super.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }

    override fun dismiss() {
        // The dismiss is skipped only when the dialog is hidden and the Activity is finishing.
        if (mContext != null && (isShowing || !(mContext as Activity).isFinishing))
            try {
                super.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }

    override fun cancel() {
        // No null check precedes this cast.
        if (!(mContext as Activity).isFinishing)
            try {
                super.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }

    interface DialogItemClickListener {
        fun onDialogItemClick(viewId: Int, dialog: SelectFamilyShipsDialog, selectedItemString:String?)
    }
}
