/*
 * Binds each request to join a house: the user's name with a sex icon on its right, a fixed
 * request sentence quoting the house name, the phone number and the creation time. A checkStatus
 * of "0" shows the pending layout, whose accept and reject buttons go to the child click listener;
 * any other value hides it and shows a status label instead.
 */
package com.zaltarix.ui.adapter

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.model.message.ApplyMessageModel

class SystemMessagesApplyAdapter(data: List<ApplyMessageModel>) : BaseQuickAdapter<ApplyMessageModel, BaseViewHolder>(R.layout.item_system_apply_message, data) {

    override fun convert(helper: BaseViewHolder, item: ApplyMessageModel) {
        // A userSex of "1" picks the male icon below, and any other value, null included, picks
        // the female icon.
        helper.setText(R.id.applyUserName, item.userName)
            .setText(R.id.applyContent, "申请加入您的房子“${item.houseName}”请审核！")
            .setText(R.id.applyPhoneNumber, item.phoneNumber)
            .setText(R.id.applyDate, item.createTimeStr)
            .addOnClickListener(R.id.applySure)
            .addOnClickListener(R.id.applyReject)
        //设置右边性别图标
        val sexDrawable: Drawable = if (item.userSex == "1") mContext.resources.getDrawable(R.mipmap.ic_male)
        else mContext.resources.getDrawable(R.mipmap.ic_female)
        // Bounds come from the drawable's minimum size because setCompoundDrawables draws nothing
        // sensible without them.
        sexDrawable.setBounds(0, 0, sexDrawable.minimumWidth, sexDrawable.minimumHeight)
        helper.getView<TextView>(R.id.applyUserName).setCompoundDrawables(null, null, sexDrawable, null)

        //是否审核
        val checkStatus = helper.getView<TextView>(R.id.checkStatus)
        // Both views get their visibility in every branch because a recycled holder keeps the last
        // item's state.
        if (item.checkStatus == "0") {
            helper.setVisible(R.id.unCheckLayout, true)
            helper.setVisible(R.id.checkStatus, false)
        } else {
            helper.setVisible(R.id.unCheckLayout, false)
            helper.setVisible(R.id.checkStatus, true)
            // "1" gives the approved text with the tick icon; every other non-"0" value, null
            // included, gives the rejected text with the cross icon.
            if (item.checkStatus == "1") {
                helper.setText(R.id.checkStatus, "已同意")
                val drawable: Drawable = mContext.resources.getDrawable(R.mipmap.icon_gou1)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                checkStatus.setCompoundDrawables(drawable, null, null, null)
            } else {
                helper.setText(R.id.checkStatus, "已拒绝")
                val drawable: Drawable = mContext.resources.getDrawable(R.mipmap.icon_cha)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                checkStatus.setCompoundDrawables(drawable, null, null, null)
            }
        }
    }
}
