package com.zaltarix.ui.adapter

import android.text.TextUtils
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.message.PropertyMessageRowsBean
import com.zaltarix.data.bean.property.PropertyServiceDataBean

class PropertyMessageAdapter(data: List<PropertyMessageRowsBean>?) : BaseQuickAdapter<PropertyMessageRowsBean, BaseViewHolder>(R.layout.item_property_message_layout, data) {

    override fun convert(helper: BaseViewHolder, item: PropertyMessageRowsBean) {
        val propertyServiceData:PropertyServiceDataBean?= item.serve
        // serve may be null, and then the name text is null.
        helper.setText(R.id.propertyName,propertyServiceData?.serveName)
        helper.setText(R.id.propertyMessageText,"物业:${item.content}")
        // "1" (case-sensitive) greys both texts as read. Any other non-empty value makes them red.
        // Null or empty changes no color, so a recycled row keeps the previous item's colors.
        if (!TextUtils.isEmpty(item.readStatus)) {
            if (item.readStatus.equals("1", ignoreCase = false)) {
                helper.getView<TextView>(R.id.propertyName).run {
                    this.setTextColor(mContext.resources.getColor(R.color.gray_9))
                }
                helper.getView<TextView>(R.id.propertyMessageText).run {
                    this.setTextColor(mContext.resources.getColor(R.color.gray_9))
                }
            } else {
                helper.getView<TextView>(R.id.propertyName).run {
                    this.setTextColor(mContext.resources.getColor(R.color.main_red))
                }
                helper.getView<TextView>(R.id.propertyMessageText).run {
                    this.setTextColor(mContext.resources.getColor(R.color.main_red))
                }
            }
        }
    }

}
