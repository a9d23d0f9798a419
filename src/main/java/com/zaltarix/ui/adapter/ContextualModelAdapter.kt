/*
 * Shows each contextual model with its name and icon resource, and marks the icon of the model
 * held in selected as chosen.
 */
package com.zaltarix.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.model.ContextualModel

class ContextualModelAdapter(data: List<ContextualModel>) : BaseQuickAdapter<ContextualModel, BaseViewHolder>(R.layout.item_contextual_model, data) {
    /**
     * The caller sets this value, and rows show the new highlight only when they rebind; null
     * means no row is highlighted.
     */
    var selected: ContextualModel? = null

    override fun convert(helper: BaseViewHolder, item: ContextualModel) {
        helper.setText(R.id.contextualName, item.name)
                .setImageResource(R.id.contextualIcon, item.iconRes)
        // The comparison uses equals, so every item equal to selected is highlighted, not only the
        // same instance.
        helper.getView<ImageView>(R.id.contextualIcon).isSelected = selected != null && selected == item
    }


}
