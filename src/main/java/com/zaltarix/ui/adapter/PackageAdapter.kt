/*
 * Adapts a list of strings to ListView rows inflated from item_view_package, following the
 * convertView and tag-holder pattern. No row content is bound from the strings.
 */
package com.zaltarix.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.zaltarix.R

import java.util.ArrayList

class PackageAdapter(context: Context, dataList: ArrayList<String>) : BaseListAdapter<String>(context, dataList) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val v: View
        val holder: ViewHolder
        // A view is reused only if it carries a tag. A null convertView, or one without a tag,
        // gets a fresh inflation, and its holder is stored as the tag so later calls can recover
        // it.
        if (convertView == null || convertView.tag == null) {
            v = layoutInflater.inflate(R.layout.item_view_package, parent, false)
            holder = ViewHolder()
            v!!.tag = holder
        } else {
            v = convertView
            // The cast expects every tagged view to come from this adapter; a view tagged with
            // another type throws ClassCastException.
            holder = v!!.tag as ViewHolder
        }

        return v!!

    }


    class ViewHolder {

    }
}
