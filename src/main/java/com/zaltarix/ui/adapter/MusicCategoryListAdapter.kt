/*
 * Lists categories as selectable tags. The selection lives in selectedModels, which starts with
 * the first entry, and each bind styles a tag as selected at 16 or unselected at 14 depending on
 * whether it is in that list. Changes to selectedModels show only after the affected rows are
 * bound again.
 */
package com.zaltarix.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.model.music.MusicCategoryModel

class MusicCategoryListAdapter(data: List<MusicCategoryModel>?) :
    BaseQuickAdapter<MusicCategoryModel, BaseViewHolder>(R.layout.item_music_tag, data) {


    /**
     * Membership is tested with contains, so it relies on MusicCategoryModel equality. Several
     * models can be selected at once.
     */
    var selectedModels: MutableList<MusicCategoryModel> = ArrayList<MusicCategoryModel>()

    init {
        // The first category starts out selected
        if(data!=null && !data.isEmpty()){
            selectedModels.add(data[0])
        }
    }

    override fun convert(helper: BaseViewHolder, musicCategory: MusicCategoryModel) {
        helper.getView<TextView>(R.id.music_category_tag).isSelected = selectedModels.contains(musicCategory)
        if (selectedModels.contains(musicCategory)){
            // The TextView textSize property is in sp, so selected tags render at 16sp and the
            // others at 14sp.
            helper.getView<TextView>(R.id.music_category_tag).textSize = 16f
        }else{
            helper.getView<TextView>(R.id.music_category_tag).textSize = 14f
        }

        helper.setText(R.id.music_category_tag, musicCategory.categoryName)
    }
}
