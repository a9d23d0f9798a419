/*
 * Lets the user pick a family relationship from a list or type a custom one, then reports the
 * choice through DialogItemClickListener. onCreate binds the list to the adapter, preselects the
 * first entry and wires the clicks. selectedItem and useCustom are the shared state: list taps and
 * typing in editFamilyShip overwrite them in turn, and the confirm button reads them. show,
 * dismiss and cancel cast the context to Activity, skip the call while that Activity is finishing,
 * and print rather than throw any exception.
 */
package com.zaltarix.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.R
import com.zaltarix.data.bean.message.ApplyProprietorFamilyBean
import com.zaltarix.ui.adapter.FamilyShipAdapterByFaceUpLoad

import kotlinx.android.synthetic.main.dialog_select_family_ship.*

class SelectFamilyShipsDialogByFaceUpLoad(private val mContext: Context?, theme: Int, private var list: List<ApplyProprietorFamilyBean>) : Dialog(mContext, theme), View.OnClickListener {
    var dialogItemClickListener: DialogItemClickListener? = null
    var adapter: FamilyShipAdapterByFaceUpLoad? = null
    var selectedItem: ApplyProprietorFamilyBean? = null
    // True once the user has typed in editFamilyShip; a later list tap sets it back to false, so
    // the last action wins.
    var useCustom=false
    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeDialog -> {
                dismiss()
            }
            R.id.sureSelected -> {
                // In custom mode the typed text is wrapped in a new bean whose only set field is
                // familyShip, which replaces selectedItem; an empty field shows a toast and keeps
                // the dialog open.
                if (useCustom){
                    val text=findViewById<EditText>(R.id.editFamilyShip).text
                    if (text==null||text.isNullOrEmpty()){
                        ToastUtils.showShort("请选择或者填写一个关系")
                        return
                    }
                    val familyShip = ApplyProprietorFamilyBean()
                    familyShip.familyShip=editFamilyShip.text.toString()
                    selectedItem=familyShip
                }
                // The listener gets selectedItem even when it is null, e.g. for an empty list with
                // no typing, and the dialog closes either way.
                if (dialogItemClickListener != null)
                    dialogItemClickListener!!.onDialogItemClick(R.id.sureSelected, this, selectedItem,useCustom)
                dismiss()
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_select_family_ship)
        adapter = FamilyShipAdapterByFaceUpLoad(list)
        familyShipRecyclerView.layoutManager = LinearLayoutManager(context)
        familyShipRecyclerView.adapter = adapter
        // A tap stores the item both here and in the adapter, and the full refresh makes the
        // adapter rebind every row with the new selection.
        adapter?.setOnItemClickListener { _, _, position ->
            useCustom=false
            selectedItem = adapter?.getItem(position)
            adapter?.selectedItem = adapter?.getItem(position)
            adapter?.notifyDataSetChanged()
        }
        // Preselects the first entry; getOrNull leaves null for an empty list instead of throwing.
        selectedItem=list.getOrNull(0)
        adapter?.selectedItem = list.getOrNull(0)
        sureSelected.setOnClickListener(this)
        closeDialog.setOnClickListener(this)
        // Typing a custom relationship replaces any selection from the list
        editFamilyShip.addTextChangedListener(object:TextWatcher{
            // Fires on every edit, including deleting all text, so useCustom stays true after the
            // field is cleared and confirm then shows the toast.
            override fun afterTextChanged(s: Editable?) {
                useCustom=true
                selectedItem=null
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
        // Showing is skipped when there is no context or its Activity is finishing; the cast
        // assumes the context is an Activity.
        if (mContext == null) return
        val activity = mContext as Activity
        if (activity.isFinishing) return
        try {
            super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Same guards as show(), except that a showing dialog is dismissed even when the Activity is
    // finishing.
    override fun dismiss() {
        if (mContext == null) return
        val activity = mContext as Activity
        if (activity.isFinishing && !isShowing) return
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Returns without cancelling while the Activity is finishing; exceptions from cancelling are
    // printed and swallowed.
    override fun cancel() {
        val activity = mContext as Activity
        if (activity.isFinishing) return
        try {
            super.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    // isUseCustom tells whether selectedItem came from the typed text or from the list.
    interface DialogItemClickListener {
        fun onDialogItemClick(viewId: Int, dialog: SelectFamilyShipsDialogByFaceUpLoad, selectedItem: ApplyProprietorFamilyBean?, isUseCustom:Boolean)
    }
}
