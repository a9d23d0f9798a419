/*
 * Pairs a TextView with an ImageView, with data-class value equality.
 */
package com.zaltarix.ui.adapter

import android.widget.ImageView
import android.widget.TextView

data class ViewHolder(val textView: TextView, val imageView: ImageView)
