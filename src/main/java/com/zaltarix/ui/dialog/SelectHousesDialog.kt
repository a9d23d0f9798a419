/*
 * Shows a list of HouseModel entries for the user to pick one, and notifies
 * DialogItemClickListener on confirm. A tap on a row stores the item in selectedItem and in the
 * adapter. The callback receives only the view id and the dialog, so the receiver reads
 * selectedItem from the dialog itself. show, dismiss and cancel use the same finishing-Activity
 * guards and exception swallowing as the family-relationship dialog.
 */
package com.zaltarix.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.blankj.utilcode.util.ConvertUtils
import com.zaltarix.R
import com.zaltarix.model.Login.HouseModel
import com.zaltarix.ui.adapter.SelectedHouseAdapter
import com.zaltarix.ui.adapter.recyclerViewComponent.SpacesItemDecoration

import kotlinx.android.synthetic.main.dialog_select_houses.*

class SelectHousesDialog(private val mContext: Context?, theme: Int, private var list: List<HouseModel>) : Dialog(mContext, theme), View.OnClickListener {
    var dialogItemClickListener: DialogItemClickListener? = null
    // Assigned in onCreate; reading it before the dialog is first created throws
    // UninitializedPropertyAccessException.
    lateinit var adapter: SelectedHouseAdapter
    var selectedItem: HouseModel? = null
    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeDialog -> {
                dismiss()
            }
            R.id.sureSelected -> {
                // Dismisses before notifying, and notifies only after a row was tapped; nothing is
                // preselected here, so confirming with no tap just closes the dialog.
                dismiss()
                if (selectedItem != null && dialogItemClickListener != null)
                    dialogItemClickListener!!.onDialogItemClick(R.id.sureSelected, this)
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_select_houses)
        adapter =SelectedHouseAdapter(list)
        housesRecyclerView.layoutManager = LinearLayoutManager(context)
        housesRecyclerView.adapter = adapter
        // The divider is added only when the RecyclerView has no decoration yet, so a repeated
        // onCreate would not stack a second one.
        if (housesRecyclerView.itemDecorationCount == 0) {
            // Half a dp, converted to pixels, is used for both size arguments, drawn in div_gray;
            // mContext!! throws if the context was null.
            housesRecyclerView.addItemDecoration(SpacesItemDecoration(
                    ConvertUtils.dp2px(0.5f),
                    ConvertUtils.dp2px(0.5f),
                    mContext!!.resources.getColor(R.color.div_gray)))
        }
        adapter.setOnItemClickListener { _, _, position ->
            selectedItem = adapter.getItem(position)
            adapter.selectedItem = adapter.getItem(position)
            adapter.notifyDataSetChanged()
        }
        sureSelected.setOnClickListener(this)
        closeDialog.setOnClickListener(this)
    }

    override fun show() {
        if (mContext == null) return
        val activity = mContext as Activity
        if (activity.isFinishing) return
        try {
            super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Returns only when the Activity is finishing and the dialog is not showing; a dialog that is
    // still showing is dismissed.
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

    override fun cancel() {
        val activity = mContext as Activity
        if (activity.isFinishing) return
        try {
            super.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    interface DialogItemClickListener {
        fun onDialogItemClick(viewId: Int, dialog: SelectHousesDialog)
    }
}
