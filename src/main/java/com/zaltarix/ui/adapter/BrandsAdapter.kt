/*
 * Shows each brand as a cover image. The image is loaded as a bitmap with a cross-fade, and its
 * address comes from SystemUtil.getImageUri with 72f passed for both size arguments.
 */
package com.zaltarix.ui.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.BrandDataBean
import com.zaltarix.utils.SystemUtil

class BrandsAdapter(data: List<BrandDataBean>?) : BaseQuickAdapter<BrandDataBean, BaseViewHolder>(R.layout.item_brand_icon, data) {

    override fun convert(helper: BaseViewHolder, item: BrandDataBean) {
        if (mContext != null) {
            // A null or empty URL skips the load entirely, and the cover view is cleared.
            if (!item.imgUrl.isNullOrEmpty()) {
                val imageUri = SystemUtil.getImageUri(item.imgUrl, 72f, 72f)
                Glide.with(mContext)
                        .asBitmap()
                        .load(imageUri)
                        .transition(BitmapTransitionOptions.withCrossFade())
                        .into(helper.getView<ImageView>(R.id.brandCover))

            } else {
                val cover = helper.getView<ImageView>(R.id.brandCover)
                // Clearing cancels any load still pending on this recycled view, so an earlier
                // brand's image cannot arrive after the reset. Setting the drawable to null then
                // blanks the view.
                Glide.with(mContext).clear(cover)
                cover.setImageDrawable(null)
            }
        }

    }


}
