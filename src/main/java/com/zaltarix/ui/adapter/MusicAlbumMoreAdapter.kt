/*
 * Binds plain SDK Album objects to the same item_music_album layout as the sectioned album list.
 * It fills in the title, intro, formatted play count, track count with the 集 suffix, and the
 * cover, and it accepts a null list.
 */
package com.zaltarix.ui.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.utils.NumberUtil
import com.ximalaya.ting.android.opensdk.model.album.Album

class MusicAlbumMoreAdapter (data: List<Album>?): BaseQuickAdapter<Album, BaseViewHolder>(R.layout.item_music_album, data){
    override fun convert(helper: BaseViewHolder, album: Album) {
        helper.setText(R.id.album_title_tv, album.albumTitle)
            .setText(R.id.album_intro_tv, album.albumIntro)
            .setText(R.id.albumPlayCount, NumberUtil.twoDecimalOfTenThousandNumber(album.playCount))
            .setText(R.id.include_track_count_tv, album.includeTrackCount.toString()+"集")

        // The cover is requested for every row whatever its URL, and it fades in with a
        // cross-fade.
        Glide.with(mContext).load(album.coverUrlMiddle)
            .transition(DrawableTransitionOptions.withCrossFade()).into(helper.getView<ImageView>(R.id.album_cover_iv))
    }

}
