/*
 * A plain list adapter for dialogs that shows each MessageModel as text plus an image resource. It
 * uses either a grid-cell or a list-row layout. New views store their TextView and ImageView in a
 * ViewHolder kept in the view's tag, and recycled views reuse them without another findViewById.
 */
package com.zaltarix.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.zaltarix.R

/**
 * isGrid is fixed per adapter, so every recycled view has the same layout.
 */
class DialogSimpleAdapter(context: Context, private val isGrid: Boolean, private val dataList: List<MessageModel>) : BaseAdapter() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return dataList.size
    }

    /**
     * Returns the position, not the MessageModel, so callers must index dataList themselves.
     */
    override fun getItem(position: Int): Any {
        return position;
    }

    override fun getItemId(position: Int): Long {
        return position.toLong();
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder: ViewHolder
        // Only freshly inflated views get a new ViewHolder attached as their tag.
        if (convertView == null) {
            view = if (isGrid) {
                layoutInflater.inflate(R.layout.simple_grid_item, parent, false)
            } else {
                layoutInflater.inflate(R.layout.simple_list_item, parent, false)
            }
            viewHolder = ViewHolder(view.findViewById<View>(R.id.text_view) as TextView,
                view.findViewById<View>(R.id.image_view) as ImageView
            )
            view?.tag = viewHolder
        } else {
            view = convertView
            // Relies on the tag set when this view was first inflated.
            viewHolder = view.tag as ViewHolder
        }
        viewHolder.textView.text = dataList[position].text
        // imageRes is used as a drawable resource id.
        viewHolder.imageView.setImageResource(dataList[position].imageRes)
        return view
    }

}
