/*
 * Binds each system announcement to a row showing its publish time, title and content exactly as
 * given, with no formatting and no click targets.
 */
package com.zaltarix.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.message.SystemAnnouncementDataRowsBean

class SystemMessagesAdapter(data: List<SystemAnnouncementDataRowsBean>)
    : BaseQuickAdapter<SystemAnnouncementDataRowsBean, BaseViewHolder>(R.layout.item_systerm_announcement, data) {

    override fun convert(helper: BaseViewHolder, item: SystemAnnouncementDataRowsBean) {
        helper.setText(R.id.announcementDate, item.publishTime)
            .setText(R.id.announcementTitle, item.title)
            .setText(R.id.announcementContent, item.content)
    }
}
