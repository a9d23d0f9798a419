/*
 * Fills one maintenance-request card per MaintainRowsBean: fee total with payment status, job
 * number, content, submit time, unread prompt, coloured status label, up to five attachment
 * thumbnails and a line of service tags. Fee and status texts come from the two private mapping
 * helpers. Attachments get a nested AccessoryAdapter whose thumbnails open ShowImagesDialog when
 * tapped. Each optional section is set visible or gone in every branch, so a recycled view does
 * not keep the previous row's state. The detail button is registered as a child click for the host
 * listener.
 */
package com.zaltarix.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.property.add.MaintainRowsBean
import com.zaltarix.ui.adapter.recyclerViewComponent.manger.FullyGridLayoutManager
import com.zaltarix.ui.widgets.showImage.ShowImagesDialog

class MaintainListAdapter(data: MutableList<MaintainRowsBean>?) :
    BaseQuickAdapter<MaintainRowsBean, BaseViewHolder>(R.layout.item_maintain_list_layout, data) {
    override fun convert(helper: BaseViewHolder, item: MaintainRowsBean) {
        var feeString: String
        // Sum of every charge's money, e.g. charges of 12.5 and 7.5 give 20.0.
        var totalMoney = 0.0

        if (ObjectUtils.isNotEmpty(item.operatChargeList)) {
            item.operatChargeList!!.forEach {
                totalMoney += it.money!!.toDouble()
            }
            // Only the first charge's payStatus labels the whole total, separated by a tab; money
            // and payStatus are asserted non-null above and here.
            feeString = "￥ ${totalMoney}\t${dealPayStatusString(item.operatChargeList!![0].payStatus!!)}"
            helper.setVisible(R.id.maintainFeeLayout, true)
        } else {
            // With no charges the fee text is still set, but its layout is hidden.
            feeString = "￥ 0.0"
            helper.setVisible(R.id.maintainFeeLayout, false)
        }

        helper.setText(R.id.maintainFee, feeString)
            .setText(R.id.maintainId, "编号：${item.jobNumber}")
            .setText(R.id.maintainContent, item.content)
            .setText(R.id.maintainCommitTime, item.createTimeStr)

        // A positive unread count replaces the button text, e.g. 3 gives "有3条新消息".
        if (item.notReadCountByPro > 0) {
            helper.setText(R.id.enterMaintainDetail, "有" + item.notReadCountByPro + "条新消息")
        } else {
            helper.setText(R.id.enterMaintainDetail, "查看详情")
        }

        val maintainStatus = helper.getView<TextView>(R.id.maintainStatus)
        // dealStatus is asserted non-null; the helper sets both the text and the colour of the
        // label.
        dealStatusString(maintainStatus, item.dealStatus!!)

        val accessoryRecyclerView = helper.getView<RecyclerView>(R.id.accessoryRecyclerView)
        // The attachment grid is hidden both for a null file string and for an empty one.
        if (item.file != null) {
            if (item.file!!.isNotEmpty()) {
                accessoryRecyclerView.visibility = View.VISIBLE
                accessoryRecyclerView.layoutManager = FullyGridLayoutManager(mContext, 5)
                // file holds comma-separated image URIs; e.g. seven entries are cut to the first
                // five, matching the five-column grid.
                var imageUris = item.file!!.split(",")
                if (ObjectUtils.isNotEmpty(imageUris)) {
                    if (imageUris.size > 5) {
                        imageUris = imageUris.subList(0, 5)
                    }
                }

                // A new adapter and layout manager are created on every bind of this row.
                val imageAdapter: AccessoryAdapter = AccessoryAdapter(R.layout.item_accessory_small, imageUris)
                accessoryRecyclerView.adapter = imageAdapter
                imageAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                    override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                        if (view.id == R.id.accessory) {
                            // The dialog gets the truncated list, so i indexes the same five or
                            // fewer URIs shown in the grid.
                            ShowImagesDialog(mContext, imageUris, i).show()
                        }
                    }

                })
            } else {
                accessoryRecyclerView.visibility = View.GONE
            }
        } else {
            accessoryRecyclerView.visibility = View.GONE
        }

        item.serveItemList?.let {
            if (it.isNotEmpty()) {
                val tagLayout = helper.getView<LinearLayout>(R.id.maintainTagLayout)
                tagLayout.visibility = View.VISIBLE
                // Each item name is followed by a tab, so the tag string ends with a trailing tab.
                var tagString = ""
                it.forEach { subItem ->
                    tagString += "${subItem.itemName}\t"
                }
                helper.setText(R.id.maintainTag, tagString)
            } else {
                val tagLayout = helper.getView<LinearLayout>(R.id.maintainTagLayout)
                tagLayout.visibility = View.GONE
            }
        } ?: run {
            val tagLayout = helper.getView<LinearLayout>(R.id.maintainTagLayout)
            tagLayout.visibility = View.GONE
        }

        // Registering the child id sends taps on the detail button to the host's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.enterMaintainDetail)
    }

    /**
     * Codes "0", "1" and "2" give red, blue and white labels; any other code shows the unknown
     * text and does not set a colour, so the colour last set on that view stays.
     */
    private fun dealStatusString(textView: TextView, dealStatus: String) {
        val status = when (dealStatus) {
            "0" -> {
                textView.setTextColor(mContext.resources.getColor(R.color.text_color_red))
                "待处理"
            }
            "1" -> {
                textView.setTextColor(mContext.resources.getColor(R.color.main_blue))
                " 处理中"
            }
            "2" -> {
                textView.setTextColor(mContext.resources.getColor(R.color.white))
                " 已完成"
            }
            else -> {
                "未知"
            }
        }
        textView.text = status
    }

    /**
     * Maps the payment code shown after the fee total; values other than "0", "1" or "2" give the
     * unknown text.
     */
    private fun dealPayStatusString(dealStatus: String): String {
        val status = when (dealStatus) {
            "0" -> {
                "未支付"
            }
            "1" -> {
                "已支付"
            }
            "2" -> {
                " 处理中"
            }
            else -> {
                "未知"
            }
        }
        return status
    }
}
