/*
 * Holds the icon, title and arrow views of one list row, looked up once so each bind avoids
 * repeated findViewById calls.
 */
package com.zaltarix.ui.activity.infraredControl.fb

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.zaltarix.R

class FbListViewHolder : RecyclerView.ViewHolder {
    var leftImg: ImageView
    var tv: TextView
    var rightImg: ImageView

    constructor(itemView: View) : super(itemView) {
        leftImg = itemView.findViewById(R.id.leftImg)
        tv = itemView.findViewById(R.id.tv)
        rightImg = itemView.findViewById(R.id.rightImg)
    }
}
