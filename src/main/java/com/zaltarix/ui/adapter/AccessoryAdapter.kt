/*
 * Binds each image string to one cell: the string is turned into a loadable address by
 * SystemUtil.getImageUri and faded into the accessory view. The same view is registered for both
 * click and long-click, and the base adapter's child listeners receive those events.
 */
package com.zaltarix.ui.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.utils.SystemUtil

class AccessoryAdapter(layoutResId: Int, data: List<String>?) : BaseQuickAdapter<String, com.chad.library.adapter.base.BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, imageUri: String) {
        val absolutePath = SystemUtil.getImageUri(imageUri)
        Glide.with(mContext).load(absolutePath)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions().placeholder(R.mipmap.bg_morentu).error(R.mipmap.bg_morentu).centerInside())
                .into(helper.getView<ImageView>(R.id.accessory))
        helper.addOnClickListener(R.id.accessory)
                .addOnLongClickListener(R.id.accessory)
    }
}
