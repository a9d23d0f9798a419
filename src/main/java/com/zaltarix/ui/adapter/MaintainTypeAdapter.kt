/*
 * Shows each property service category as a name plus a centre-cropped icon. The image URI is
 * requested with 60 by 60 size arguments, and one default icon serves as placeholder, error image
 * and fallback.
 */
package com.zaltarix.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.property.PropertyServiceDataBean
import com.zaltarix.utils.SystemUtil

class MaintainTypeAdapter(data: MutableList<PropertyServiceDataBean>?) :
    BaseQuickAdapter<PropertyServiceDataBean, BaseViewHolder>(R.layout.item_maintain_type_layout, data) {
    override fun convert(helper: BaseViewHolder, item: PropertyServiceDataBean) {
        helper.setText(R.id.maintainName, item.serveName)
        //加载图片
        mContext?.let {
            if (!item.imgUrl.isNullOrEmpty()) {
                val imageUri = SystemUtil.getImageUri(item.imgUrl,60f,60f)

                Glide.with(mContext)
                    .load(imageUri)
                    .apply(RequestOptions().centerCrop().error(R.mipmap.icon_wuyemorentu).placeholder(R.mipmap.icon_wuyemorentu))
                    .into(helper.getView<ImageView>(R.id.maintainImage))

                // return@let skips only the default-icon line below. That line runs when the URL
                // is null or empty, and the elvis branch sets the same icon when the context is
                // null.
                return@let
            }
            helper.setImageResource(R.id.maintainImage, R.mipmap.icon_wuyemorentu)
        } ?: helper.setImageResource(R.id.maintainImage, R.mipmap.icon_wuyemorentu)
    }
}
