/*
 * Shows albums as square tiles using the circle tile layout. It binds the title and an uncropped
 * cover, then hides the layout's play icon on every row.
 */
package com.zaltarix.ui.adapter

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.model.music.AlbumModel

class MusicAlbumSquareAdapter(data: List<AlbumModel>) :
    BaseQuickAdapter<AlbumModel, BaseViewHolder>(R.layout.item_music_album_circle, data) {

    override fun convert(helper: BaseViewHolder, albumModel: AlbumModel) {
        // The album is dereferenced directly, so each entry given to this adapter must carry a
        // non-null album, and there is no more-tile case here.
        helper.setText(R.id.album_title_tv, albumModel.album.albumTitle)
        if(mContext!=null){
            Glide.with(mContext).load(albumModel.album.coverUrlMiddle)
                .transition(DrawableTransitionOptions.withCrossFade()).into(helper.getView<ImageView>(R.id.album_cover_iv))
        }
        // GONE rather than INVISIBLE, so the icon leaves no gap in the tile.
        helper.getView<View>(R.id.albumPlayIcon).visibility = View.GONE
    }
}
