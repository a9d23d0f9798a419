/*
 * Binds a sectioned album list in which header rows show a section title with an optional more
 * button, and ordinary rows show one album's title, intro, formatted play count, track count and
 * cover. The section base class picks the header or item layout for each AlbumSection and calls
 * convertHead or convert to match, so each entry is either a header or wraps an album in t.
 */
package com.zaltarix.ui.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.model.music.AlbumSection
import com.zaltarix.utils.NumberUtil

class MusicAlbumAdapter(data: List<AlbumSection>) :
    BaseSectionQuickAdapter<AlbumSection, BaseViewHolder>(R.layout.item_music_album, R.layout.item_music_album_header, data) {


    override fun convertHead(helper: BaseViewHolder, musicCategorySection: AlbumSection) {
        // The more button is shown only when isHasMore() is true. The more_tv click is registered on
        // every header, so the adapter's child-click listener must handle it.
        helper.setText(R.id.display_tag_name_tv, musicCategorySection.header)
            .setVisible(R.id.more_tv, musicCategorySection.isHasMore())
            .addOnClickListener(R.id.more_tv)
    }

    override fun convert(helper: BaseViewHolder, item: AlbumSection) {
        val albumModel = item.t
        // The track count is shown as the number followed by the 集 suffix, so 12 tracks shows as
        // 12集.
        helper.setText(R.id.album_title_tv, albumModel.albumTitle)
            .setText(R.id.album_intro_tv, albumModel.albumIntro)
            .setText(R.id.albumPlayCount, NumberUtil.twoDecimalOfTenThousandNumber(albumModel.playCount))
            .setText(R.id.include_track_count_tv, albumModel.includeTrackCount.toString()+"集")

        // The cover loads only when a context exists and the URL is non-empty. Otherwise the else
        // branch blanks the image so a recycled row does not keep the previous album's cover.
        if (mContext != null && !TextUtils.isEmpty(albumModel.coverUrlMiddle)) {
            Glide.with(mContext).load(albumModel.coverUrlMiddle)
                .transition(DrawableTransitionOptions.withCrossFade()).into(helper.getView<ImageView>(R.id.album_cover_iv))
        } else {
            helper.setImageDrawable(R.id.album_cover_iv, null)
        }
    }
}
