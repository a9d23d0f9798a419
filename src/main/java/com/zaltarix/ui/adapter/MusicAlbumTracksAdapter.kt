/*
 * Binds SDK Track objects to rows showing the title, play count, duration, update time and a small
 * circular cover, and hands all number and time formatting to NumberUtil.
 */
package com.zaltarix.ui.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.utils.GlideUtil
import com.zaltarix.utils.NumberUtil
import com.ximalaya.ting.android.opensdk.model.track.Track

import java.util.Date

class MusicAlbumTracksAdapter(data: List<Track>?) : BaseQuickAdapter<Track, BaseViewHolder>(R.layout.item_music_album_track, data) {

    override fun convert(helper: BaseViewHolder, track: Track) {
        helper.setText(R.id.track_title_tv, track.trackTitle)
            .setText(R.id.track_play_count_tv, NumberUtil.twoDecimalOfTenThousandNumber(track.playCount))
            .setText(R.id.track_duration_tv, NumberUtil.formatTime(track.duration*1000))
            .setText(R.id.trackUpdateAtTime, NumberUtil.getTimeFormatText(Date(track.updatedAt)))

        // The small cover uses the circle transform and has no cross-fade.
        Glide.with(mContext).load(track.coverUrlSmall).apply(GlideUtil.circle).into(helper.getView<ImageView>(R.id.trackCover))
    }
}
