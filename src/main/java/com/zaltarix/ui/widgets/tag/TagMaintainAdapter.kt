/*
 * Supplies one tag view per sub-item bean, each a Button showing the item's itemName. getView
 * inflates the given layout when no view is passed in and keeps the Button in a ViewHolder stored
 * on the view's tag. A recycled view reuses that ViewHolder, so it skips the lookup.
 */
package com.zaltarix.ui.widgets.tag

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import com.zaltarix.data.bean.property.PropertyServiceSubItemListBean
import com.zaltarix.R

/**
 * Tag adapter over maintenance sub-items: each tag shows the item's name. layoutRes must contain a
 * Button with id tag_btn, as for TagBaseAdapter.
 */
class TagMaintainAdapter(private val mContext: Context, private val mList: List<PropertyServiceSubItemListBean>, private val layout: Int) : BaseAdapter() {

    override fun getCount(): Int {
        return mList.size
    }

    override fun getItem(position: Int): PropertyServiceSubItemListBean {
        return mList[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so they do not follow an item when the list changes.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val holder: ViewHolder
        if (convertView == null) {
            // Inflated without a parent, so the layout params on the XML root are not applied.
            convertView = LayoutInflater.from(mContext).inflate(layout, null)
            holder = ViewHolder()
            holder.tagBtn = convertView!!.findViewById<View>(R.id.tag_btn) as Button
            convertView.tag = holder
        } else {
            // A recycled view must have been built by this adapter; otherwise the cast of its tag
            // fails.
            holder = convertView.tag as ViewHolder
        }

        holder.tagBtn!!.text = getItem(position).itemName

        return convertView
    }

    class ViewHolder {
        var tagBtn: Button? = null
    }
}
