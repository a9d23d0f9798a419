/*
 * Binds FbDevicesListBean rows from the list inherited from BaseRecyclerAdapter into item_fb_list
 * views held by FbListViewHolder. Each bind sets the title, picks the icon source and shows or
 * hides the arrow.
 */
package com.zaltarix.ui.activity.infraredControl.fb

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.zaltarix.R
import com.zaltarix.utils.SystemUtil
import com.zaltarix.wusy.base.BaseRecyclerAdapter

/**
 * fb设备的adapter
 */
class FbListAdapter : BaseRecyclerAdapter<FbDevicesListBean> {

    constructor(context: Context) : super(context)


    override fun onMyCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_fb_list, parent, false)
        return FbListViewHolder(itemView)
    }

    override fun onMyBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left untouched.
        if (holder is FbListViewHolder) {
            holder.tv.text = list[position].title
            val imgUrl = list[position].imgUrl
            // A non-empty imgUrl takes priority and is loaded through SystemUtil.getImageUri and
            // Glide. Beans built with a resource id keep imgUrl as "", so they take the else
            // branch.
            if (imgUrl.isNotEmpty()) {
                Glide.with(context).load(SystemUtil.getImageUri(list[position].imgUrl)).into(holder.leftImg)
            } else {
                holder.leftImg.setImageResource(list[position].imgResource)
            }

            val canGo = list[position].isCanGo
            if (canGo!!) {
                holder.rightImg.visibility = View.VISIBLE
            } else {
                // GONE rather than INVISIBLE, so a hidden arrow takes up no space in the row.
                holder.rightImg.visibility = View.GONE
            }
        }

    }
}
