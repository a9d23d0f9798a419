/*
 * Binds each chosen service as an editable line with count, unit price and unit, subtotal, name
 * and a cover image. The count, minus, plus and delete views are registered as child clicks, so
 * quantity changes are handled by the host listener. New totals appear only when the row is bound
 * again.
 */
package com.zaltarix.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.property.PropertyServiceSubItemListBean
import com.zaltarix.utils.SystemUtil

class MaintainServiceAdapter(data: MutableList<PropertyServiceSubItemListBean>) :
    BaseQuickAdapter<PropertyServiceSubItemListBean, BaseViewHolder>(R.layout.item_maintain_service_layout, data) {
    override fun convert(helper: BaseViewHolder, item: PropertyServiceSubItemListBean) {
        helper.setText(R.id.serviceCount, "${item.payCount}")
            .setText(R.id.perPrice, "单价 ￥${item.money ?: 0.0}${item.unit}")
            .setText(R.id.totalPrice, "小计 ￥${if (item.money == null) 0.0 else item.money!!.toDouble() * item.payCount}")
            .setText(R.id.serviceName, item.itemName)
        //加载图片
        mContext?.let {
            if (!item.imgUrl.isNullOrEmpty()) {
                Glide.with(mContext)
                    .load(SystemUtil.getImageUri(item.imgUrl))
                    .apply(RequestOptions().placeholder(R.mipmap.bg_morentu).error(R.mipmap.bg_morentu))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(helper.getView<ImageView>(R.id.serviceImage))
                // return@let leaves only the lambda, so the placeholder line is skipped while the
                // click registrations below still run.
                return@let
            }
            // The placeholder is used when the URL is null or empty. The elvis branch after the
            // block covers a null context, because the lambda itself never returns null.
            helper.setImageResource(R.id.serviceImage, R.mipmap.bg_morentu)
        } ?: helper.setImageResource(R.id.serviceImage, R.mipmap.bg_morentu)

        helper.addOnClickListener(R.id.serviceCount)
        helper.addOnClickListener(R.id.serviceReduce)
        helper.addOnClickListener(R.id.serviceAdd)
        helper.addOnClickListener(R.id.serviceDelete)
    }

}
