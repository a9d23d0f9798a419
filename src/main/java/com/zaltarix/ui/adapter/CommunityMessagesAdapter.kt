/*
 * Renders announcements with the date and title as plain text and the content body as rich text.
 */
package com.zaltarix.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.message.SystemAnnouncementDataRowsBean
import com.zzhoujay.richtext.RichText

class CommunityMessagesAdapter(data: List<SystemAnnouncementDataRowsBean>) : BaseQuickAdapter<SystemAnnouncementDataRowsBean, BaseViewHolder>(R.layout.item_systerm_announcement, data) {

    override fun convert(helper: BaseViewHolder, item: SystemAnnouncementDataRowsBean) {
        helper.setText(R.id.announcementDate, item.publishTime)
                .setText(R.id.announcementTitle, item.title)
        // The rich-text cache directory is initialised again on every bind, before the content is
        // rendered.
        RichText.initCacheDir(mContext)
        // item.content is parsed and rendered into announcementContent with image borders turned
        // off, and bind(this) ties the rich-text instance to this adapter.
        RichText.from(item.content).bind(this).showBorder(false).size(Int.MAX_VALUE, Int.MIN_VALUE).into(helper.getView<TextView>(R.id.announcementContent))
    }


}
