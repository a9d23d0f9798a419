/*
 * Binds a sectioned category list in which header rows carry a group title and item rows wrap a
 * category model in t, showing only its name. Headers with no title stay as rows but shrink to a
 * thin spacer, which separates groups without a visible heading.
 */
package com.zaltarix.ui.adapter

import android.text.TextUtils
import android.widget.TextView

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.model.music.MusicCategorySection

class MusicCategoryAdapter(data: List<MusicCategorySection>) :
    BaseSectionQuickAdapter<MusicCategorySection, BaseViewHolder>(
        R.layout.item_music_category, R.layout.item_music_category_header,
        data
    ) {

    override fun convertHead(helper: BaseViewHolder, musicCategorySection: MusicCategorySection) {
        val view = helper.getView<TextView>(R.id.music_category_header)
        if (!TextUtils.isEmpty(musicCategorySection.header)) {
            view.text = musicCategorySection.header
            // setPadding takes raw pixels, so the 20 pixels above and below give a different
            // visible height on screens of different density.
            view.setPadding(0,20,0,20)
        }else{
            // Untitled header collapses to a thin spacer
            view.text = ""
            // Both the text and the padding are reset here because the view may be recycled from a
            // titled header.
            view.setPadding(0,2,0,2)
        }

    }

    override fun convert(helper: BaseViewHolder, musicCategorySection: MusicCategorySection) {
        // Only non-header entries reach convert, so t holds the category model here.
        val musicCategoryModel = musicCategorySection.t
        helper.setText(R.id.music_category, musicCategoryModel.categoryName)
    }

}
