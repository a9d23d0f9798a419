/*
 * Shows one icon per IconLibraryImgListBean: when the item has a non-empty imgUrl and a context
 * exists, Glide loads the URI from SystemUtil.getImageUri into brandCover.
 */
package com.zaltarix.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.contextual.IconLibraryImgListBean
import com.zaltarix.utils.SystemUtil

class IconLibraryAdapter(data: MutableList<IconLibraryImgListBean>?) :
    BaseQuickAdapter<IconLibraryImgListBean, BaseViewHolder>(R.layout.item_lib_icon, data) {
    override fun convert(helper: BaseViewHolder, item: IconLibraryImgListBean) {
        //加载图片
        mContext?.let {
            if (!item.imgUrl.isNullOrEmpty()) {
                val imageUri = SystemUtil.getImageUri(item.imgUrl)
                Glide.with(mContext)
                    .load(imageUri)
                    .into(helper.getView<ImageView>(R.id.brandCover))
                // Returning here skips the clearing below, so the drawable is cleared only when
                // the URL is null or empty or the context is null.
                return
            }
        }

        // Clearing stops a recycled holder from keeping the previous row's image.
        helper.setImageDrawable(R.id.brandCover, null)
    }

}
