/*
 * Shows albums as circular tiles. Each AlbumModel with a nested album gets its title and a cover
 * cropped through GlideUtil.circle, while an entry whose album is null becomes a fixed more tile
 * with a bundled image. Every branch sets both the title and the image, so a recycled view does
 * not keep the previous tile's content.
 */
package com.zaltarix.ui.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.model.music.AlbumModel
import com.zaltarix.utils.GlideUtil

class MusicAlbumCircleAdapter(data: List<AlbumModel>) :
    BaseQuickAdapter<AlbumModel, BaseViewHolder>(R.layout.item_music_album_circle, data) {

    override fun convert(helper: BaseViewHolder, albumModel: AlbumModel) {
        if (albumModel.album != null) {
            helper.setText(R.id.album_title_tv, albumModel.album.albumTitle)
            if (mContext != null && !TextUtils.isEmpty(albumModel.album.coverUrlMiddle)) {
                Glide.with(mContext).load(albumModel.album.coverUrlMiddle).apply(GlideUtil.circle)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(helper.getView<ImageView>(R.id.album_cover_iv))
            } else {
                // Clearing the Glide request before nulling the drawable stops an earlier load
                // still running for this recycled view from later filling it with another album's
                // cover.
                Glide.with(mContext).clear(helper.getView<ImageView>(R.id.album_cover_iv))
                helper.setImageDrawable(R.id.album_cover_iv, null)
            }
        } else {
            // Entry without an album acts as the "more" tile
            helper.setText(R.id.album_title_tv, "更多")
            Glide.with(mContext).clear(helper.getView<ImageView>(R.id.album_cover_iv))
            // The clear call above first cancels any pending cover load, so that load cannot
            // replace this fixed image after it is set.
            helper.setImageResource(R.id.album_cover_iv, R.mipmap.album_cover)
        }


    }
}
