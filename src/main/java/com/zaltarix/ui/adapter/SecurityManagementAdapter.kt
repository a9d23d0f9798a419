/*
 * Binds security list rows of three view types. Type 1 shows one device or detector with a colored
 * status label, an icon and click targets. Types 2 and 3 share one layout and differ only in their
 * label. The multi-item adapter picks each row's type from its SecurityModel. Clicks registered
 * through addOnClickListener reach whatever child-click listener the caller sets on the adapter.
 */
package com.zaltarix.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.model.SecurityModel
import com.zaltarix.ui.activity.security.SecurityManagementActivity
import com.zaltarix.utils.SystemUtil

class SecurityManagementAdapter(data: List<SecurityModel>) : BaseMultiItemQuickAdapter<SecurityModel, BaseViewHolder>(data) {
    /**
     * These type numbers must match the item types that each SecurityModel reports, because the
     * adapter uses them to pick a row's layout.
     */
    init {
        addItemType(1, R.layout.item_security_management)
        addItemType(2, R.layout.item_security_relevance)
        addItemType(3, R.layout.item_security_relevance)
    }

    override fun convert(helper: BaseViewHolder, item: SecurityModel) {
        when (helper.itemViewType) {
            1 -> {
                val state = helper.getView<TextView>(R.id.tv_state)
                // Both bean blocks below share this label. When a model carries both beans, the
                // detector status overwrites the device status, and a detector status outside 0, 1
                // and 2 keeps the device's label.
                var text: String? = null
                if (item.securityDeviceBean != null) {
                    // isOnline is compared as a string. The shielded label replaces the online
                    // label only while the device is online and its ysParam reports hidden.
                    if (item.securityDeviceBean.isOnline == "1") {
                        text = "设备在线"
                        state.setTextColor(state.context.resources.getColor(R.color.main_blue))
                        if (item.securityDeviceBean.ysParam != null && item.securityDeviceBean.ysParam.isHide) {
                            text = "遮蔽中"
                        }
                    } else if (item.securityDeviceBean.isOnline == "0") {
                        text = "设备不在线"
                        state.setTextColor(state.context.resources.getColor(R.color.main_red))
                    }
                    // This check runs after the online checks, so a gateway shows the
                    // add-accessory label in white whatever its online state.
                    if (item.securityDeviceBean.categoryCode == SecurityManagementActivity.GATEWAY) {
                        text = "添加配件"
                        state.setTextColor(state.context.resources.getColor(R.color.white))
                    }
                    helper.setText(R.id.tv_state, text)
                    helper.setText(R.id.tv_name, item.securityDeviceBean.name)
                    // The icon is requested at 30 by 30 through SystemUtil, and Glide cross-fades
                    // it in only when a context is present.
                    val imageUri = SystemUtil.getImageUri(item.securityDeviceBean.imgUrl, 30f, 30f)
                    if (mContext != null) {
                        val builder = Glide.with(mContext).load(imageUri)
                                .transition(DrawableTransitionOptions.withCrossFade())
                        builder.into(helper.getView(R.id.iv_icon) as ImageView)
                    }
                    // Only device rows make the status label itself clickable; detector rows do
                    // not.
                    helper.addOnClickListener(R.id.tv_state)
                }
                if (item.securityDetectorBean != null) {
                    // The detector codes map as follows: 1 means guarding in blue, 2 means paused
                    // in gray, and 0 means offline in red.
                    if (item.securityDetectorBean.onlineStatus == "1") {
                        text = "防护中"
                        state.setTextColor(state.context.resources.getColor(R.color.main_blue))
                    } else if (item.securityDetectorBean.onlineStatus == "2") {
                        text = "暂停防护"
                        state.setTextColor(state.context.resources.getColor(R.color.main_gray))
                    } else if (item.securityDetectorBean.onlineStatus == "0") {
                        text = "离线"
                        state.setTextColor(state.context.resources.getColor(R.color.main_red))
                    }
                    helper.setText(R.id.tv_state, text)
                    helper.setText(R.id.tv_name, item.securityDetectorBean.name)
                    val imageUri = SystemUtil.getImageUri(item.securityDetectorBean.imgUrl, 30f, 30f)
                    if (mContext != null) {
                        val builder = Glide.with(mContext).load(imageUri)
                                .transition(DrawableTransitionOptions.withCrossFade())
                        builder.into(helper.getView(R.id.iv_icon) as ImageView)
                    }
                }
                // The whole row is registered as clickable for every type 1 row, even when both
                // beans are null and nothing else was bound.
                helper.addOnClickListener(R.id.ll_smart_layout)
            }
            // Types 2 and 3 differ only in their text: one links devices and the other links an
            // alarm host.
            2 -> {
                helper.addOnClickListener(R.id.ll_relevance)
                helper.setText(R.id.relevanceDes, "关联设备")
            }
            3 -> {
                helper.addOnClickListener(R.id.ll_relevance)
                helper.setText(R.id.relevanceDes, "关联报警主机")
            }
        }
    }

}
