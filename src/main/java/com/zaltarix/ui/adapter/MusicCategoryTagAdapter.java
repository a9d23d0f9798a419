/*
 * Shows music tags as selectable labels through BaseQuickAdapter, using item_music_tag rows. A
 * selected-tag list starts with the first tag, if there is one. convert then marks each row as
 * selected when its tag is in that list.
 */
package com.zaltarix.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltarix.R;
import com.ximalaya.ting.android.opensdk.model.tag.Tag;

import java.util.ArrayList;
import java.util.List;

public class MusicCategoryTagAdapter extends BaseQuickAdapter<Tag,BaseViewHolder> {

    private List<Tag> mSelectedTags = new ArrayList<>();

    public MusicCategoryTagAdapter(@Nullable List<Tag> data) {
        super(R.layout.item_music_tag,data);

        // With null or empty data nothing starts out selected.
        if (data != null && !data.isEmpty()){
            mSelectedTags.add(data.get(0));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Tag item) {
       // Uses contains, so a match follows Tag's equals.
       if (mSelectedTags.contains(item)){
           helper.getView(R.id.music_category_tag).setSelected(true);
       }else {
           helper.getView(R.id.music_category_tag).setSelected(false);
       }
       helper.setText(R.id.music_category_tag,item.getTagName());
    }

    public List<Tag> getSelectedTags() {
        return mSelectedTags;
    }

    /**
     * The list is replaced by reference and no refresh is triggered; rows update on their next
     * bind.
     */
    public void setSelectedTags(List<Tag> selectedTags) {
        mSelectedTags = selectedTags;
    }
}
