/*
 * Lists SDK Tag objects as selectable tags. selectedTags starts with the first tag, and each bind
 * marks a tag selected when that list contains it, then shows its tagName.
 */
package com.zaltarix.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.ximalaya.ting.android.opensdk.model.tag.Tag

class MusicRecommendCategoryTagAdapter(data: List<Tag>?) :
    BaseQuickAdapter<Tag, BaseViewHolder>(R.layout.item_music_tag, data) {


    /**
     * This list is read on every bind, so edits show only once rows are rebound. contains relies
     * on Tag equality.
     */
    var selectedTags:MutableList<Tag> = ArrayList<Tag>()

    init {
        // The first tag starts out selected
        if(data!=null && !data.isEmpty()){
            selectedTags.add(data[0])
        }
    }

    override fun convert(helper: BaseViewHolder, musicCategory: Tag) {
        // Only the selected state changes here; the text size stays the same whether or not a tag
        // is selected.
        helper.getView<TextView>(R.id.music_category_tag).isSelected = selectedTags.contains(musicCategory)
        helper.setText(R.id.music_category_tag, musicCategory.tagName)
    }
}
