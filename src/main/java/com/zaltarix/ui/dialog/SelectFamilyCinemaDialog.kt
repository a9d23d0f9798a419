/*
 * Lets the user pick one MediaModeModel from the given list and confirm the choice. onCreate
 * builds the adapter and RecyclerView. Each row tap stores the row in both selectedItem and the
 * adapter's selectedItem, then redraws the list. Confirm calls the listener only when a row has
 * been picked, and closes in either case, so the caller reads selectedItem from the dialog passed
 * in. show, dismiss and cancel check the owning Activity first and print exceptions.
 */
package com.zaltarix.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.ImageView

import com.blankj.utilcode.util.ConvertUtils
import com.zaltarix.R
import com.zaltarix.model.smart.MediaModeModel
import com.zaltarix.ui.adapter.SelectedFamilyCinemaAdapter
import com.zaltarix.ui.adapter.recyclerViewComponent.SpacesItemDecoration

class SelectFamilyCinemaDialog(private val mContext: Context?, theme: Int,
                               private var list: MutableList<MediaModeModel>) : Dialog(mContext, theme), View.OnClickListener {

    /**
     * Called with sureSelected and this dialog.
     */
    var dialogItemClickListener: DialogItemClickListener? = null
    /**
     * Null until a row is tapped; while null, confirm only closes the dialog.
     */
    var selectedItem: MediaModeModel? = null
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: SelectedFamilyCinemaAdapter

    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeDialog -> {
                dismiss()
            }
            R.id.sureSelected -> {
                if (selectedItem != null)
                    // The listener runs before dismiss, while the dialog is still showing.
                    dialogItemClickListener?.onDialogItemClick(R.id.sureSelected, this)
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_select_family_cinema)

        adapter = SelectedFamilyCinemaAdapter(list)
        findViewById<RecyclerView>(R.id.housesRecyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.housesRecyclerView).adapter = adapter
        // Adds one SpacesItemDecoration, built from 0.5 dp converted to pixels and the div_gray
        // color, only when the list has no decoration yet. mContext!! throws if the context is
        // null.
        if (findViewById<RecyclerView>(R.id.housesRecyclerView).itemDecorationCount == 0)
            findViewById<RecyclerView>(R.id.housesRecyclerView)
                    .addItemDecoration(SpacesItemDecoration(ConvertUtils.dp2px(0.5f),
                            ConvertUtils.dp2px(0.5f), mContext!!.resources.getColor(R.color.div_gray)))

        // The lambda's own adapter parameter shadows the field, hence this.adapter.
        // notifyDataSetChanged redraws every row, so the row marked before loses its mark.
        adapter.setOnItemClickListener { adapter, view, position ->
            selectedItem = this.adapter.getItem(position)
            this.adapter.selectedItem = this.adapter.getItem(position)
            this.adapter.notifyDataSetChanged()
        }

        findViewById<Button>(R.id.sureSelected)
                .setOnClickListener(this)
        findViewById<ImageView>(R.id.closeDialog)
                .setOnClickListener(this)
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
        if (!(mContext as Activity).isFinishing)
            try {
                super.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }

    interface DialogItemClickListener {
        fun onDialogItemClick(viewId: Int, dialog: SelectFamilyCinemaDialog)
    }
}
