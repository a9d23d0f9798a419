/*
 * Shows people in sections. Header items render their header text through item_people_header, and
 * other items render the name taken from their wrapped t.
 */
package com.zaltarix.ui.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.model.PeopleSectionModel

class PeopleShareAdapter(data: List<PeopleSectionModel>) : BaseSectionQuickAdapter<PeopleSectionModel, BaseViewHolder>(R.layout.item_people, R.layout.item_people_header, data) {

    override fun convertHead(helper: BaseViewHolder, item: PeopleSectionModel) {
        helper.setText(R.id.tv_header, item.header)
    }

    override fun convert(helper: BaseViewHolder, item: PeopleSectionModel) {
        // Destructuring takes only the first component of item.t, and that value is shown as the
        // name.
        val (name) = item.t
        helper.setText(R.id.peopleName, name)
    }
}
