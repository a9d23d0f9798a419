/*
 * Puts MusicCategoryModel items and text header rows into one sectioned list type, using either
 * the item or the header constructor of SectionEntity.
 */
package com.zaltarix.model.music;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MusicCategorySection extends SectionEntity<MusicCategoryModel> {

    public MusicCategorySection(MusicCategoryModel musicCategoryModel) {
        super(musicCategoryModel);
    }

    public MusicCategorySection(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
