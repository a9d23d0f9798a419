/*
 * Turns a list of strings into button views for an AdapterView, one per entry, using the given
 * layout or the default tagview layout. Rows are recycled: a layout is inflated only when no
 * convertView arrives, and its Button is cached in a ViewHolder kept in the view's tag.
 */
package com.zaltarix.ui.widgets.tag

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import com.zaltarix.R

class TagBaseAdapter : BaseAdapter {

    private var mContext: Context? = null
    private var mList: List<String>? = null
    private var layout = R.layout.tagview


    constructor(context: Context,list: List<String>){
        this.mContext = context
        mList = list
    }

    constructor(context: Context,list: List<String>,layoutRes : Int){
        this.mContext = context
        mList = list
        this.layout = layoutRes
    }

    override fun getCount(): Int {
        return if (mList != null) mList!!.size else 0
    }

    /**
     * Expects a position from 0 until getCount(); otherwise the list index throws.
     */
    override fun getItem(position: Int): String {
        return mList!![position]
    }

    /**
     * The position doubles as the id, so ids shift when the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val holder: ViewHolder
        if (convertView == null){
            // With a null parent, the layout root's XML layout parameters are not applied.
            convertView = LayoutInflater.from(mContext).inflate(layout, null)
            holder = ViewHolder()
            holder.tagBtn = convertView!!.findViewById<View>(R.id.tag_btn) as Button
            convertView.tag = holder
        }else {
            // A recycled view must come from this adapter, since its tag is cast to ViewHolder.
            holder = convertView.tag as ViewHolder
        }

        val name = getItem(position)
        holder.tagBtn!!.text = name

        return convertView

    }

    class ViewHolder {
        var tagBtn: Button? = null
    }

}
